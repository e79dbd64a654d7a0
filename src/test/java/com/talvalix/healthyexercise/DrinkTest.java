/*
 * Exercises the drink tab of the main screen: setting a daily goal, posting a record to the test
 * server, and the failure path when the server can't be reached. Each test builds a new
 * MainActivity and switches to the drink tab. It then uses enter to fill the number sheet that
 * DrinkFragment shows in its own child fragment manager. The server is started once, before any
 * test in the class runs.
 */
package com.talvalix.healthyexercise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.healthyexercise.fragment.drink.DrinkFragment;
import com.talvalix.healthyexercise.view.CircleProgressView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrinkTest {

    @BeforeClass
    public static void server() throws Exception {
        Support.startServer();
    }

    @Test
    public void goalFromTheSheetIsShownAndBecomesTheRingMaximum() {
        MainActivity activity = drinkTab();
        // A goal of 2000 must show as the target text and also set the ring maximum to 2000.
        enter(activity, R.id.tv_drink_target_setting, "2000");

        TextView target = activity.findViewById(R.id.tv_drink_target);
        assertEquals(View.VISIBLE, target.getVisibility());
        assertEquals("喝水目标: 2000/ml", target.getText().toString());
        assertEquals(2000, ((CircleProgressView) activity.findViewById(R.id.progress_drink)).getMaxProgress());
    }

    @Test
    public void recordIsPostedThenTheListReloadsFromTheServerAndTheRingAdvances() throws Exception {
        MainActivity activity = drinkTab();
        enter(activity, R.id.tv_record, "250");

        // The list reloads one second after the server accepts the record.
        RecyclerView list = activity.findViewById(R.id.rv_drink);
        // Each poll advances the main looper by one second so the delayed reload can run, and
        // polling stops as soon as the list has drawn a row.
        Support.idleUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return list.getChildCount() > 0;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows are numbered from 1, so the single record reads "1. 250ml".
        assertEquals("1. 250ml", ((TextView) list.getChildAt(0).findViewById(R.id.tv_drink_item_num)).getText().toString());
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.tv_drink_item_time)).getText().toString();
        // The time must be a full date and time with four-digit year and two-digit fields, and the
        // text itself is the failure message.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // No goal is set in this test, yet the ring progress still counts the 250 ml recorded.
        assertEquals(250, ((CircleProgressView) activity.findViewById(R.id.progress_drink)).getProgress());
    }

    @Test
    public void aRecordThatCannotReachTheServerSaysSo() throws Exception {
        MainActivity activity = drinkTab();
        // The water URL is pointed at port 1 on the loopback address so the post cannot reach a
        // server and takes the failure path.
        LCAppcation.waterUrl = "http://127.0.0.1:1";
        enter(activity, R.id.tv_record, "250");

        Support.idleUntil(() -> "记录失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // A failed post leaves the ring at 0.
        assertEquals(0, ((CircleProgressView) activity.findViewById(R.id.progress_drink)).getProgress());
    }

    private static MainActivity drinkTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(activity.findViewById(R.id.tab_navigation_bottom_drink_water));
        return activity;
    }

    /** Taps the view, types the value into the number sheet it opens and confirms. */
    private static void enter(MainActivity activity, int opener, String value) {
        Support.click(activity.findViewById(opener));
        // The sheet lives in the DrinkFragment's child manager, not the activity's, so the
        // fragment is found first; if none is attached, drink stays null and the lookup below
        // throws.
        Fragment drink = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DrinkFragment) {
                drink = f;
            }
        }
        View sheet = ((DialogFragment) drink.getChildFragmentManager().findFragmentByTag("drink_dialog")).getView();
        ((EditText) sheet.findViewById(R.id.ed_drink)).setText(value);
        Support.click(sheet.findViewById(R.id.tvConfirm));
    }
}
