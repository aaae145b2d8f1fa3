/*
 * Lists subscription lengths in months as tappable rows and marks the longer ones with a discount
 * badge. The rows come from the integer list given to the constructor. The badge rule reads
 * discount and discountMonth, which are set through their own setters and read only at bind time.
 * Taps go to one optional listener together with the row's bound position.
 */
package com.dorrotix.main.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;

public class LivePaymentMonthAdapter extends RecyclerView.Adapter<LivePaymentMonthAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element is a month count, shown as "<n>个月".
     */
    private List<Integer> itemList;
    /**
     * Fraction of the full price, such as 0.8, shown in tenths on the badge.
     */
    private double discount;
    /**
     * Threshold for the badge. It stays 0 until setDiscountMonth is called, so before then every
     * positive month count shows the badge.
     */
    private int discountMonth;

    public LivePaymentMonthAdapter(Context context, List<Integer> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public LivePaymentMonthAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_payment_month, parent, false);
        return new LivePaymentMonthAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LivePaymentMonthAdapter.ViewHolder holder, int position) {
        int month = itemList.get(position);

        holder.monthText.setText(month+"个月");

        // The comparison is strict: with discountMonth 3, a 3-month row hides the badge and a
        // 6-month row shows it. The cast truncates, so a discount of 0.85 gives 8.5, then 8, and
        // the badge reads "8折".
        if (month > discountMonth){
            holder.discountText.setVisibility(View.VISIBLE);
            holder.discountText.setText((int)(discount*10)+"折");
        }else {
            holder.discountText.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView monthText,discountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            monthText = itemView.findViewById(R.id.item_live_payment_month);
            discountText = itemView.findViewById(R.id.item_live_payment_discount);
        }
    }

    private LivePaymentMonthAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(LivePaymentMonthAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void dispatchItemClick(LivePaymentMonthAdapter.ViewHolder holder, int position, View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(holder.itemView, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their old badge until
     * they are rebound or the adapter is notified.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountMonth(int discountMonth) {
        this.discountMonth = discountMonth;
    }
}
