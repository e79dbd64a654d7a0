/*
 * Checks that knowledge cards and the BMI tool start the right screens with the right extras, and
 * that those screens show the expected content. Each tap's started intent is read from the shadow
 * activity. The target activity is then built from that same intent, so extras and rendering are
 * checked together.
 */
package com.talvalix.healthyexercise;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.activity.WebActivity;
import com.talvalix.healthyexercise.fragment.knowledge.KnowledgeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeToolTest {

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void tappingATopicOpensItsTitleAndText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.tab_navigation_bottom_knowledge));

        // The first card of the top list carries type 0 and the second card of the bottom list
        // carries type 4; the activity built from each intent must show the matching title and
        // text.
        Intent top = tapCard(main, R.id.rv_knowledge, 0);
        assertEquals(KnowledgeActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("运动安全守则", top.getStringExtra("title"));
        assertEquals(0, top.getIntExtra("type", -1));
        KnowledgeActivity first = Robolectric.buildActivity(KnowledgeActivity.class, top).setup().get();
        assertEquals("运动安全守则", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Only the opening words of the body are compared, so the rest of the text can change
        // without breaking the test.
        assertTrue(((TextView) first.findViewById(R.id.tv_knowledge_des)).getText().toString().startsWith("恒常运动对身体和心理各方面都有益处"));

        Intent bottom = tapCard(main, R.id.rv_knowledge_bottom, 1);
        assertEquals("进餐后不宜运动", bottom.getStringExtra("title"));
        assertEquals(4, bottom.getIntExtra("type", -1));
        KnowledgeActivity second = Robolectric.buildActivity(KnowledgeActivity.class, bottom).setup().get();
        assertEquals("进餐后不宜运动", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) second.findViewById(R.id.tv_knowledge_des)).getText().toString().startsWith("进食以后，更多的血液需要流向胃肠道"));
    }

    @Test
    public void bmiToolOpensItsWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.tab_navigation_bottom_tool));
        Support.click(main.findViewById(R.id.tv_bmi));

        Intent web = shadowOf(main).getNextStartedActivity();
        // web.url is a system property given to the test run, and the tool page lives under it at
        // this path.
        String url = System.getProperty("web.url") + "/weishi_tool/#/bmi";
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("BMI标准体重", web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The WebView is expected as the second child of the layout root inside the content frame,
        // so changing that layout's child order breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    private static Intent tapCard(MainActivity main, int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list must already be laid out. The click goes to the card's inner ll_home_item view.
        Support.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_home_item));
        return shadowOf(main).getNextStartedActivity();
    }
}
