/*
 * Shows coupon rows in a RecyclerView, one row for each map in the list passed to the constructor.
 * onBindViewHolder reads each field from the map by its string key, reformats the dates and
 * amounts, and fills the views the ViewHolder looked up. A row click is forwarded to the
 * OnItemClickListener, if one is set, with the position the row had when it was bound. Both
 * listeners are stored through setters and can be set or replaced at any time.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.GoodsSpecVo;

import java.util.List;
import java.util.Map;

public class ShareCouponAdapter extends RecyclerView.Adapter<ShareCouponAdapter.ViewHolder>{

    private Context context;
    /**
     * Every map must hold the keys read in onBindViewHolder with the matching boxed types. The
     * adapter reads this same list object on every bind and for the item count.
     */
    private List<Map<String, Object>> itemList;

    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public ShareCouponAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_share_coupon, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once, when the row is inflated. Later binds then only set text and
     * do not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView desc;
        public TextView amount;
        public TextView num;
        public TextView validTime;

        public ViewHolder(View itemView) {
            super(itemView);

            RelativeLayout couponRl = (RelativeLayout) itemView.findViewById(R.id.item_coupon_rl);
            LinearLayout couponLl = (LinearLayout) itemView.findViewById(R.id.item_coupon_ll);
            name = (TextView) itemView.findViewById(R.id.item_coupon_tv_name);
            desc = (TextView) itemView.findViewById(R.id.item_coupon_tv_desc);
            amount = (TextView) itemView.findViewById(R.id.item_coupon_tv_amount);
            num = (TextView) itemView.findViewById(R.id.item_coupon_tv_num);
            validTime = (TextView) itemView.findViewById(R.id.item_coupon_tv_valid_time);
            TextView details = (TextView) itemView.findViewById(R.id.item_coupon_tv_details);
            TextView delete = (TextView) itemView.findViewById(R.id.item_coupon_tv_delete);
            TextView edit = (TextView) itemView.findViewById(R.id.item_coupon_tv_edit);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A missing key gives null. For the String fields, null reaches setText or, for the dates
        // and couponType, throws later when a method is called on it.
        String couponTypeName = (String) itemList.get(position).get("couponTypeName");
        String couponType = (String) itemList.get(position).get("couponType");
        String validDateStart = (String) itemList.get(position).get("validDateStart");
        String validDateEnd = (String) itemList.get(position).get("validDateEnd");
        // Unboxing a missing key into int or double throws NullPointerException. A value stored
        // with another boxed type, such as an Integer under a Double key, throws
        // ClassCastException.
        int number = (Integer) itemList.get(position).get("number");
        int receivedNumber = (Integer) itemList.get(position).get("receivedNumber");
        int validDate = (Integer) itemList.get(position).get("validDate");
        double reachAmount = (Double) itemList.get(position).get("reachAmount");
        double reduceAmount = (Double) itemList.get(position).get("reduceAmount");
        double consumeAmount = (Double) itemList.get(position).get("consumeAmount");
        double discountRate = (Double) itemList.get(position).get("discountRate");

        // Keeps only the text before the first space and turns dashes into dots. For example,
        // "A-B-C 10:00" becomes "A.B.C".
        String startDate = validDateStart.split(" ")[0].replace("-", ".");
        String endDate = validDateEnd.split(" ")[0].replace("-", ".");

        holder.name.setText(couponTypeName);
        // %s applied to a double prints Double.toString, so a threshold of 100 shows as "100.0".
        holder.desc.setText(String.format("满足%s可用", reachAmount));
        // Coupon type "3" shows the discount rate times ten with the 折 suffix, so 0.8 shows
        // "8.0折". Every other type shows reduceAmount after a ¥ sign. A null couponType throws
        // here.
        if (couponType.equals("3")) {
            holder.amount.setText(String.format("%s折", discountRate * 10));
        } else {
            holder.amount.setText(String.format("¥%s", reduceAmount));
        }
        // Remaining count is issued minus received; for example, 100 and 30 show "70". The result
        // is not clamped, so it can be negative.
        holder.num.setText(String.valueOf(number - receivedNumber));
        holder.validTime.setText(String.format("有效期%s至%s", startDate, endDate));

        // A new listener replaces the old one on every bind. The listener is looked up at click
        // time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (null != getOnItemClickListener()) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The stored refresh listener is typed by the OnRefreshListener interface below.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Callback taking a list of goods specs and a flag saying whether a refresh is needed.
     */
    public interface OnRefreshListener {
        void onRefresh(List<GoodsSpecVo> dataList, boolean isNeedRefresh);
    }
}
