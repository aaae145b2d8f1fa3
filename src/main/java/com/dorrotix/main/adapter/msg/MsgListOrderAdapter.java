/*
 * Shows order notification rows in a RecyclerView, one row per MsgListModel.Data.X, whose relate
 * id serves as the order number. onBindViewHolder writes the time and order number, blanks the
 * detail fields and then calls requestForOrderDetails. That method fetches the order through
 * OkHttpManager and, when the response arrives, fills the receiver, amount, first product name,
 * count and image. Because rows are recycled, the callback writes only to a holder whose order
 * number text still matches the order it asked for. Row clicks go to the listener set with
 * setOnItemClickListener; if none is set, clicks are ignored.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MsgListOrderAdapter extends RecyclerView.Adapter<MsgListOrderAdapter.ViewHolder> {

    /**
     * Held by reference: getItemCount and every bind read it directly, so the caller must notify
     * the adapter after changing it.
     */
    private List<MsgListModel.Data.X> itemList;
    /**
     * Used for toasts and for Glide in the network callback, so it must stay usable for as long as
     * requests may still return.
     */
    private Context context;

    private OnItemClickListener onItemClickListener;

    public MsgListOrderAdapter(Context context, List<MsgListModel.Data.X> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(MsgListOrderAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    //创建布局用于显示
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_order,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        itemList.get(position).getContent();
        String time = itemList.get(position).getCreateDate();
        String orderNum = itemList.get(position).getRelateId();

        holder.time.setText(time);
        // This text doubles as the key the network callback compares against, so its prefix and
        // number must match the string built in onSuccess.
        holder.orderNum.setText("订单号："+orderNum);

        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener receives the position passed to the bind that created this
                    // handler; each rebind installs a new handler.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        // Blanking these fields and clearing the Glide target before the request keeps a recycled
        // row from showing the previous order's receiver, amount, goods or image until the new
        // response fills them.
        holder.contact.setText("");
        holder.amount.setText("");
        holder.goodsName.setText("");
        holder.goodsNum.setText("");
        Glide.with(context).clear(holder.goodsImage);
        // 请求网络
        requestForOrderDetails(holder,orderNum);
    }

    //获取数据项的总数
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //ViewHolder用于缓存控件，提高效率
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView goodsImage;//商品图片
        public TextView goodsNum;//商品数量
        public TextView contact;//收货人
        public TextView orderNum;//订单编号
        public TextView amount;//金额
        public TextView goodsName;//商品名称
        public TextView time;//时间

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.item_iv_pic);
            goodsNum = itemView.findViewById(R.id.item_tv_goods_num);
            contact = itemView.findViewById(R.id.item_tv_contact);
            orderNum = itemView.findViewById(R.id.item_tv_order_num);
            amount = itemView.findViewById(R.id.item_tv_amount);
            goodsName = itemView.findViewById(R.id.item_tv_goods_name);
            time = itemView.findViewById(R.id.item_tv_time);
        }
    }

    /**
     * 获取订单详情
     * @param orderNum 订单号
     */
    private void requestForOrderDetails(ViewHolder viewHolder,String orderNum){
        // Sends one GET per bind, with the order number appended as the orderNo value, so a row
        // scrolled back into view sends the request again.
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/order/findOrderInfoApi?orderNo=" + orderNum,new BaseCallBack<OrderDetailsModel>(){

            @Override
            public void onStart() {
                //开始请求
            }

            @Override
            public void onSuccess(OrderDetailsModel orderDetailsModel) {
                // Any code other than "0" counts as a failure and is toasted, even if the row has
                // since been rebound to another order.
                if (!"0".equals(orderDetailsModel.getCode())){
                    //请求失败提示
                    ToastUtils.showToast(context,orderDetailsModel.getMessage());
                    return;
                }
                if (orderDetailsModel.getData() == null){
                    return;
                }
                // An empty goods list leaves the row blank, because the fields below need its
                // first entry.
                if (orderDetailsModel.getData().getOrderGoodsList().isEmpty()){
                    return;
                }
                // The holder may have been rebound to another order while the request was pending.
                if (!("订单号："+orderNum).contentEquals(viewHolder.orderNum.getText())){
                    return;
                }

                viewHolder.contact.setText("收货人：" + CommUtil.addUser(orderDetailsModel.getData().getAddressContact()));
                // The discount is turned into a string and passed through
                // CommUtil.getCurrencyFormt before the prefix is added.
                viewHolder.amount.setText("￥：" + CommUtil.getCurrencyFormt( String.valueOf(orderDetailsModel.getData().getDiscount())));

                // Only the first goods entry is shown: for an order with three items, the name,
                // count and image all come from entry zero.
                OrderDetailsModel.Data.OrderGoods orderGoods = orderDetailsModel.getData().getOrderGoodsList().get(0);

                viewHolder.goodsName.setText(orderGoods.getGoodsName());
                viewHolder.goodsNum.setText("共"+ orderGoods.getGoodsNum() +"件");
                Glide.with(context).load(orderGoods.getGoodsImage()).into(viewHolder.goodsImage);
            }

            // Server errors and transport failures are ignored, so the row keeps the blank fields
            // set in onBindViewHolder.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {
                //请求完成
            }
        });
    }

}
