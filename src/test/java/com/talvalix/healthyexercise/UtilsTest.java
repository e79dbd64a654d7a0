/*
 * Robolectric tests of the app's small helpers: the confirm and wheel dialogs, the permission and
 * time helpers, LocalData's stored user, lists and image reading, number checks on EditText fields
 * and the one-second click filter. Dialogs are shown over a fully set-up activity from host(),
 * found through ShadowDialog and tapped through Support.click. Several steps sleep just over a
 * second before a tap, because a click within one second of the previous one counts only once, as
 * clicksWithinOneSecondCountOnce shows for OnMultiClickListener.
 */
package com.talvalix.healthyexercise;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.dialog.CommonDialog;
import com.talvalix.healthyexercise.dialog.WheelViewDialog;
import com.talvalix.healthyexercise.fragment.wode.SharingInformationActivity;
import com.talvalix.healthyexercise.utils.LocalData;
import com.talvalix.healthyexercise.utils.NumberValidationUtil;
import com.talvalix.healthyexercise.utils.OnMultiClickListener;
import com.talvalix.healthyexercise.utils.PermissionUtils;
import com.talvalix.healthyexercise.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void commonDialogReportsConfirmAndQuit() throws InterruptedException {
        CommonDialog dialog = new CommonDialog(host(), "确定要退出吗？");
        List<String> calls = new ArrayList<>();
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onQuitClickListener() {
                calls.add("quit");
            }

            @Override
            public void onSureClickListener() {
                calls.add("sure");
            }
        });
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("确定要退出吗？", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        // Confirm reports onSureClickListener, and both cancel and the close icon report
        // onQuitClickListener, so the expected order is sure, quit, quit.
        Support.click(shown.findViewById(R.id.btn_confirm));
        Support.click(shown.findViewById(R.id.btn_cancel));
        Thread.sleep(1100);
        Support.click(shown.findViewById(R.id.tv_close));
        assertEquals(Arrays.asList("sure", "quit", "quit"), calls);
    }

    @Test
    public void wheelDialogGivesTheChosenItem() throws InterruptedException {
        WheelViewDialog dialog = new WheelViewDialog(host(), LocalData.getInstance().getFWTYPEList(), "房屋类型");
        List<String> calls = new ArrayList<>();
        dialog.setOnDialogClickListener(new WheelViewDialog.OnDialogClickListener() {
            @Override
            public void onCancelClickListener() {
                calls.add("cancel");
            }

            @Override
            public void onSureClickListener(String number) {
                calls.add(number);
            }
        });
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("房屋类型", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        ((NumberPicker) shown.findViewById(R.id.wheel_view)).setValue(2);
        // The wheel is set to value 2 directly, and confirm is expected to report that entry,
        // "多层", as the chosen string. Cancel then reports onCancelClickListener.
        Thread.sleep(1100);
        Support.click(shown.findViewById(R.id.tv_confirm));
        Thread.sleep(1100);
        Support.click(shown.findViewById(R.id.tv_cancel));
        assertEquals(Arrays.asList("多层", "cancel"), calls);
    }

    @Test
    public void activityRecognitionPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's application starts with no permissions granted, so the check stays false
        // until the shadow grants ACTIVITY_RECOGNITION.
        assertFalse(PermissionUtils.hasActivityRecognitionPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        assertTrue(PermissionUtils.hasActivityRecognitionPermission(app));

        // handlePermissionResult is expected to be true only for this request code with a granted
        // first result. A denial, an empty result array (as Android gives for an interrupted
        // request) and any other code all give false.
        int code = PermissionUtils.REQUEST_ACTIVITY_RECOGNITION_PERMISSION;
        assertTrue(PermissionUtils.handlePermissionResult(code, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertFalse(PermissionUtils.handlePermissionResult(code, new int[]{PackageManager.PERMISSION_DENIED}));
        assertFalse(PermissionUtils.handlePermissionResult(code, new int[0]));
        assertFalse(PermissionUtils.handlePermissionResult(code + 1, new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    @Test
    public void timeTextRoundTripsAndBadTextGivesZero() {
        String text = "2024-03-05 08:09:10";
        // Parsing and then formatting without a pattern is expected to give back the same
        // yyyy-MM-dd HH:mm:ss text.
        long time = TimeUtil.string2Date(text, "yyyy-MM-dd HH:mm:ss");
        assertEquals(text, TimeUtil.formatTime(time));
        assertEquals("2024/03/05", TimeUtil.formatTime(time, "yyyy/MM/dd"));
        // Text that does not parse gives 0 rather than an exception, so 0 stands for no time.
        assertEquals(0L, TimeUtil.string2Date("不是时间", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void localDataReadsTheStoredUserAndRefillsItsLists() {
        LocalData data = LocalData.getInstance();
        // No user is stored yet, so getUser is null. Any JSON object stored under RLUserInfo, even
        // an empty one, gives a user.
        assertNull(data.getUser());
        SPUtils.setParam("RLUserInfo", "{}");
        assertNotNull(data.getUser());

        // getZXDKList hands out one shared list and fills it again on each call, so clearing it
        // does not lose the five terms.
        List<String> years = data.getZXDKList();
        years.clear();
        assertSame(years, data.getZXDKList());
        assertEquals(Arrays.asList("1年", "2年", "3年", "4年", "5年"), data.getZXDKList());
    }

    /**
     * Native graphics decode the bytes for real. The legacy shadow bitmap factory would return a
     * bitmap even for text, so the null result could not be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentThatIsNoImageGivesNoBase64() throws Exception {
        // The file holds UTF-8 text, not image data, and is read through a file Uri.
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "不是图片".getBytes(StandardCharsets.UTF_8));
        assertNull(LocalData.getInstance().getImageAsBase64FromUri(RuntimeEnvironment.getApplication(), Uri.fromFile(text)));
    }

    @Test
    public void numberInputMustBeAWholeNumberInRange() {
        // Blank text, even spaces only, is neither a number nor an integer.
        EditText blank = edit("  ");
        assertFalse(NumberValidationUtil.isValidNumber(blank));
        assertNull(NumberValidationUtil.getIntegerValue(blank));
        assertFalse(NumberValidationUtil.isPositiveInteger(blank));

        // 3.5 is a number but not an integer, so the integer checks fail. isInRange fails too
        // although 3.5 lies between 1 and 10, because the range check takes only whole numbers.
        EditText decimal = edit("3.5");
        assertTrue(NumberValidationUtil.isValidNumber(decimal));
        assertEquals(3.5, NumberValidationUtil.getDoubleValue(decimal), 0);
        assertNull(NumberValidationUtil.getIntegerValue(decimal));
        assertFalse(NumberValidationUtil.isPositiveInteger(decimal));
        assertFalse(NumberValidationUtil.isInRange(decimal, 1, 10));

        // Spaces around the text are ignored, so " 7 " reads as 7 and counts as positive. 0 and -2
        // do not count as positive, and the trailing letter makes "12a" no number.
        assertEquals(Integer.valueOf(7), NumberValidationUtil.getIntegerValue(edit(" 7 ")));
        assertTrue(NumberValidationUtil.isPositiveInteger(edit(" 7 ")));
        assertFalse(NumberValidationUtil.isPositiveInteger(edit("0")));
        assertFalse(NumberValidationUtil.isPositiveInteger(edit("-2")));
        assertFalse(NumberValidationUtil.isValidNumber(edit("12a")));

        // Both bounds count: 1 and 10 are inside 1..10, while 0 and 11 are outside.
        assertTrue(NumberValidationUtil.isInRange(edit("1"), 1, 10));
        assertTrue(NumberValidationUtil.isInRange(edit("10"), 1, 10));
        assertFalse(NumberValidationUtil.isInRange(edit("0"), 1, 10));
        assertFalse(NumberValidationUtil.isInRange(edit("11"), 1, 10));

        // 3000000000 is above Integer.MAX_VALUE (2147483647). It is a valid number but has no int
        // value and fails the positive-integer check.
        EditText huge = edit("3000000000");
        assertTrue(NumberValidationUtil.isValidNumber(huge));
        assertNull(NumberValidationUtil.getIntegerValue(huge));
        assertFalse(NumberValidationUtil.isPositiveInteger(huge));
    }

    @Test
    public void clicksWithinOneSecondCountOnce() throws InterruptedException {
        // An array holds the count because the anonymous listener can only change a captured,
        // effectively final variable through its contents.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clicks[0]++;
            }
        });
        // Waits past one second first so the first tap falls outside any earlier window. The
        // second tap right after it is dropped.
        Thread.sleep(1100);
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // After another second the window has passed and the third tap counts.
        Thread.sleep(1100);
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    /**
     * The dialogs need an activity as their window owner, and an activity taken through its full
     * setup serves.
     */
    private static Activity host() {
        return Robolectric.buildActivity(SharingInformationActivity.class).setup().get();
    }

    /**
     * Builds an unattached EditText holding the given text for the validation calls.
     */
    private static EditText edit(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }
}
