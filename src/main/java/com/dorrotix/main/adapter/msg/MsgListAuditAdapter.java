/*
 * Shows audit-result messages and reads the message text itself to decide how each row looks and
 * what to fetch. The text sets the status label, its color, and whether a refusal reason appears.
 * Whether the text mentions an order decides if relateId is looked up as an order number or as a
 * goods number. Bind clears the goods name, amount, spec count and picture, tags the itemView with
 * relateId, and starts one request. That request's callback fills the fields only while the tag is
 * unchanged.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.graphics.Color;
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
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MsgListAuditAdapter extends RecyclerView.Adapter<MsgListAuditAdapter.ViewHolder> {

    private Context context;
    private List<MsgListModel.Data.X> itemList;

    public MsgListAuditAdapter(Context context, List<MsgListModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list_audit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        String relateId = itemList.get(position).getRelateId();

        holder.timeText.setText(createDate);
        // Both request callbacks compare against this tag to drop responses meant for a recycled
        // holder's previous item.
        holder.itemView.setTag(relateId);
        // Cleared so a reused holder shows no old goods data while its request runs or after it
        // fails.
        holder.goodsNameText.setText("");
        holder.amountText.setText("");
        holder.specNumText.setText("");
        holder.picture.setImageDrawable(null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        // The checks run in order, so a message with both success and failure wording is shown as
        // passed. A message with neither word leaves the status empty and the reason hidden.
        if (content.contains("成功")){
            holder.stateText.setText("已通过");
            holder.stateText.setTextColor(Color.parseColor("#029D79"));
            holder.reasonText.setVisibility(View.GONE);
        }else if (content.contains("失败")){
            holder.stateText.setText("已拒绝");
            holder.stateText.setTextColor(Color.parseColor("#FA3B3A"));
            holder.reasonText.setVisibility(View.VISIBLE);
            try {
                // Takes the text after the first "原因:" marker, up to a second marker if there is
                // one; for example, "审核失败，原因:图片模糊" gives "拒绝原因:图片模糊". Without the marker the split
                // returns one element, index 1 throws, and the catch hides the reason line.
                String s = content.split("原因:")[1];
                holder.reasonText.setText("拒绝原因:"+s);
            }catch (Exception e){
                e.printStackTrace();
                holder.reasonText.setVisibility(View.GONE);
            }
        }else {
            holder.stateText.setText("");
            holder.reasonText.setVisibility(View.GONE);
        }

        // Messages that mention an order are looked up as orders and show the order number. All
        // others are treated as goods, with relateId sent as goodsNo.
        if (content.contains("订单")){
            holder.orderNumText.setText("订单号："+relateId);
            requestForOrderDetails(holder,relateId);
        }else {
            holder.orderNumText.setText("");
            requestForGoodsDetails(holder,relateId);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView specNumText,stateText,amountText,goodsNameText,orderNumText,reasonText,timeText;
        public ImageView picture;

        public ViewHolder(View view) {
            super(view);

            picture = view.findViewById(R.id.item_audit_iv_pic);
            specNumText = view.findViewById(R.id.item_audit_tv_spec_num);
            stateText = view.findViewById(R.id.item_audit_tv_state);
            amountText = view.findViewById(R.id.item_audit_tv_amount);
            goodsNameText = view.findViewById(R.id.item_audit_tv_goods_name);
            orderNumText = view.findViewById(R.id.item_audit_tv_order_num);
            reasonText = view.findViewById(R.id.item_audit_tv_reason);
            timeText = view.findViewById(R.id.item_audit_tv_time);
        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Fills the row from a goods record: its name, its discounted price formatted by
     * CommUtil.getCurrencyFormt, the number of entries in its spec list, and its image.
     */
    private void requestForGoodsDetails(ViewHolder holder,String goodsNo) { //商品详情
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/goods/findGoodsInfoApi?goodsNo="+goodsNo, new BaseCallBack<GoodsDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsDetailsModel result) {
                // The stale check comes before the code check here, so a rebound row neither
                // changes nor shows a toast. The comparison is by reference to the String passed
                // in at bind.
                if (holder.itemView.getTag() != goodsNo) {
                    return;
                }
                if ("0".equals(result.getCode())) {
                    // Missing data leaves the cleared fields blank.
                    if (result.getData() == null){
                        return;
                    }
                    holder.goodsNameText.setText(result.getData().getGoodsName());
                    holder.amountText.setText("¥"+CommUtil.getCurrencyFormt(String.valueOf(result.getData().getGoodsDiscount())));
                    // For example, three entries in the spec list show "共3种规格".
                    holder.specNumText.setText("共"+result.getData().getGoodsSpecList().size()+"种规格");
                    Glide.with(context).load(result.getData().getGoodsImg()).into(holder.picture);

                }else {
                    ToastUtils.showToast(context,result.getMessage());
                }


            }

            @Override
            public void onError(int id) {

            }

            @Override
            public void onFinish() {


            }

            // IO failures and errors are ignored, and the row keeps the fields cleared at bind.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Fills the same views from an order instead, using its first ordered item for the name and
     * image and the order-level discount as the amount.
     */
    private void requestForOrderDetails(ViewHolder holder,String orderNo) { //订单详情
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/order/findOrderInfoApi?orderNo="+orderNo, new BaseCallBack<OrderDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderDetailsModel result) {
                if (holder.itemView.getTag() != orderNo) {
                    return;
                }
                if ("0".equals(result.getCode())) {
                    if (result.getData() == null){
                        return;
                    }
                    // An order with no goods stops here, and the fields stay cleared.
                    if (result.getData().getOrderGoodsList().isEmpty()){
                        return;
                    }
                    OrderDetailsModel.Data.OrderGoods orderGoods = result.getData().getOrderGoodsList().get(0);
                    holder.goodsNameText.setText(orderGoods.getGoodsName());
                    holder.amountText.setText("¥"+ CommUtil.getCurrencyFormt(String.valueOf(result.getData().getDiscount())));
                    // For orders the spec count is fixed text, not read from the response.
                    holder.specNumText.setText("共1种规格");
                    Glide.with(context).load(orderGoods.getGoodsImage()).into(holder.picture);

                }else {
                    ToastUtils.showToast(context,result.getMessage());
                }


            }

            @Override
            public void onError(int id) {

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
