/*
 * Shows offline-order messages. Each row shows the message text, date and order number right away,
 * and one order lookup then fills in the contact name and amount. The relateId is stored as the
 * tag of the contact TextView. The response is applied only while that tag still equals the order
 * number it was requested for.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class MsgListOfflineAdapter extends RecyclerView.Adapter<MsgListOfflineAdapter.ViewHolder> {

    private Context context;
    private List<MsgListModel.Data.X> itemList;

    public MsgListOfflineAdapter(Context context, List<MsgListModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list_offline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        String relateId = itemList.get(position).getRelateId();

        holder.contentText.setText(content);
        holder.timeText.setText(createDate);
        // relateId is treated as the order number both here and in the request.
        holder.orderNumText.setText("订单号："+relateId);
        // Cleared because holders are reused; otherwise the previous item's contact and amount
        // would show until, or unless, the new response arrives.
        holder.contactText.setText("");
        holder.amountText.setText("");
        // The tag is kept on contactText instead of itemView, and the callback reads it back from
        // the same view.
        holder.contactText.setTag(relateId);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        requestForOrderDetails(holder,relateId);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText,orderNumText,contactText,amountText,timeText;

        public ViewHolder(View view) {
            super(view);

            contentText = view.findViewById(R.id.item_offline_tv_content);
            contactText = view.findViewById(R.id.item_offline_tv_contact);
            orderNumText = view.findViewById(R.id.item_offline_tv_order_num);
            amountText = view.findViewById(R.id.item_offline_tv_amount);
            timeText = view.findViewById(R.id.item_tv_time);
        }

    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private void requestForOrderDetails(ViewHolder holder,String orderNo) { //订单详情
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/order/findOrderInfoApi?orderNo="+orderNo, new BaseCallBack<OrderDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderDetailsModel result) {
                // Objects.equals compares the string contents and accepts null on either side. A
                // rebound holder holds a different id, so the response for its previous item is
                // dropped before any view or toast changes.
                if (!Objects.equals(orderNo, holder.contactText.getTag())) {
                    return;
                }
                // A code of "0" fills the contact name and the amount. The amount is the order
                // discount, formatted by CommUtil.getCurrencyFormt and placed after a full-width
                // yuan sign. Any other code shows the server message as a toast.
                if ("0".equals(result.getCode())) {
                    holder.contactText.setText(result.getData().getRealName());
                    holder.amountText.setText("￥"+CommUtil.getCurrencyFormt(String.valueOf(result.getData().getDiscount())));
                }else {
                    ToastUtils.showToast(context,result.getMessage());
                }
            }

            // Errors and IO failures are ignored, and the row keeps the blank contact and amount.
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
