/*
 * Binds each drink record to an item_drink row, showing a 1-based index with the amount in ml and
 * the record's time.
 */
package com.talvalix.healthyexercise.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.bean.DrinkBean;

import java.util.List;

public class DrinkAdapter extends BaseQuickAdapter<DrinkBean.Data, BaseViewHolder> {
    public DrinkAdapter(List<DrinkBean.Data> data) {
        super(R.layout.item_drink, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrinkBean.Data item) {
        // getItemPosition is 0-based, so the record at position 0 with value 250 reads "1. 250ml";
        // the number follows the record's current place in the data list.
        holder.setText(R.id.tv_drink_item_num, getItemPosition(item)+1+". "+ item.getValue()+ "ml");
        holder.setText(R.id.tv_drink_item_time, item.getTime());
    }
}
