/*
 * Collects a feedback text and a contact entry and posts them as JSON to a feedback endpoint. The
 * submit button checks both fields, feedback first, and then calls submitFeedback, which shows a
 * dialog, sends the request and dismisses the dialog in either callback. The screen closes only
 * when the server answers with code 200; on an error or any other code it stays open with a toast,
 * so the input can be sent again.
 */
package com.talvalix.healthyexercise.fragment.wode;

import android.view.View;
import android.widget.EditText;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.healthyexercise.LCAppcation;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.utils.OnMultiClickListener;

import java.util.HashMap;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {

    private EditText edFeedBack;
    private EditText edPhone;
    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack = fvbi(R.id.et_feedback);
        edPhone = fvbi(R.id.et_phone);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only an empty string is rejected, so input such as " " passes both checks and is
                // sent. If both fields are empty, only the feedback prompt shows because that
                // check comes first.
                if (!edFeedBack.getText().toString().isEmpty()){
                    if (!edPhone.getText().toString().isEmpty()){
                        submitFeedback(edFeedBack.getText().toString(),edPhone.getText().toString());
                    }else {
                        ToastUtil.showShortToast("请输入联系方式");
                    }
                }else {
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    private void submitFeedback(String suggestion,String contactInfo){
        // The body holds four string pairs: the two inputs, an app id and the app name from the
        // string resources, all serialized by JsonUtil into one JSON object.
        HashMap<String,String> map = new HashMap<>();
        map.put("suggestion",suggestion);
        map.put("contactInfo",contactInfo);
        map.put("appId","YOUR_APP_ID");
        map.put("appName",getString(R.string.app_name));
        // The dialog goes up before the request, and each callback calls dissmiss before anything
        // else, so it is closed on both success and failure.
        showDialog();
        HttpBuiler.postString(LCAppcation.feedbackUrl + "/prod-api/system/feedback/submit")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        // On error the screen stays open and both fields keep their text for a
                        // retry.
                        ToastUtil.showShortToast(e.getMessage());

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        // The server's msg is shown for every response, success or not; a code
                        // other than 200, such as 500, leaves the screen open.
                        ToastUtil.showShortToast(response.getMsg());
                        if (response.getCode()== 200){
                            finish();
                        }
                    }
                });
    }
}
