/*
 * Shows coupon types in a RecyclerView, one row per map whose "bundle" entry holds the coupon's
 * fields. Binding reads those fields, picks the amount text by coupon type and wires the row's
 * buttons. The details button expands a hidden panel, and edit opens CouponTypeAddActivity with
 * the same bundle. Delete asks for confirmation and then sends shopId and couponTypeId to
 * CouponTypeDeleteImple. The adapter is itself that request's listener, so results come back
 * through getData or showError, and on success it posts an EventBus event instead of changing
 * itemList.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.coupon.CouponTypeAddActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.coupon.CouponTypeDeleteModel;
import com.dorrotix.main.model.enumE.ActivityType;
import com.dorrotix.main.model.enumE.MyEventBusEvent;
import com.dorrotix.main.presenter.couponType.delete.CouponTypeDeleteImple;
import com.dorrotix.main.presenter.couponType.delete.CouponTypeDeleteListener;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> implements CouponTypeDeleteListener {
    /**
     * Created in the constructor with this adapter as its callback, so delete results arrive at
     * getData and showError below.
     */
    private CouponTypeDeleteImple couponTypeDeleteImple;

    /**
     * Stored as given, not copied; each map must hold a Bundle under "bundle", which
     * onBindViewHolder casts without checking.
     */
    private List<Map<String,Object>> itemList;

    private Context context;

    private OnItemClickListener onItemClickListener;

    private OnRefreshListener onRefreshListener;

    public CouponAdapter(Context context, List<Map<String,Object>> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
        couponTypeDeleteImple = new CouponTypeDeleteImple(context,this);//删除优惠券的实现类
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_coupon, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Bundle getters return 0, 0.0 or null for absent keys, so a missing date string fails at
        // the split below while missing numbers simply show as zero.
        Bundle bundle = (Bundle) itemList.get(position).get("bundle");
        String shopId = bundle.getString("shopId");
        int couponTypeId = bundle.getInt("couponTypeId");
        String couponTypeName = bundle.getString("couponTypeName");
        String couponType = bundle.getString("couponType");
        double reachAmount = bundle.getDouble("reachAmount");
        double reduceAmount = bundle.getDouble("reduceAmount");
        double consumeAmount = bundle.getDouble("consumeAmount");
        double cashAmount = bundle.getDouble("cashAmount");
        double discountRate = bundle.getDouble("discountRate");
        int number = bundle.getInt("number");
        int	receivedNumber = bundle.getInt("receivedNumber");
        int	validDate = bundle.getInt("validDate");
        String validDateStart = bundle.getString("validDateStart");
        String validDateEnd = bundle.getString("validDateEnd");
        // Keeps the part before the first space and swaps hyphens for dots, so a "yyyy-MM-dd
        // HH:mm:ss" value becomes "yyyy.MM.dd" in the validity line.
        String start = validDateStart.split(" ")[0].replace("-",".");
        String end = validDateEnd.split(" ")[0].replace("-",".");

        holder.nameView.setText(couponTypeName);
        // The threshold line is hidden by default and only made visible in the final branch, i.e.
        // for types other than "2" and "3".
        holder.descView.setVisibility(View.GONE);
        holder.descView.setText(String.format("满足%s可用",reachAmount));
        // Type "3" is a discount: discountRate 0.8 becomes 10*0.8 = 8.0, shown as "8.0折"; type "2"
        // shows cashAmount; any other type is treated as reach-and-reduce, showing reduceAmount
        // with its reachAmount condition.
        if(couponType.equals("3")){
            holder.amountView.setText(String.format("%s折",10*discountRate));
        }else if(couponType.equals("2")){
            holder.amountView.setText(String.format("¥%s",cashAmount));
        }else{
            holder.descView.setVisibility(View.VISIBLE);
            holder.amountView.setText(String.format("¥%s",reduceAmount));
        }
        // Remaining count is total minus already received, e.g. number 100 and receivedNumber 30
        // show 70.
        holder.numView.setText(String.valueOf(number - receivedNumber));

        holder.validTimeView.setText(String.format("有效期%s至%s",start,end));
        holder.thresholdView.setText(String.format("领取门槛：¥%s",consumeAmount));
        holder.validDaysView.setText(String.format("领取后有效天数：%s",validDate));
        // Reset on every bind so a recycled holder does not keep another row's details panel
        // expanded.
        holder.contentLayout.setVisibility(View.GONE);

        // Tapping the row area collapses the panel that detailsView opens.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.contentLayout.setVisibility(View.GONE);
            }
        });
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //详情
                holder.contentLayout.setVisibility(View.VISIBLE);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from this row's values at bind time, so the dialog deletes the coupon
                // shown in this row.
                Map<String, Object> map = new HashMap<>();
                map.put("shopId",shopId);
                map.put("couponTypeId",couponTypeId);
                //删除
                showDeleteDialog(map);
            }
        });
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                Intent intent = new Intent(getAdapterContext(), CouponTypeAddActivity.class);
                // The edit screen receives the same Bundle object used to display this row.
                intent.putExtra("bundle",bundle);
                getAdapterContext().startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time and is passed unchanged to the
                // listener.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holds the item_coupon views, looked up once by id when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public LinearLayout contentLayout;
        public TextView nameView;
        public TextView descView;
        public TextView amountView;
        public TextView numView;
        public TextView validTimeView;
        public TextView detailsView;
        public TextView deleteView;
        public TextView editView;
        public TextView thresholdView;
        public TextView validDaysView;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_coupon_rl);
            contentLayout = view.findViewById(R.id.item_coupon_ll);
            nameView = view.findViewById(R.id.item_coupon_tv_name);
            descView = view.findViewById(R.id.item_coupon_tv_desc);
            amountView = view.findViewById(R.id.item_coupon_tv_amount);
            numView = view.findViewById(R.id.item_coupon_tv_num);
            validTimeView = view.findViewById(R.id.item_coupon_tv_valid_time);
            detailsView = view.findViewById(R.id.item_coupon_tv_details);
            deleteView = view.findViewById(R.id.item_coupon_tv_delete);
            editView = view.findViewById(R.id.item_coupon_tv_edit);
            thresholdView = view.findViewById(R.id.item_coupon_tv_threshold);
            validDaysView = view.findViewById(R.id.item_coupon_tv_valid_days);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 根据ID删除优惠卷
     */
    private void requestForCouponTypeDelete(Map<String, Object> map) {
        // Starts the delete request; its outcome reaches getData or showError, not a return value.
        couponTypeDeleteImple.couponTypeDelete(map);
    }

    private Context getAdapterContext() {
        return this.context;
    }

    private OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }


    @Override
    public void onRequestStart() {

    }

    /**
     * Code "0" counts as success and posts COUPON_UPDATE_SUCC through EventBus so subscribers can
     * reload; the row is not removed here. Any other code shows the returned message as a toast.
     */
    @Override
    public void getData(CouponTypeDeleteModel couponTypeDeleteModel) {
        if("0".equals(couponTypeDeleteModel.getCode())){
            EventBus.getDefault().post(new MyEventBusEvent(ActivityType.COUPON_UPDATE_SUCC.name()));
        }else{
            ToastUtils.showToast(context,couponTypeDeleteModel.getMessage());
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {
        // Request failures surface as a toast with the error text.
        ToastUtils.showToast(context,error);
    }

    /**
     * 删除确认框
     */
    private void showDeleteDialog(final Map<String, Object> map) {
        // Cancel only dismisses; confirm dismisses first and then starts the delete request with
        // the prepared map.
        new CustomDialog.Builder(getAdapterContext())
                .setTitle("提示")
                .setMessage("确认删除该优惠券？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestForCouponTypeDelete(map);
                    }
                })
                .create()
                .show();
    }

}
