/*
 * Robolectric tests of the 我的 tab's privacy pages and feedback form, with network calls answered
 * by the stub server that Support.startServer starts once for the class. openFromMine builds
 * MainActivity, taps the tab and a row, checks which activity the row started and returns that
 * intent, which the test then uses to build the target activity. Web page rows are checked through
 * the title and url extras of the WebActivity intent. The feedback tests drive the form's checks,
 * wait on the main looper for the server's answer and read the resulting toast.
 */
package com.talvalix.healthyexercise;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hfd.common.activity.WebActivity;
import com.talvalix.healthyexercise.fragment.wode.AgreementActivity;
import com.talvalix.healthyexercise.fragment.wode.FeedBackActivity;
import com.talvalix.healthyexercise.fragment.wode.SharingInformationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WoDeTest {

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void privacyPagesOpenTheirDocuments() throws InterruptedException {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, openFromMine(R.id.line_ysgl, AgreementActivity.class)).setup().get();
        // The document pages are expected under the web.url base, which now points at the stub
        // server.
        String base = System.getProperty("web.url");
        assertWebPage(agreement, R.id.line_yfxy, "用户协议", base + "/jiankangluopanyhxy.htm");
        assertWebPage(agreement, R.id.line_ysxy, "隐私政策", base + "/jiankangluopanyszc.htm");
        assertWebPage(agreement, R.id.line_gxqd, "SDK共享清单", base + "/jiankangluopansdk.htm");

        Thread.sleep(1100);
        Support.click(agreement.findViewById(R.id.line_sjgrxx));
        // getNextStartedActivity consumes the recorded intent, so each call sees only the next
        // activity started.
        Intent sharing = shadowOf(agreement).getNextStartedActivity();
        assertEquals(SharingInformationActivity.class.getName(), sharing.getComponent().getClassName());
        SharingInformationActivity list = Robolectric.buildActivity(SharingInformationActivity.class, sharing).setup().get();
        Support.click(list.findViewById(R.id.tv_back));
        // Back is expected to finish the sharing list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void feedbackNeedsBothFieldsThenIsSentAndCloses() throws InterruptedException {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, openFromMine(R.id.line_yjfk, FeedBackActivity.class)).setup().get();
        // With both fields empty, the content check comes first.
        submit(form);
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_feedback)).setText("步数有时不更新");
        submit(form);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // A missing phone number keeps the form open.
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        submit(form);
        // Sending completes asynchronously, so the looper runs until the activity finishes. The
        // sending dialog is then expected to be closed.
        Support.idleUntil(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rejectedFeedbackKeepsTheFormOpen() throws InterruptedException {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText feedback = form.findViewById(R.id.et_feedback);
        EditText phone = form.findViewById(R.id.et_phone);
        // Space-only fields do not get the form's empty-field toasts. The expected message comes
        // back only after sending, so the test waits for it.
        feedback.setText("   ");
        phone.setText("  ");
        submit(form);
        Support.idleUntil(() -> "反馈内容和联系方式不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The rejected text stays untrimmed in both fields.
        assertEquals("   ", feedback.getText().toString());
        assertEquals("  ", phone.getText().toString());
    }

    /** Opens 我的, taps the row and returns the intent it started. */
    private static Intent openFromMine(int row, Class<? extends Activity> expected) {
        // A full MainActivity is built on each call, so every test starts from a fresh main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.tab_navigation_bottom_mine));
        Support.click(main.findViewById(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Taps a row and checks that it opened WebActivity with the given title and url extras.
     */
    private static void assertWebPage(Activity from, int row, String title, String url) {
        Support.click(from.findViewById(row));
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
    }

    /**
     * Each submit first waits over a second, because the form is submitted several times in a row
     * and taps less than a second apart may count once.
     */
    private static void submit(FeedBackActivity form) throws InterruptedException {
        Thread.sleep(1100);
        Support.click(form.findViewById(R.id.btn_submit));
    }
}
