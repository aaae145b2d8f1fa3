/*
 * Shows a row of order-state tabs from a list of OrderStateScreenOut values, highlighting the
 * selected tab and putting a count badge on some tabs. onBindViewHolder styles each title by
 * comparing its position with mPosition, then setCount looks up a number in the statistics data
 * through getCount. A tap records the new position, rebinds every row so the highlight moves, and
 * then tells the optional listener. setOrderStatisticsModel and setmPosition only store values,
 * and rows show them the next time they are bound.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.OrderStateScreenOut;
import com.dorrotix.main.model.order.OrderStatisticsModel;

import java.util.List;

public class OrderStateAdapter extends RecyclerView.Adapter<OrderStateAdapter.ViewHolder> {
    private Context context;
    private List<OrderStateScreenOut> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted tab. It starts at 0, so the first row is highlighted until
     * setmPosition or a tap changes it.
     */
    private int mPosition;

    /**
     * Source of the badge counts. It stays null until setOrderStatisticsModel is called, and while
     * it is null every badge is hidden.
     */
    private OrderStatisticsModel.Data orderStatisticsModel;

    public OrderStateAdapter(Context context, List<OrderStateScreenOut> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Maps a tab's value to its count: STATE_1 reads getToBeShipping, STATE_4 reads getToBeRefund,
     * and any other tab gives 0. Missing statistics also give 0.
     */
    private int getCount(String TAG) {
        if (orderStatisticsModel == null) {
            return 0;
        }
        int result = 0;
        if (TAG.equals(OrderStateScreenOut.STATE_1.getValue())) {
            result = orderStatisticsModel.getToBeShipping();
        } else if (TAG.equals(OrderStateScreenOut.STATE_4.getValue())) {
            result = orderStatisticsModel.getToBeRefund();
        }
        return result;
    }

    private void setCount(ViewHolder holder, int position) {
        int count = getCount(itemList.get(position).getValue());
        // Counts above 99 are capped in the text, so 150 shows "99+" while 42 shows "42". Zero or
        // a negative count hides the badge with INVISIBLE, which keeps its layout space. It also
        // clears the text so a recycled holder shows no old number.
        if (count > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
            holder.countView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the data. Badges change when rows are next bound, such as after
     * notifyDataSetChanged.
     */
    public void setOrderStatisticsModel(OrderStatisticsModel.Data orderStatisticsModel) {
        this.orderStatisticsModel = orderStatisticsModel;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(itemList.get(position).getTitle());
        TextPaint textPaint = holder.titleView.getPaint();
        textPaint.setFakeBoldText(true);
        // The selected row gets dark bold text and the others get gray regular text. Both branches
        // set the bold flag because the paint belongs to a recycled view.
        if (mPosition == position) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_black_2));
            textPaint.setFakeBoldText(true);
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_gray_9));
            textPaint.setFakeBoldText(false);
        }
        setCount(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time. Rebinding all rows is what clears the
                // old highlight, and the listener runs only after the selection has been updated.
                setmPosition(position);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_state_text, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_order_state_tv);
            countView = (TextView) itemView.findViewById(R.id.item_order_state_tv_count);
            RelativeLayout containerLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl);
        }
    }
}
