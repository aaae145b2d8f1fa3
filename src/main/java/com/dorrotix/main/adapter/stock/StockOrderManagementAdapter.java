/*
 * Shows one row per stock order held as a map: the order time, the HTML-escaped consignee, the
 * formatted lock amount and a status label with its color, picked from the state and shippingMode
 * strings. Each bind also posts a request for that order's details. When the answer comes back,
 * the first goods image is loaded into the row with Glide, but only if the holder still shows the
 * same orderNo. Row clicks go to an optional listener, together with the position the row had when
 * it was bound.
 */
package com.dorrotix.main.adapter.stock;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.enumE.OrderState;
import com.dorrotix.main.model.stock.StockOrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StockOrderManagementAdapter extends RecyclerView.Adapter<StockOrderManagementAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map must provide orderNo, lockAmount (as a boxed Double), orderDate, addressContact,
     * state and shippingMode. The constructor keeps the caller's list itself, so the caller
     * changes rows by editing that list and notifying the adapter.
     */
    private List<Map<String, Object>> itemList;
    /**
     * Stays null until setOnItemClickListener is called; until then row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public StockOrderManagementAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.itemList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView freezeAmount;
        public TextView consignee;
        public TextView time;
        public TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.item_som_iv_pic);
            consignee = itemView.findViewById(R.id.item_som_tv_consignee);
            time = itemView.findViewById(R.id.item_som_tv_time);
            freezeAmount = itemView.findViewById(R.id.item_som_tv_freeze_amount);
            state = itemView.findViewById(R.id.item_som_tv_state);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_order_management, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String orderNo = (String) itemList.get(position).get("orderNo");
        // The cast unboxes the value, so lockAmount must be stored as a Double; a boxed Integer
        // throws ClassCastException here.
        double lockAmount = (double) itemList.get(position).get("lockAmount");
        String orderDate = (String) itemList.get(position).get("orderDate");
        String orderType = (String) itemList.get(position).get("orderType");
        String addressContact = (String) itemList.get(position).get("addressContact");
        String state = (String) itemList.get(position).get("state");
        String shippingMode = (String) itemList.get(position).get("shippingMode");

        holder.time.setText("下单时间：" + orderDate);
        // With an empty contact the consignee view is cleared.
        if (!TextUtils.isEmpty(addressContact)) {
            // The contact is HTML-encoded before Html.fromHtml, so it is shown as typed.
            holder.consignee.setText(Html.fromHtml(String.format("收货人：%s", TextUtils.htmlEncode(addressContact))));
        } else {
            holder.consignee.setText("");
        }
        // The double is turned into text with String.valueOf before CommUtil.getCurrencyFormt
        // formats it; for example, 12.5 is passed in as "12.5".
        holder.freezeAmount.setText("赊货锁额：¥" + CommUtil.getCurrencyFormt(String.valueOf(lockAmount)));
        // State is compared with the value of OrderState.STATE_0 first, then with "1", the value
        // of OrderState.STATE_10, and the literals "2", "3", "4", "5", "7" and "8". A state that
        // matches none of them leaves the text and color the recycled holder already had.
        if (state.equals(OrderState.STATE_0.getValue())) {
            holder.state.setText("未付款");
            holder.state.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals("1")) {
            // For these states, shippingMode "0" and any unlisted mode get the same label. Modes
            // "1" and "2" share a second label and "3" gets a third; for example, state "1" with
            // mode "2" shows 待核销 in yellow.
            if (shippingMode.equals("0")) {
                holder.state.setText("待发货");
            } else if (shippingMode.equals("1") || shippingMode.equals("2")) {
                holder.state.setText("待核销");
            } else if (shippingMode.equals("3")) {
                holder.state.setText("待消费");
            } else {
                holder.state.setText("待发货");
            }
            holder.state.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals(OrderState.STATE_10.getValue())) {
            if (shippingMode.equals("0")) {
                holder.state.setText("已发货");
            } else if (shippingMode.equals("1") || shippingMode.equals("2")) {
                holder.state.setText("待核销");
            } else if (shippingMode.equals("3")) {
                holder.state.setText("待消费");
            } else {
                holder.state.setText("已发货");
            }
            holder.state.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals("2")) {
            holder.state.setText("已取消");
            holder.state.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals("3")) {
            // Same split by shippingMode as above, but with completed wording and the green color.
            if (shippingMode.equals("0")) {
                holder.state.setText("已收货");
            } else if (shippingMode.equals("1") || shippingMode.equals("2")) {
                holder.state.setText("已核销");
            } else if (shippingMode.equals("3")) {
                holder.state.setText("已消费");
            } else {
                holder.state.setText("已收货");
            }
            holder.state.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals("4")) {
            holder.state.setText("待退款");
            holder.state.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (state.equals("5")) {
            holder.state.setText("已退款");
            holder.state.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals("7")) {
            holder.state.setText("已评价");
            holder.state.setTextColor(context.getResources().getColor(R.color.green));
        } else if (state.equals("8")) {
            holder.state.setText("已拒绝");
            holder.state.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Runs on every bind, so scrolling a row back into view sends its request again.
        requestForOrderDetails(holder, orderNo);

        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //请求订单详情
    private void requestForOrderDetails(ViewHolder holder, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.post("https://m.store.example/gateway/store-api/store/stock/findStockOrderInfo?orderNo=" + orderNo, map, new BaseCallBack<StockOrderDetailsModel>() {
            @Override
            public void onSuccess(StockOrderDetailsModel stockOrderDetailsModel) {
                // Only a response code of exactly "0" counts as success; any other code leaves the
                // image as it is.
                if (!"0".equals(stockOrderDetailsModel.getCode())) {
                    return;
                }

                // An order with no goods gets no image, and the get(0) below relies on this check.
                if (stockOrderDetailsModel.getData().getOrderGoodsList().isEmpty()) {
                    return;
                }

                // The holder may have been recycled to another row, or detached, while the request
                // was in flight. Checking the orderNo at its current position stops a late reply
                // from drawing one order's image over another. Example: a holder is bound to order
                // A and then rebound to order B; when A's reply arrives, pos points at B's map,
                // the orderNos differ, and the method returns.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION
                        || !TextUtils.equals(orderNo, (String) itemList.get(pos).get("orderNo"))) {
                    return;
                }

                // Only the image of the first goods entry in the order is shown.
                Glide.with(context)
                        .load(stockOrderDetailsModel.getData().getOrderGoodsList().get(0).getGoodsImage())
                        .into(holder.pic);
            }

            @Override
            public void onError(int error) {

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
}
