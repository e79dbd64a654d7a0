/*
 * Checks that the bottom tabs and the view pager stay in step. Clicking a tab moves the pager and
 * marks only that tab selected, and moving the pager marks its tab. TABS lists the tab views in
 * pager order, so index i of the array must match page i.
 */
package com.talvalix.healthyexercise;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final int[] TABS = {R.id.tab_navigation_bottom_home, R.id.tab_navigation_bottom_drink_water,
            R.id.tab_navigation_bottom_knowledge, R.id.tab_navigation_bottom_tool, R.id.tab_navigation_bottom_mine};

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void eachTabShowsItsPageAndIsMarkedSelected() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.id_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertSelected(activity, 0);
        // The activity opens on page 0, so walking from the last tab down to the first makes every
        // click, including the one on tab 0, a real change of page.
        for (int i = TABS.length - 1; i >= 0; i--) {
            Support.click(activity.findViewById(TABS[i]));
            assertEquals(i, pager.getCurrentItem());
            assertSelected(activity, i);
        }
        // A swipe selects the tab too.
        pager.setCurrentItem(3);
        assertSelected(activity, 3);
    }

    @Test
    public void homeDrinkIconSwitchesToTheDrinkTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(activity.findViewById(R.id.iv_home_drink));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertSelected(activity, 1);
        // isShown also needs every ancestor to be visible, so this proves the drink page content
        // is really on screen.
        assertTrue(activity.findViewById(R.id.tv_drink_target_setting).isShown());
    }

    private static void assertSelected(MainActivity activity, int index) {
        for (int i = 0; i < TABS.length; i++) {
            View tab = activity.findViewById(TABS[i]);
            if (i == index) {
                assertTrue(tab.isSelected());
            } else {
                assertFalse(tab.isSelected());
            }
        }
    }
}
