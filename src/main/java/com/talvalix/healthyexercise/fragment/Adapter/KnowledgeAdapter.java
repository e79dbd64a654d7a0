/*
 * Binds each KnowledgeBean to an item_knowledge row with its title and image resource, and passes
 * a tap on the row's container to the one listener set through setOnKnowledgeClickListener.
 */
package com.talvalix.healthyexercise.fragment.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.healthyexercise.R;
import com.talvalix.healthyexercise.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public KnowledgeAdapter(List<KnowledgeBean> data) {
        super(R.layout.item_knowledge, data);
    }
    /**
     * Read only when a row is tapped, so it must be set before the list can be clicked.
     */
    private OnKnowledgeClickListener listener;
    public void setOnKnowledgeClickListener(OnKnowledgeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, KnowledgeBean item) {
        holder.setText(R.id.tv_home_item_title, item.getTitle());
        holder.setImageResource(R.id.iv_home_item, item.getImg());
        // A fresh click listener is attached on every bind, replacing the one a recycled row held,
        // so each tap reports the bean that row shows now.
        holder.findView(R.id.ll_home_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKnowledgeClick(item);
            }
        });
    }

    public interface OnKnowledgeClickListener {
        void onKnowledgeClick(KnowledgeBean bean);
    }
}
