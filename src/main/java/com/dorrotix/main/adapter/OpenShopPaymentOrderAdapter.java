/*
 * Shows shop payment orders as rows with the order date, a price and a title, and forwards taps to
 * an optional listener. Each title is built during binding by mapping the order's identity string
 * and open-type string onto display values from the ShopIdentity and OpenShopType enums.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.OpenShopType;
import com.dorrotix.main.model.enumE.ShopIdentity;
import com.dorrotix.main.model.setUpShop.PaymentOrderPageModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class OpenShopPaymentOrderAdapter extends RecyclerView.Adapter<OpenShopPaymentOrderAdapter.ViewHolder> {

    private Context context;
    private List<PaymentOrderPageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;

    // 构造方法
    public OpenShopPaymentOrderAdapter(Context context, List<PaymentOrderPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_shop_payment_order, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // 绑定具体数据
        int amount = itemList.get(position).getAmount();
        String orderDate = itemList.get(position).getOrderDate();
        String shopIdentity = itemList.get(position).getShopIdentity();
        String applyOpenShopType = itemList.get(position).getOpenShopType();

        holder.timeText.setText("开通时间 " + orderDate);
        // Amounts are held in hundredths: an amount of 500 gives "5.0", which
        // CommUtil.getCurrencyFormt formats before ¥ is prepended.
        holder.amountText.setText("¥" +  CommUtil.getCurrencyFormt(String.valueOf(amount*0.01)));

        // Both parts start empty, so a string that matches no enum constant adds nothing to the
        // title.
        String shopIdentityText = "";
        String applyOpenShopTypeText = "";

        ShopIdentity[] shopIdentityList = ShopIdentity.values();
        // Matches on the constant's name(), so the order's identity must equal the constant name
        // exactly, case included. Enum names are unique, so at most one constant matches even
        // though the loop runs to the end.
        for (ShopIdentity identity : shopIdentityList) {
            if (shopIdentity.equals(identity.name())) {
                shopIdentityText = identity.getValue();
            }
        }

        OpenShopType[] openShopTypeList = OpenShopType.values();
        // Same name-to-display mapping as above, applied to the order's open type.
        for (OpenShopType openShopType : openShopTypeList) {
            if (applyOpenShopType.equals(openShopType.name())) {
                applyOpenShopTypeText = openShopType.getValue();
            }
        }

        // The identity text comes first and the type text second, joined with no separator; if
        // neither string matches, the title is blank.
        holder.titleText.setText(shopIdentityText + applyOpenShopTypeText);


        // The lambda keeps the position from this bind, so it stays correct only while every list
        // change is reported to the adapter.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView amountText;
        public TextView titleText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_open_shop_payment_tv_time);
            amountText = itemView.findViewById(R.id.item_open_shop_payment_tv_amount);
            titleText = itemView.findViewById(R.id.item_open_shop_payment_tv_title);
        }
    }
}
