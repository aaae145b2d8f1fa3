/*
 * Binds a list of ECardConListModel.Data records to rows of item_e_card_con, with one row for each
 * record in the caller's list. Each row shows the project name, a shortened write-off date, a
 * write-off status and one order number. That order number is held by the adapter for every row
 * and is supplied by the host through setOrderNo. Row clicks go to an optional OnItemClickListener
 * along with the row's bound position.
 */
package com.dorrotix.main.adapter.ecard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.ecard.order.ECardConListModel;

import java.util.List;

public class ECardConAdapter extends RecyclerView.Adapter<ECardConAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference. After adding or removing records there, call a
     * notify method on this adapter so that getItemCount and binding stay in step.
     */
    private List<ECardConListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Every row shares this value. String concatenation turns an unset value into the text null,
     * so call setOrderNo before rows are bound.
     */
    private String orderNo;

    public ECardConAdapter(Context context, List<ECardConListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ECardConAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_card_con, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ECardConAdapter.ViewHolder holder, int position) {
        String projectName = itemList.get(position).getProjectName();
        String writeoffDate = itemList.get(position).getWriteoffDate();
        String writeoffStatus = itemList.get(position).getWriteoffStatus();
        // A null or empty status clears tvState.
        if (!TextUtils.isEmpty(writeoffStatus)) {
            holder.tvState.setText(writeoffStatus);
        } else {
            holder.tvState.setText("");
        }
        holder.tvOrderNum.setText("订单编号：" + orderNo);
        holder.tvName.setText(projectName);
        // Keeps only the text before the first space and turns each dash into a slash. A null
        // date, or one made only of spaces, throws here, and the raw value is shown instead.
        try {
            String date = writeoffDate.split(" ")[0].replace("-", "/");
            holder.tvTime.setText(date);
        } catch (Exception e) {
            holder.tvTime.setText(writeoffDate);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTime;
        public TextView tvOrderNum;
        public TextView tvState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_e_card_con_tv_name);
            tvTime = itemView.findViewById(R.id.item_e_card_con_tv_time);
            tvOrderNum = itemView.findViewById(R.id.item_e_card_con_tv_order_num);
            tvState = itemView.findViewById(R.id.item_e_card_con_tv_state);
        }
    }

    //リスナー
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
