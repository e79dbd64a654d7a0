/*
 * BMI screen. The height and weight rows each open a DrinkBottomSheetDialog, and the confirmed
 * whole number is stored in height (cm) or weight (kg) and shown on the row. The query button then
 * computes the index, shows it with its band in BodyProgressView and reveals the result blocks.
 * Both values start at 0 and keep their last confirmed number until a new confirm replaces them.
 */
package com.talvalix.healthyexercise.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ToastUtil;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.dialog.DrinkBottomSheetDialog;
import com.talvalix.healthyexercise.view.BodyProgressView;

/**
 * BMI：输入身高和体重，计算 BMI = 体重(kg) / 身高(m)² 并显示所属范围
 */
public class BMIActivity extends BaseActivity {
    private ImageView ivBack;
    private LinearLayout llHeight, llWeight, llBmi, llDes;
    private TextView tvHeight, tvWeight, tvQuery;
    private BodyProgressView bodyProgressView;

    /**
     * Zero means not yet entered; query treats any value not above 0 as missing.
     */
    private int height, weight;

    @Override
    protected int setLayout() {
        return R.layout.activity_bmiactivity;
    }

    @Override
    protected void setView() {
        ivBack = fvbi(R.id.iv_back);
        llHeight = fvbi(R.id.ll_height);
        llWeight = fvbi(R.id.ll_weight);
        llBmi = fvbi(R.id.ll_bmi);
        llDes = fvbi(R.id.ll_bmi_des);
        tvHeight = fvbi(R.id.tv_height);
        tvWeight = fvbi(R.id.tv_weight);
        tvQuery = fvbi(R.id.tv_query);
        bodyProgressView = fvbi(R.id.progress_bmi);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llHeight.setOnClickListener(v -> {
            DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("身高(cm)");
            dialog.setOnConfirmListener(h -> {
                this.height = h;
                tvHeight.setText(String.valueOf(h));
            });
            dialog.show(getSupportFragmentManager(), "height_dialog");
        });

        llWeight.setOnClickListener(v -> {
            DrinkBottomSheetDialog dialog = DrinkBottomSheetDialog.newInstance("体重(kg)");
            dialog.setOnConfirmListener(w -> {
                this.weight = w;
                tvWeight.setText(String.valueOf(w));
            });
            dialog.show(getSupportFragmentManager(), "weight_dialog");
        });

        tvQuery.setOnClickListener(v -> query());
    }

    private void query() {
        if (height > 0 && weight > 0) {
            // Example: 170 cm and 65 kg give 1.7 m, then 65 / 2.89 = 22.49, shown as 22.5 in the
            // 正常 band.
            double meters = height / 100.0;
            double bmi = weight / (meters * meters);
            // The button is hidden once a result shows, and nothing on this screen shows it again.
            tvQuery.setVisibility(View.GONE);
            bodyProgressView.setStepText(String.format("%.1f", bmi));
            bodyProgressView.setLabelText(bmiLevel(bmi));
            llBmi.setVisibility(View.VISIBLE);
            llDes.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showShortToast("请输入身高、体重");
        }
    }

    /**
     * Bands are half-open: exactly 18.5 is 正常, exactly 24 is 超重, and 28 or more is 肥胖. The band
     * uses the unrounded value, so 23.96 displays as 24.0 yet is labelled 正常.
     */
    private String bmiLevel(double bmi) {
        if (bmi < 18.5) {
            return "偏瘦";
        } else if (bmi < 24) {
            return "正常";
        } else if (bmi < 28) {
            return "超重";
        }
        return "肥胖";
    }
}
