/*
 * Runs StartActivity once under Robolectric, as on a first start. A @BeforeClass hook starts
 * StubServer and points the four server URL properties at it. The test then draws the activity
 * window into a bitmap and, if a dialog is showing, draws that dialog centred over a dimmed copy.
 * Visible texts from both are gathered in view-tree order, the bitmap is written as a PNG, and the
 * results are printed. Nothing is asserted, so it only fails on an exception.
 */
package com.talvalix.healthyexercise;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a first start would, under Robolectric, with the stub API server running and
 * the server settings pointed at it. Saves a screenshot (target/start.png, or -Dscreenshot=...),
 * prints the activity's name and the visible texts, and ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port actually bound is read back from the server's address. All four properties
        // share that one base.
        String base = "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort();
        // Set here, before LCAppcation.onCreate reads them; Robolectric creates the application
        // for each test after @BeforeClass has run.
        System.setProperty("web.url", base);
        System.setProperty("bfr.url", base);
        System.setProperty("water.url", base);
        System.setProperty("feedback.url", base);
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs any work posted during startup before the window is drawn.
        shadowOf(getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give 360×640 dp at xhdpi, so the bitmap is about 720×1280 px when the
        // decor view fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);

        // A dialog lives in its own window, not in the activity's decor view, so it is measured,
        // laid out and drawn separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Width is capped at 90% of the screen, 648 px on a 720 px screen; height at most the
            // full screen.
            window.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth() * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // The translucent black fill dims the activity already drawn, as the area behind a
            // dialog appears.
            canvas.drawColor(0x99000000);
            // Centres the dialog. Example: a 648 px wide window on a 720 px screen shifts (720 −
            // 648) / 2 = 36 px right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            collectTexts(window, texts);
        }

        String path = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + path);
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE hides its whole subtree. EditText and
     * Button count because they are TextViews, and newlines become spaces so each text prints on
     * one line.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
