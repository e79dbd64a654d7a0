/*
 * Drives the BMI screen the way a user would: it fills the number sheets, taps the query button,
 * then checks the visible rows and the private text fields of the BMI progress view. query builds
 * a fresh activity on every call, so no case depends on another. enter opens one sheet by its row
 * and fragment tag and confirms it, and field reads the view's state by reflection.
 */
package com.talvalix.healthyexercise;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.talvalix.healthyexercise.fragment.home.BMIActivity;
import com.talvalix.healthyexercise.view.BodyProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    @Test
    public void queryShowsTheBmiAndItsCategory() throws Exception {
        BMIActivity activity = query("175", "70");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bmi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bmi_des).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_query).getVisibility());
        // 70 / 1.75² = 22.86
        assertEquals("22.9", field(activity, "stepText"));
        assertEquals("正常", field(activity, "labelText"));
    }

    @Test
    public void categoryBoundariesAt18Point5And24And28BelongToTheHigherBand() throws Exception {
        // At 200 cm the BMI is weight / 4: 18.25, 18.5, 24.0 and 28.0.
        String[][] cases = {{"73", "偏瘦"}, {"74", "正常"}, {"96", "超重"}, {"112", "肥胖"}};
        // Each lower bound is inclusive. 74 kg gives exactly 18.5 and already counts as 正常, while
        // 73 kg gives 18.25 and stays 偏瘦.
        for (String[] c : cases) {
            // The weight is the assertion message, so a failure names the case that broke.
            assertEquals(c[0] + " kg", c[1], field(query("200", c[0]), "labelText"));
        }
    }

    @Test
    public void missingWeightShowsAToastAndNoResult() {
        // With no weight entered the query is refused: the result rows stay hidden and the query
        // button stays visible.
        BMIActivity activity = query("175", null);
        assertEquals("请输入身高、体重", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bmi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_query).getVisibility());
    }

    /** Enters the height and (unless null) the weight through the number sheets, then taps 查询. */
    private static BMIActivity query(String height, String weight) {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        enter(activity, R.id.ll_height, "height_dialog", height);
        if (weight != null) {
            enter(activity, R.id.ll_weight, "weight_dialog", weight);
        }
        Support.click(activity.findViewById(R.id.tv_query));
        return activity;
    }

    private static void enter(BMIActivity activity, int row, String tag, String value) {
        Support.click(activity.findViewById(row));
        // The click on the row must have added the sheet under this tag, otherwise the lookup is
        // null and the cast fails.
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((EditText) sheet.findViewById(R.id.ed_drink)).setText(value);
        Support.click(sheet.findViewById(R.id.tvConfirm));
    }

    private static Object field(BMIActivity activity, String name) throws Exception {
        // stepText and labelText are private fields declared on BodyProgressView itself, so
        // getDeclaredField finds them and setAccessible lets the test read them.
        Field field = BodyProgressView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity.findViewById(R.id.progress_bmi));
    }
}
