/*
 * Shows a list of transaction records, each row with the record's cloudId, remark, signed amount
 * and creation date. The stored amount is a whole number scaled by 0.01 before formatting, and its
 * sign picks the text color. A row click forwards the bound position to the optional listener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.model.cloud.TransRecordModel;

import java.util.List;

public class CloudDepositRecordAdapter extends RecyclerView.Adapter<CloudDepositRecordAdapter.ViewHolder>{

    /**
     * Records are read through their getters only; the adapter never changes the list.
     */
    private List<TransRecordModel.Data.X> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CloudDepositRecordAdapter(Context context, List<TransRecordModel.Data.X> list) {
        this.context = context;
        this.itemList = list;
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        long chgAmount = itemList.get(position).getChgAmount();//变动金额
        String cloudId = itemList.get(position).getCloudId();
        String createDate = itemList.get(position).getCreateDate();//创建日期
        String remark = itemList.get(position).getRemark();//备注

        holder.nameText.setText(cloudId);
        holder.remarkText.setText(remark);
        // chgAmount is multiplied by 0.01 and turned into a string before
        // CommUtil.getCurrencyFormt formats it; e.g. -500 becomes "-5.0" at this step.
        holder.amountText.setText(CommUtil.getCurrencyFormt(String.format("%s",chgAmount * 0.01)));
        holder.timeText.setText(createDate);

        // Only negative amounts get the first color; zero and positive amounts share the second.
        // Both branches set a color, so recycled rows are always repainted.
        if(chgAmount<0){//金额变化为负 金额颜色不同
            holder.amountText.setTextColor(Color.parseColor("#EA435F"));
        }else{
            holder.amountText.setTextColor(Color.parseColor("#009025"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    // Forwards the position this row was bound at.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_deposit_record, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView remarkText;
        public TextView amountText;
        public TextView timeText;

        public ViewHolder(View v) {
            super(v);
            nameText=v.findViewById(R.id.item_cdr_tv_name);
            remarkText=v.findViewById(R.id.item_cdr_tv_remark);
            amountText=v.findViewById(R.id.item_cdr_tv_amount);
            timeText=v.findViewById(R.id.item_cdr_tv_time);
        }
    }

}
