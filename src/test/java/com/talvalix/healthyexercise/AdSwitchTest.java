/*
 * Robolectric tests of the ad switches. With the shipped config every type is off, and after other
 * settings are swapped in, isShowAd follows both the global and the per-type switches. The other
 * tests turn ads on and check that screens holding ad views still work: the home step goal, the
 * BFR query against the stub server, and leaving the main screen right after the Mine tab opens.
 * Settings are changed by writing LCAppcation's private adPageInfo field.
 */
package com.talvalix.healthyexercise;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.bean.AdPageInfo;
import com.talvalix.healthyexercise.fragment.home.BFRActivity;
import com.talvalix.healthyexercise.fragment.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {
    /** Global switch on; banner, interstitial and native on; splash and reward video off. */
    private static final String ADS_ON = "{\"global_enabled\":true,\"appId\":\"a\",\"appKey\":\"k\","
            + "\"per_ad_enabled\":{\"splash\":false,\"banner\":true,\"interstitial\":true,\"rewardVideo\":false,\"navite\":true},"
            + "\"placementIds\":{\"splash\":\"s\",\"banner\":\"b\",\"interstitial\":\"i\",\"rewardVideo\":\"r\",\"navite\":\"n\"}}";

    /**
     * Starts the stub server once for the class, before any test's application is created.
     */
    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void adsShowOnlyWhenTheGlobalAndTheTypeSwitchAreOn() throws Exception {
        // The application Robolectric created for this test, so its config comes from the shipped
        // ad_config.json.
        LCAppcation app = LCAppcation.getInstance();
        for (int type = 0; type <= 4; type++) {
            assertFalse("shipped settings, type " + type, app.isShowAd(type));
        }

        useAdSettings(ADS_ON);
        // Indexed by type in isShowAd's order: splash, banner, interstitial, reward video, native.
        boolean[] expected = {false, true, true, false, true};
        for (int type = 0; type <= 4; type++) {
            assertEquals("ads on, type " + type, expected[type], app.isShowAd(type));
        }

        // The same per-type switches with only the global one off, so every type must read false.
        useAdSettings(ADS_ON.replace("\"global_enabled\":true", "\"global_enabled\":false"));
        for (int type = 0; type <= 4; type++) {
            assertFalse("global off, type " + type, app.isShowAd(type));
        }
    }

    @Test
    public void withAdsOnTheHomeTabShowsNoAdAndStillSetsTheStepGoal() throws Exception {
        useAdSettings(ADS_ON);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Found by scanning the fragments the pager has added. If HomeFragment was not added, home
        // stays null and the check below fails.
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // Runs the main looper 3 s ahead, so delayed work has run before the ad view is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Even with native ads switched on, this view is expected to stay hidden on the home tab.
        assertEquals(View.GONE, home.getView().findViewById(R.id.native_ad_view).getVisibility());

        // The confirm below is expected to turn picker value 7 into a stored and displayed goal of
        // 7000 steps.
        Support.click(home.getView().findViewById(R.id.tv_home_target_setting));
        View picker = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("steps_dialog")).getView();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(7);
        Support.click(picker.findViewById(R.id.tvConfirm));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        // getParam returns Object, so this compares Integer 7000 with the stored value by equals.
        assertEquals(7000, SPUtils.getParam("Step_Picker", 0));
        TextView target = home.getView().findViewById(R.id.tv_home_target);
        assertEquals("目标步数: 7000", target.getText().toString());
        assertEquals(View.VISIBLE, target.getVisibility());
    }

    @Test
    public void withAdsOnTheBfrQueryStillAnswers() throws Exception {
        useAdSettings(ADS_ON);
        BFRActivity bfr = Robolectric.buildActivity(BFRActivity.class).setup().get();
        // Height 170 cm, weight 65 kg, age 30; the gender is left at its default.
        enter(bfr, R.id.ll_height, "170");
        enter(bfr, R.id.ll_weight, "65");
        enter(bfr, R.id.ll_age, "30");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, bfr.findViewById(R.id.native_ad_view).getVisibility());

        // Worked: 1.2 × 65 / 2.89 = 26.99, plus 6.9, minus 16.2, gives 17.69, shown as 17.7%.
        Support.click(bfr.findViewById(R.id.tv_query));
        Support.idleUntil(() -> bfr.findViewById(R.id.ll_bfr).getVisibility() == View.VISIBLE);
        // 1.2 × 65 / 1.7² + 0.23 × 30 − 10.8 − 5.4 (男, the default gender)
        assertEquals("17.7%", ((TextView) bfr.findViewById(R.id.tv_one)).getText().toString());
        assertEquals(View.GONE, bfr.findViewById(R.id.tv_query).getVisibility());
    }

    @Test
    public void withAdsOnLeavingRightAfterOpeningTheMineTabIsSafe() throws Exception {
        useAdSettings(ADS_ON);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab sets the page without animation, so WoDeFragment is current at once.
        Support.click(main.get().findViewById(R.id.tab_navigation_bottom_mine));
        // Back within a second, before the banner's delayed first load.
        main.pause().stop().destroy();
        // The test passes as long as running the looper 2 s past destroy throws nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * isShowAd reads this field on each call, so the change applies at once. The static placement
     * IDs keep the values onCreate set.
     */
    private static void useAdSettings(String json) throws Exception {
        Field field = LCAppcation.class.getDeclaredField("adPageInfo");
        field.setAccessible(true);
        field.set(LCAppcation.getInstance(), JsonUtil.fromJson(json, AdPageInfo.class));
    }

    /** Taps a BFR row and confirms the number in its input sheet. */
    private static void enter(BFRActivity bfr, int row, String value) {
        // Every BFR row opens its sheet under the tag height_dialog, so one lookup serves height,
        // weight and age.
        Support.click(bfr.findViewById(row));
        View sheet = ((DialogFragment) bfr.getSupportFragmentManager().findFragmentByTag("height_dialog")).getView();
        ((EditText) sheet.findViewById(R.id.ed_drink)).setText(value);
        Support.click(sheet.findViewById(R.id.tvConfirm));
    }
}
