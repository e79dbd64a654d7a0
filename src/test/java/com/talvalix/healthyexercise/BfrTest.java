/*
 * Robolectric tests of BFRActivity against the stub server. Values go in through the same number
 * sheets and gender picker a user taps. The tests then check the query result, the toast for
 * missing input and the toast for a network failure. Where the answer comes back asynchronously, a
 * test waits with Support.idleUntil.
 */
package com.talvalix.healthyexercise;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvalix.healthyexercise.fragment.home.BFRActivity;
import com.talvalix.healthyexercise.view.BodyProgressView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BfrTest {

    @BeforeClass
    public static void server() throws Exception {
        // Once per class; every test's requests go to that one stub.
        Support.startServer();
    }

    @Test
    public void queryShowsWhatTheServerWorkedOut() throws Exception {
        // Male is picker index 0.
        BFRActivity activity = fill("175", "70", "30", 0);
        assertEquals("男", text(activity, R.id.tv_gender));
        Support.click(activity.findViewById(R.id.tv_query));
        // The answer arrives asynchronously, so the test waits until the result block shows.
        Support.idleUntil(() -> activity.findViewById(R.id.ll_bfr).getVisibility() == View.VISIBLE);

        // The stub: 1.2 × 70 / 1.75² + 0.23 × 30 − 10.8 − 5.4 = 18.1; ideal (175 − 80) × 0.7 = 66.5, ±10%.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bfr_des).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_query).getVisibility());
        // Worked: 1.75² = 3.0625, 84 / 3.0625 = 27.43, then + 6.9 − 16.2 = 18.13, shown as 18.1%.
        assertEquals("18.1%", text(activity, R.id.tv_one));
        assertEquals("10.0%-20.0%", text(activity, R.id.tv_two));
        assertEquals("66.5kg", text(activity, R.id.tv_tree));
        // 66.5 × 0.9 = 59.85 and 66.5 × 1.1 = 73.15, each shown to one decimal.
        assertEquals("59.9kg-73.2kg", text(activity, R.id.tv_four));
        BodyProgressView progress = activity.findViewById(R.id.progress_bfr);
        // BodyProgressView keeps stepText and labelText private, so they are read by reflection.
        assertEquals("18.1%", field(progress, "stepText"));
        // 18.1 lies inside the male 10.0–20.0 range, hence 标准.
        assertEquals("标准", field(progress, "labelText"));
    }

    @Test
    public void pickerIndexOneIsFemaleAndIsSentAsSexOne() throws Exception {
        BFRActivity activity = fill("175", "70", "30", 1);
        assertEquals("女", text(activity, R.id.tv_gender));
        Support.click(activity.findViewById(R.id.tv_query));
        Support.idleUntil(() -> activity.findViewById(R.id.ll_bfr).getVisibility() == View.VISIBLE);

        // The female range and formula (no −10.8) come back only if the server got sex "1".
        assertEquals("20.0%-30.0%", text(activity, R.id.tv_two));
        // Without the −10.8 term: 34.33 − 5.4 = 28.93, shown as 28.9%.
        assertEquals("28.9%", text(activity, R.id.tv_one));
    }

    @Test
    public void missingAgeShowsAToastAndNoResult() throws Exception {
        // The number sheet drops 0, so the age stays unset.
        BFRActivity activity = fill("175", "70", "0", -1);
        // The age row keeps its placeholder because the 0 was not accepted.
        assertEquals("请选择", text(activity, R.id.tv_age));
        Support.click(activity.findViewById(R.id.tv_query));

        // The toast is read without waiting, so the missing-input check is expected to run before
        // any request.
        assertEquals("请输入身高、体重、年龄", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bfr).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_query).getVisibility());
    }

    @Test
    public void aQueryThatCannotReachTheServerSaysSo() throws Exception {
        BFRActivity activity = fill("175", "70", "30", 0);
        // Port 1 on localhost is expected to refuse the connection. The URL is set after the
        // activity is built, so the query must read bfrUrl at click time.
        LCAppcation.bfrUrl = "http://127.0.0.1:1";
        Support.click(activity.findViewById(R.id.tv_query));

        // After the failure toast, the result stays hidden and the query button stays visible for
        // another try.
        Support.idleUntil(() -> "查询失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bfr).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_query).getVisibility());
    }

    /** Enters the values through the number sheets and, unless gender is -1, picks the gender. */
    private static BFRActivity fill(String height, String weight, String age, int gender) {
        BFRActivity activity = Robolectric.buildActivity(BFRActivity.class).setup().get();
        int[] rows = {R.id.ll_height, R.id.ll_weight, R.id.ll_age};
        String[] values = {height, weight, age};
        for (int i = 0; i < rows.length; i++) {
            Support.click(activity.findViewById(rows[i]));
            // All three rows reuse the height_dialog tag for their sheet.
            View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("height_dialog")).getView();
            ((EditText) sheet.findViewById(R.id.ed_drink)).setText(values[i]);
            Support.click(sheet.findViewById(R.id.tvConfirm));
        }
        // -1 leaves the gender picker untouched, so the screen keeps its default gender.
        if (gender >= 0) {
            Support.click(activity.findViewById(R.id.ll_gender));
            // The gender picker is a plain Dialog, so it is found as the latest dialog shown
            // rather than by fragment tag.
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.number_picker)).setValue(gender);
            Support.click(picker.findViewById(R.id.tv_confirm));
        }
        return activity;
    }

    private static String text(BFRActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object field(BodyProgressView view, String name) throws Exception {
        // A renamed field makes this throw NoSuchFieldException.
        Field field = BodyProgressView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }
}
