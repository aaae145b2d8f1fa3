/*
 * Lists orders for management in a RecyclerView, one row per order with its number, contact, date,
 * amount, a type label and a coloured state label. onBindViewHolder maps the order's type string
 * and state to fixed labels. For paid and completed orders the shipping mode refines the label. A
 * value that matches no branch leaves the view as it was. Taps go to a listener set through
 * setOnItemClickListener. requestForOrderDetails fetches one order's details by number, loads its
 * first goods image into a holder, and shows the server message as a toast on a non-zero code.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.text.Html;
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
import com.dorrotix.main.model.enumE.OrderState;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.main.model.order.OrderListModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class OrderManagementAdapter extends RecyclerView.Adapter<OrderManagementAdapter.ViewHolder> {

    private List<OrderListModel.Data.X> itemList;
    private Context context;

    public OrderManagementAdapter(Context context, List<OrderListModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    // 创建ViewHolder内部类，用于保存子项布局中的视图组件
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView orderNumView;
        public TextView consigneeView;
        public TextView timeView;
        public TextView stateView;
        public TextView amountView;
        public TextView typeView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_om_iv_pic);
            orderNumView = (TextView) view.findViewById(R.id.item_om_tv_order_num);
            consigneeView = (TextView) view.findViewById(R.id.item_om_tv_consignee);
            timeView = (TextView) view.findViewById(R.id.item_om_tv_time);
            stateView = (TextView) view.findViewById(R.id.item_om_tv_state);
            amountView = (TextView) view.findViewById(R.id.item_om_tv_amount);
            typeView = (TextView) view.findViewById(R.id.item_om_tv_type);
        }
    }

    @Override
    public OrderManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载子项布局的视图，并返回新创建的ViewHolder实例
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_management, parent, false);
        return new OrderManagementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String orderNo = itemList.get(position).getOrderNo();
        double discount = itemList.get(position).getDiscount();
        String orderDate = itemList.get(position).getOrderDate();
        String orderType = itemList.get(position).getOrderType();
        String addressContact = itemList.get(position).getAddressContact();
        String state = itemList.get(position).getState();
        String shippingMode = itemList.get(position).getShippingMode();

        // The order number passes through Html.fromHtml, so any markup in it is parsed rather than
        // shown as text.
        holder.orderNumView.setText(Html.fromHtml(String.format("订单号：%s", orderNo)));
        holder.timeView.setText(orderDate);
        holder.amountView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(discount)));

        // The contact line is cleared when the contact is empty.
        if (!TextUtils.isEmpty(addressContact)) {

            // The contact goes through CommUtil.addUser before it is placed in the label and
            // parsed as HTML.
            holder.consigneeView.setText(Html.fromHtml(String.format("用户名：%s", CommUtil.addUser(addressContact))));
        } else {

            holder.consigneeView.setText("");
        }

        // "shop" and "stock" both read as a normal order. An empty type, or one that matches none
        // of these, leaves typeView unset, so a recycled row keeps the previous order's label.
        if (!TextUtils.isEmpty(orderType)) {

            if (orderType.equals("shop") || orderType.equals("stock")) {

                holder.typeView.setText(Html.fromHtml("普通订单"));
            } else if (orderType.equals("group")) {

                holder.typeView.setText(Html.fromHtml("拼团订单"));
            } else if (orderType.equals("offline")) {

                holder.typeView.setText(Html.fromHtml("线下订单"));
            } else if (orderType.equals("dis")) {

                holder.typeView.setText(Html.fromHtml("分销订单"));
            } else if (orderType.equals("stock_stock")) {

                holder.typeView.setText(Html.fromHtml("进货订单"));
            }
        }

        // state must not be null, since equals is called on it directly. Yellow marks states still
        // waiting on something and green marks settled ones. A state matching no branch keeps the
        // text and colour the recycled view already had.
        if (state.equals(OrderState.STATE_MINUS_1.getValue())) {

            holder.stateView.setText("待确认");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_0.getValue())) {

            holder.stateView.setText("未付款");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_1.getValue())) {

            // For a paid order the text follows shippingMode: "0" reads awaiting shipment, "1" and
            // "2" awaiting verification, and "3" awaiting consumption. Any other mode keeps the
            // old text but still turns it yellow.
            if (shippingMode.equals("0")) {

                holder.stateView.setText("待发货");
            } else if (shippingMode.equals("1")) {

                holder.stateView.setText("待核销");
            } else if (shippingMode.equals("2")) {

                holder.stateView.setText("待核销");
            } else if (shippingMode.equals("3")) {

                holder.stateView.setText("待消费");
            }

            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_2.getValue())) {

            holder.stateView.setText("已取消");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_3.getValue())) {

            // Same mode split for finished orders, shown in green: received for "0", verified for
            // "1" and "2", consumed for "3".
            if (shippingMode.equals("0")) {

                holder.stateView.setText("已收货");
            } else if (shippingMode.equals("1")) {

                holder.stateView.setText("已核销");
            } else if (shippingMode.equals("2")) {

                holder.stateView.setText("已核销");
            } else if (shippingMode.equals("3")) {

                holder.stateView.setText("已消费");
            }

            holder.stateView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals(OrderState.STATE_4.getValue())) {

            holder.stateView.setText("待退款");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_5.getValue())) {

            holder.stateView.setText("已退款");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals(OrderState.STATE_7.getValue())) {

            holder.stateView.setText("已评价");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals(OrderState.STATE_8.getValue())) {

            holder.stateView.setText("已拒绝");
            // Rejected is the only state shown in red.
            holder.stateView.setTextColor(context.getResources().getColor(R.color.red));
        } else if (state.equals(OrderState.STATE_9.getValue())) {

            holder.stateView.setText("已完成");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals(OrderState.STATE_10.getValue())) {

            holder.stateView.setText("已发货");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断点击监听器是否被设置
                if (onItemClickListener != null) {
                    // Passes the position captured when the row was bound, not the holder's live
                    // adapter position.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * Appends the order number to the query string and fills only the image of the given holder.
     */
    private void requestForOrderDetails(ViewHolder holder, String orderNo) {

        OkHttpManager.get("https://m.shop.example/gateway/store-platform/order/findOrderInfoApi?orderNo=" + orderNo,
                new BaseCallBack<OrderDetailsModel>() {
                    @Override
                    public void onSuccess(OrderDetailsModel orderDetailsModel) {

                        // Any code other than "0" shows the server's message as a toast and leaves
                        // the image unchanged.
                        if (!"0".equals(orderDetailsModel.getCode())) {

                            ToastUtils.showToast(context, orderDetailsModel.getMessage());
                            return;
                        }

                        if (orderDetailsModel.getData().getOrderGoodsList().isEmpty()) {
                            return;
                        }

                        // The first goods line's image stands for the whole order; an empty goods
                        // list returns above, before this read.
                        String goodsImage = orderDetailsModel.getData().getOrderGoodsList().get(0).getGoodsImage();

                        Glide.with(context)
                                .load(goodsImage)
                                .into(holder.imageView);
                    }

                    // Transport errors and the lifecycle hooks are ignored, so the image keeps
                    // whatever it showed before.
                    @Override
                    public void onError(int error_code) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must not be null, since its size is read here.
        return itemList.size();
    }

    private OrderManagementAdapter.OnItemClickListener onItemClickListener;

    // 自定义点击监听器接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置RecyclerView项点击监听器的方法
    public void setOnItemClickListener(OrderManagementAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
