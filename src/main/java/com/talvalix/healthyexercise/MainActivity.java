/*
 * Hosts five fragments in a ViewPager and keeps five bottom tabs in step with it. A tab tap sets
 * the page without animation, and every page change marks only the matching tab selected, whether
 * it came from a tap or a swipe. The fragment list and the tab array share one order, so index n
 * of each means the same page. Fragments can ask for the drink page through MainActivityCallback.
 * reportInfo lets other classes log ad impressions.
 */
package com.talvalix.healthyexercise;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.base.BaseActivity;
import com.talvalix.healthyexercise.fragment.drink.DrinkFragment;
import com.talvalix.healthyexercise.fragment.home.HomeFragment;
import com.talvalix.healthyexercise.fragment.knowledge.KnowledgeFragment;
import com.talvalix.healthyexercise.fragment.tool.ToolFragment;
import com.talvalix.healthyexercise.fragment.wode.WoDeFragment;
import com.talvalix.healthyexercise.utils.MainActivityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：五个页面（首页、喝水、知识、工具、我的）放在 ViewPager 中，由底部导航切换
 */
public class MainActivity extends BaseActivity implements MainActivityCallback {
    private static final String TAG = "MainActivity";
    private ViewPager viewPager;
    /**
     * Filled once in setData; the adapter reads it by position, so its order must match the tabs
     * array.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout[] tabs;

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        viewPager = fvbi(R.id.id_viewpager);
        // Order matters: tabs[i] switches to page i and is highlighted for page i.
        tabs = new LinearLayout[]{
                fvbi(R.id.tab_navigation_bottom_home),
                fvbi(R.id.tab_navigation_bottom_drink_water),
                fvbi(R.id.tab_navigation_bottom_knowledge),
                fvbi(R.id.tab_navigation_bottom_tool),
                fvbi(R.id.tab_navigation_bottom_mine)
        };
    }

    @Override
    protected void setData() {
        fragments.add(new HomeFragment());
        fragments.add(new DrinkFragment());
        fragments.add(new KnowledgeFragment());
        fragments.add(new ToolFragment());
        fragments.add(new WoDeFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED;
        // pages kept beside it stop at STARTED. This depends on setView having already found
        // viewPager.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The pager starts on page 0, so tab 0 is marked here rather than waiting for a page
        // change.
        selectTab(0);
    }

    @Override
    protected void setClick() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each listener keeps its own index; the loop variable
            // itself cannot be captured.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps straight to the page; the page-change listener below then
                    // updates the tabs.
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        // 滑动切换页面时同步底部导航的选中状态
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Exactly one tab is selected for a position from 0 to 4; any other value clears all of them.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * 首页的喝水按钮切换到喝水页
     */
    @Override
    public void onFragmentButtonClick(String buttonName) {
        // buttonName is ignored; every call goes to page 1, the DrinkFragment.
        viewPager.setCurrentItem(1, false);
    }

    /**
     * 记录广告展示信息
     */
    public static void reportInfo(ATAdInfo adInfo) {
        Log.i(TAG, "ad impression: " + adInfo);
    }
}
