/*
 * Binds order rows from maps, showing the receiver, order number, verification method and order
 * date, and forwards row clicks to a listener. Each map is read by the keys orderNo,
 * addressContact, shippingMode and orderDate, with every value cast to String.
 * requestForOrderDetails fetches one order's details over HTTP through OkHttpManager. On a success
 * code, it loads the first goods image into the given holder's picture view.
 */
package com.dorrotix.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CancelAfterVerificationAdapter extends RecyclerView.Adapter<CancelAfterVerificationAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map's values under the four keys must be Strings or null; any other type fails the cast
     * in onBindViewHolder.
     */
    private List<Map<String, Object>> itemList;

    public CancelAfterVerificationAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picView;
        public TextView nameView, orderNumView, methodView, timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.item_cav_iv_pic);
            nameView = itemView.findViewById(R.id.item_cav_tv_name);
            orderNumView = itemView.findViewById(R.id.item_cav_tv_order_num);
            methodView = itemView.findViewById(R.id.item_cav_tv_method);
            TextView stateView = itemView.findViewById(R.id.item_cav_tv_state);
            timeView = itemView.findViewById(R.id.item_cav_tv_time);
        }
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CancelAfterVerificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_after_verification, parent, false);
        return new CancelAfterVerificationAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CancelAfterVerificationAdapter.ViewHolder holder, int position) {
        // A missing key casts to null without failing. Of the four values, only shippingMode must
        // be present, because it is compared below.
        String orderNo = (String) itemList.get(position).get("orderNo");
        String addressContact = (String) itemList.get(position).get("addressContact");
        String shippingMode = (String) itemList.get(position).get("shippingMode");
        String orderDate = (String) itemList.get(position).get("orderDate");
        // An empty or missing contact clears the name view.
        if (!TextUtils.isEmpty(addressContact)) {
            holder.nameView.setText(String.format("收货人：%s", addressContact));
        } else {
            holder.nameView.setText("");
        }

        // String.format renders a null orderNo as the text "null" after the label.
        holder.orderNumView.setText(String.format("订单号：%s", orderNo));
        // shippingMode must be non-null, or equals throws. "1" means in-store pickup and "2" means
        // a merchant visit; any other value clears the method text.
        if (shippingMode.equals("1")) {
            holder.methodView.setText("核销方式：到店自提");
        } else if (shippingMode.equals("2")) {
            holder.methodView.setText("核销方式：商家上门");
        } else {
            holder.methodView.setText("");
        }


        // The date string is shown as stored, without parsing.
        holder.timeView.setText(orderDate);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener is set. The position passed is the one
                // captured at bind.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * The holder is captured so the asynchronous response can load an image into its picture view.
     */
    private void requestForOrderDetails(final ViewHolder holder, String orderNo) {
        String url = "https://m.store.example/gateway/store-platform/order/findOrderInfoApi?orderNo=" + orderNo;
        OkHttpManager.get(url, new BaseCallBack<OrderDetailsModel>() {
            @Override
            public void onSuccess(OrderDetailsModel orderDetailsModel) {
                // Any code other than "0", including null, shows the server message as a toast and
                // stops. equals is called on the literal, so a null code does not throw.
                if (!"0".equals(orderDetailsModel.getCode())) {
                    ToastUtils.showToast(context, orderDetailsModel.getMessage());
                    return;
                }
                List<OrderDetailsModel.Data.OrderGoods> goodsList = orderDetailsModel.getData().getOrderGoodsList();
                // An empty goods list leaves the picture view unchanged. Otherwise, only the first
                // item's image is loaded with Glide.
                if (!goodsList.isEmpty()) {
                    Glide.with(context).load(goodsList.get(0).getGoodsImage()).into(holder.picView);
                }
            }

            // The error, failure, start and finish callbacks do nothing, so a failed request
            // leaves the picture view as it was.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
