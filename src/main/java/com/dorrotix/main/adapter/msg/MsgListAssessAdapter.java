/*
 * Shows review notification messages, filling each row in two stages. First, bind writes the
 * message's own text and date and clears every other field. Then two network lookups keyed by the
 * message's relateId fill in the reviewer, review text and star rating, and the ordered item's
 * name and picture. The itemView tag holds the relateId while the row is bound, and each response
 * checks it to decide whether the row still shows that message. Failed or non-"0" responses leave
 * the cleared fields blank.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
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
import com.dorrotix.main.model.evaluate.EvaluateDetailsModel;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.dorrotix.main.view.RatingBar;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MsgListAssessAdapter extends RecyclerView.Adapter<MsgListAssessAdapter.ViewHolder> {

    private Context context;
    /**
     * Message list; each element's relateId is the key for both lookups.
     */
    private List<MsgListModel.Data.X> itemList;

    public MsgListAssessAdapter(Context context, List<MsgListModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_list_assess, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = itemList.get(position).getContent();
        String createDate = itemList.get(position).getCreateDate();
        String relateId = itemList.get(position).getRelateId();

        holder.contentText.setText(content);
        holder.timeText.setText(createDate);
        // Set before the requests start so their callbacks can compare against it. A recycled
        // holder gets its new id here, so responses meant for its previous item stop at the tag
        // check.
        holder.itemView.setTag(relateId);
        // Clearing these fields matters because holders are reused. Without it, a row would show
        // the previous item's reviewer, rating, product and picture until its own responses
        // arrive, or indefinitely if they fail.
        holder.nameText.setText("");
        holder.discountText.setText("");
        holder.ratingBar.setStar(0f);
        holder.commodityNameText.setText("");
        holder.picture.setImageDrawable(null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        // Both requests use the same relateId as an order number. They can finish in either order,
        // and each one fills only its own views, and only while the holder is still bound to this relateId.
        requestForAssessDetails(holder,relateId);
        requestForOrderDetails(holder,relateId);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText,commodityNameText,discountText,nameText,timeText;
        public ImageView picture;
        public RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);

            contentText = view.findViewById(R.id.item_assess_tv_content);
            commodityNameText = view.findViewById(R.id.item_assess_tv_commodity_name);
            discountText = view.findViewById(R.id.item_assess_tv_discount);
            ratingBar = view.findViewById(R.id.item_assess_rating_bar);
            nameText = view.findViewById(R.id.item_assess_tv_name);
            timeText = view.findViewById(R.id.item_tv_time);
            picture = view.findViewById(R.id.item_assess_iv_pic);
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
     * Fetches the review for this order and writes the first returned review into the name,
     * review-text and rating views.
     */
    private void requestForAssessDetails(ViewHolder holder,String assessNo) { //根据id查找评论详情
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/assess/findInfoApi?orderNo="+assessNo, new BaseCallBack<EvaluateDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(EvaluateDetailsModel result) {
                // A code of "0" marks success. Any other code shows the server message as a toast
                // before the tag is checked, so a row that has already been rebound can still
                // cause the toast.
                if ("0".equals(result.getCode())) {
                    // Reference comparison: the response is applied only while the tag is the same
                    // String object that was passed in at bind.
                    if (holder.itemView.getTag() != assessNo) {
                        return;
                    }
                    // An empty list leaves the cleared fields as they are; when there are several
                    // reviews, only the first is used.
                    if (result.getData().isEmpty()){
                        return;
                    }
                    holder.nameText.setText(CommUtil.addUser(result.getData().get(0).getUsername()));
                    holder.discountText.setText(result.getData().get(0).getContent());
                    // The rating arrives as text and is parsed into a float for the star bar.
                    holder.ratingBar.setStar(Float.valueOf(result.getData().get(0).getGoodsAssess()));
                }else {
                    ToastUtils.showToast(context,result.getMessage());
                }
            }

            // Errors and IO failures are ignored, and the row keeps the blank values set at bind.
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

    /**
     * Fetches the order and shows only the name and image of its first ordered item.
     */
    private void requestForOrderDetails(ViewHolder holder,String orderNo) { //订单详情
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/order/findOrderInfoApi?orderNo="+orderNo, new BaseCallBack<OrderDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderDetailsModel result) {
                if ("0".equals(result.getCode())) {
                    if (holder.itemView.getTag() != orderNo) {
                        return;
                    }
                    // An order with no goods leaves the product name and picture cleared.
                    if (result.getData().getOrderGoodsList().isEmpty()){
                        return;
                    }
                    holder.commodityNameText.setText(result.getData().getOrderGoodsList().get(0).getGoodsName());

                    Glide.with(context).load(result.getData().getOrderGoodsList().get(0).getGoodsImage()).into(holder.picture);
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

            // IO failures are ignored, and the product fields stay blank.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
