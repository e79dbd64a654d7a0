/*
 * Checks the first-run consent dialog of StartActivity and its agreement link. Accepting leads to
 * MainActivity and is remembered, so later starts skip the dialog; quitting finishes the screen
 * without remembering anything. ShadowDialog.reset clears the latest dialog between starts, so a
 * null result really means no new dialog was shown.
 */
package com.talvalix.healthyexercise;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hfd.common.activity.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void firstStartAsksForConsentThenLaterStartsGoStraightToMain() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The 《用户协议》 link opens the agreement page from the server setting.
        TextView text = dialog.findViewById(R.id.tv_title);
        Spanned spanned = (Spanned) text.getText();
        // The text holds several clickable spans and index 1 is the one that opens 用户协议, so
        // reordering the links changes which page this opens.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        links[1].onClick(text);
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        // The agreement URL is built from the web.url system property given to the test run.
        assertEquals(System.getProperty("web.url") + "/jiankangluopanyhxy.htm", web.getStringExtra("url"));

        Support.click(dialog.findViewById(R.id.btn_confirm));
        // Confirming starts MainActivity and finishes the start screen.
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The second start shows no dialog and goes straight to MainActivity, so consent outlives
        // the first activity.
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quitClosesTheAppWithoutConsent() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Support.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Quitting stored no consent, so the next start shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
