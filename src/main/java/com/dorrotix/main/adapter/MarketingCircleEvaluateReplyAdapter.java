/*
 * Lists the replies under one comment, reusing the comment row layout with its message icon and
 * reply label hidden. It carries the same bottom-sheet dialog and reply request flow as
 * MarketingCircleEvaluateAdapter. Here the ids sent come from the reply being answered: its admin
 * id is used as given, and its shop id falls back to the one stored in SPUtils when empty. The
 * presenter reports to this adapter. A response code "0" fires the refresh listener, and any other
 * code shows a toast with the server message.
 */
package com.dorrotix.main.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateListModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyModel;
import com.dorrotix.main.model.marketingcircle.MarketingCircleEvaluateReplyVo;
import com.dorrotix.main.presenter.marketingcircle.evaluate.reply.MarketingCircleEvaluateReplyImple;
import com.dorrotix.main.presenter.marketingcircle.evaluate.reply.MarketingCircleEvaluateReplyListener;
import com.dorrotix.main.util.ToastUtils;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class MarketingCircleEvaluateReplyAdapter extends RecyclerView.Adapter<MarketingCircleEvaluateReplyAdapter.ViewHolder> implements MarketingCircleEvaluateReplyListener {

    private Context context;
    /**
     * The caller's list of CommentReply items, read by position on each bind.
     */
    private List<MarketingCircleEvaluateListModel.Data.CommentReply> itemList;
    private OnItemClickListener onItemClickListener;

    private MarketingCircleEvaluateReplyImple marketingCircleEvaluateReplyImple;
    /**
     * Sent in every reply request. setTitle must be called first, or the field is still null.
     */
    private String title;

    public interface OnRefreshListener {

        void onRefresh();

    }

    /**
     * Null until setOnRefreshListener is called. A successful reply then triggers nothing further.
     */
    private OnRefreshListener onRefreshListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

    }

    public MarketingCircleEvaluateReplyAdapter(Context context, List<MarketingCircleEvaluateListModel.Data.CommentReply> itemList){

        this.context=context;
        this.itemList=itemList;

        // This adapter is registered as the presenter's listener, so getData below receives each
        // reply result.
        marketingCircleEvaluateReplyImple=new MarketingCircleEvaluateReplyImple(context,this);

    }

    private void notifyReply(int position,View v){

        showReplyDialog(position);

    }

    /**
     * Forwards the row's itemView and the position captured at bind time, not the clicked view.
     */
    private void notifyItemClick(ViewHolder holder,int position,View v){

        if(onItemClickListener!=null){

            onItemClickListener.onItemClick(holder.itemView,position);

        }

    }

    /**
     * Empty trimmed text returns early and leaves the dialog open. Otherwise the dialog closes,
     * and the ids are taken from the reply being answered.
     */
    private void sendReply(EditText replyEdit,Dialog dialog,String replyShopId,String replyAdminId,long commentId,View v){

        String content=replyEdit.getText().toString().trim();

        if(TextUtils.isEmpty(content)){

            return;

        }

        dialog.dismiss();

        String shopId=replyShopId;

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the stored
        // shop id. For example, a reply whose shopId is "" is sent with the saved shop's id.
        if(TextUtils.isEmpty(replyShopId)){

            shopId=SPUtils.getInstance().getString("shopId");

        }

        // No fallback is applied here. An empty or null admin id from the reply is sent unchanged.
        String adminId=replyAdminId;

        MarketingCircleEvaluateReplyVo marketingCircleEvaluateReplyVo=new MarketingCircleEvaluateReplyVo();
        marketingCircleEvaluateReplyVo.setAdminId(adminId);
        marketingCircleEvaluateReplyVo.setTitle(title);
        marketingCircleEvaluateReplyVo.setShopId(shopId);
        marketingCircleEvaluateReplyVo.setCommentId(commentId);
        marketingCircleEvaluateReplyVo.setContent(content);

        requestForCommentReply(marketingCircleEvaluateReplyVo);

        // Cleared only after the request has been handed to the presenter.
        replyEdit.setText("");

    }

    private void requestForCommentReply(MarketingCircleEvaluateReplyVo marketingCircleEvaluateReplyVo){

        marketingCircleEvaluateReplyImple.marketingCircleEvaluateReply(marketingCircleEvaluateReplyVo);

    }

    /**
     * Reads the comment id, admin id and shop id of the row at this position once. The send
     * handler captures all three.
     */
    private void showReplyDialog(int position){

        long commentId=itemList.get(position).getCommentId();
        String adminId=itemList.get(position).getAdminId();
        String shopId=itemList.get(position).getShopId();

        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_community_reply,null);

        TextView sendView=contentView.findViewById(R.id.dialog_community_reply_tv_send);

        EditText replyEdit=contentView.findViewById(R.id.dialog_community_reply_et_content);

        Dialog dialog=new Dialog(context, R.style.ActionSheetDialogStyle);

        dialog.setContentView(contentView);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams params = window.getAttributes();

        // MATCH_PARENT width, WRAP_CONTENT height and zero offsets, together with BOTTOM gravity,
        // make a full-width sheet along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;

        window.setAttributes(params);

        dialog.show();

        // Each tap calls sendReply, which does nothing while the trimmed text is empty.
        sendView.setOnClickListener(view -> {

            sendReply(replyEdit,dialog,shopId,adminId,commentId,view);

        });

    }

    @Override
    public void getData(MarketingCircleEvaluateReplyModel marketingCircleEvaluateReplyModel) {

        // The literal is on the left so that a null code does not throw. Any code other than "0"
        // shows the message and stops before the refresh.
        if(!"0".equals(marketingCircleEvaluateReplyModel.getCode())){

            ToastUtils.showToast(context,marketingCircleEvaluateReplyModel.getMessage());

            return;

        }

        if(onRefreshListener!=null){

            onRefreshListener.onRefresh();

        }

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {

        this.onRefreshListener = onRefreshListener;

    }

    public void setTitle(String title) {

        this.title = title;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        String adminId=itemList.get(position).getAdminId();
        String username=itemList.get(position).getUsername();
        String content=itemList.get(position).getContent();
        String headIcon=itemList.get(position).getHeadIcon();
        String createDate=itemList.get(position).getCreateDate();

        // Both views are hidden on every bind, so each reply row shows only the avatar, name, time
        // and text.
        holder.msgIcon.setVisibility(View.GONE);
        holder.reply.setVisibility(View.GONE);

        try{

            // When adminId is non-empty, the row uses the shop name and logo saved in SPUtils.
            // Otherwise it uses the replier's username and headIcon.
            if(!TextUtils.isEmpty(adminId)){

                holder.name.setText(SPUtils.getInstance().getString("shopName"));
                Glide.with(context).load(SPUtils.getInstance().getString("logo")).into(holder.avatar);

            }else{

                holder.name.setText(username);
                Glide.with(context).load(headIcon).into(holder.avatar);

            }

            // The full createDate is shown without splitting, unlike the comment list, which keeps
            // only the part before the first space.
            holder.time.setText(createDate);
            holder.desc.setText(content);

        }catch (Exception e){

            e.printStackTrace();

        }

        holder.msgIcon.setOnClickListener(view -> {

            notifyReply(position,view);

        });

        // Row taps reach the item click listener through notifyItemClick.
        holder.itemView.setOnClickListener(view -> {

            notifyItemClick(holder,position,view);

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Reuses item_marketing_circle_evaluate, so the ViewHolder below looks up the same ids as
        // the comment adapter's holder.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_circle_evaluate, parent,false);

        return new ViewHolder(view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CircularImage avatar;

        public TextView name,time,desc,reply;

        public ImageView msgIcon;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            avatar=itemView.findViewById(R.id.item_marketing_circle_evaluate_ci);
            name=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_name);
            desc=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_desc);
            time=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_time);
            reply=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_reply);
            msgIcon=itemView.findViewById(R.id.item_marketing_circle_evaluate_iv_msg);

        }

    }

}
