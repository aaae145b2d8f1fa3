/*
 * Shows the comments on a marketing circle post and lets the shop answer any of them from a
 * bottom-sheet dialog. Tapping a row's message icon opens the dialog for that comment. Sending
 * builds a MarketingCircleEvaluateReplyVo from the typed text, the comment id, the title set
 * through setTitle, and the shop and admin ids held in SPUtils. That object goes to
 * MarketingCircleEvaluateReplyImple, which reports back to this adapter as its listener. A
 * response with code "0" fires the refresh listener so the owner can reload the list. Any other
 * code shows the server message as a toast.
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

public class MarketingCircleEvaluateAdapter extends RecyclerView.Adapter<MarketingCircleEvaluateAdapter.ViewHolder> implements MarketingCircleEvaluateReplyListener {

    private Context context;
    private List<MarketingCircleEvaluateListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;

    private MarketingCircleEvaluateReplyImple marketingCircleEvaluateReplyImple;
    /**
     * Copied into every reply request. setTitle must be called before a reply is sent, or the
     * request carries null here.
     */
    private String title;

    /**
     * Null until setOnRefreshListener is called. In that case a successful reply updates nothing
     * on screen.
     */
    private OnRefreshListener onRefreshListener;

    public interface OnRefreshListener {

        void onRefresh();

    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

    }

    public MarketingCircleEvaluateAdapter(Context context, List<MarketingCircleEvaluateListModel.Data> itemList){

        this.context=context;
        this.itemList=itemList;

        // The presenter is created with this adapter as its listener, so getData, showError,
        // onRequestStart and onRequestFinish below are its callbacks.
        marketingCircleEvaluateReplyImple=new MarketingCircleEvaluateReplyImple(context,this);

    }

    /**
     * The clicked view is not used. Only the position decides which comment the dialog answers.
     */
    private void notifyReply(int position,View v){

        showReplyDialog(position);

    }

    /**
     * Calls the same listener in the same way as notifyItemClick. Because both pass itemView and
     * the position, the listener cannot tell a reply-label tap from a row tap.
     */
    private void notifyCommentClick(ViewHolder holder,int position,View v){

        if(onItemClickListener!=null){

            onItemClickListener.onItemClick(holder.itemView,position);

        }

    }

    private void notifyItemClick(ViewHolder holder,int position,View v){

        if(onItemClickListener!=null){

            onItemClickListener.onItemClick(holder.itemView,position);

        }

    }

    /**
     * Text that is empty after trimming is ignored, and the dialog stays open. Otherwise the
     * dialog is dismissed first, then the request is built and sent.
     */
    private void sendReply(EditText replyEdit,Dialog dialog,long commentId,View v){

        String content=replyEdit.getText().toString().trim();

        if(TextUtils.isEmpty(content)){

            return;

        }

        dialog.dismiss();

        // Both ids come from SPUtils storage rather than from the comment. Every reply made here
        // is therefore sent as the locally saved shop and admin.
        String shopId=SPUtils.getInstance().getString("shopId");
        String adminId=SPUtils.getInstance().getString("adminId");

        MarketingCircleEvaluateReplyVo marketingCircleEvaluateReplyVo=new MarketingCircleEvaluateReplyVo();
        marketingCircleEvaluateReplyVo.setAdminId(adminId);
        marketingCircleEvaluateReplyVo.setTitle(title);
        marketingCircleEvaluateReplyVo.setShopId(shopId);
        marketingCircleEvaluateReplyVo.setCommentId(commentId);
        marketingCircleEvaluateReplyVo.setContent(content);

        requestForCommentReply(marketingCircleEvaluateReplyVo);

        // Cleared after the request is handed to the presenter, while the dismissed dialog still
        // holds the view.
        replyEdit.setText("");

    }

    private void requestForCommentReply(MarketingCircleEvaluateReplyVo marketingCircleEvaluateReplyVo){

        marketingCircleEvaluateReplyImple.marketingCircleEvaluateReply(marketingCircleEvaluateReplyVo);

    }

    /**
     * The comment id is read once from the row at this position. The send handler captures it, so
     * every send from this dialog answers that comment.
     */
    private void showReplyDialog(int position){

        long commentId=itemList.get(position).getCommentId();

        // Inflated without a parent because the Dialog becomes the container when setContentView
        // is called.
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_community_reply,null);

        TextView sendView=contentView.findViewById(R.id.dialog_community_reply_tv_send);

        EditText replyEdit=contentView.findViewById(R.id.dialog_community_reply_et_content);

        Dialog dialog=new Dialog(context, R.style.ActionSheetDialogStyle);

        dialog.setContentView(contentView);

        // The window is available here because setContentView has already run. The settings below
        // must be applied before show.
        Window window = dialog.getWindow();

        window.setGravity(Gravity.BOTTOM);

        // MATCH_PARENT width, WRAP_CONTENT height and zero offsets, combined with BOTTOM gravity,
        // lay the dialog out as a full-width sheet along the bottom edge of the screen.
        final WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;

        window.setAttributes(params);

        dialog.show();

        // Each tap calls sendReply, which returns without closing the dialog while the text is
        // empty.
        sendView.setOnClickListener(view -> {

            sendReply(replyEdit,dialog,commentId,view);

        });

    }

    @Override
    public void getData(MarketingCircleEvaluateReplyModel marketingCircleEvaluateReplyModel) {

        // Calling equals on the literal avoids a NullPointerException when the code is null. Any
        // code other than "0", null included, shows the message and skips the refresh.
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

        // A single bind reads all five fields from the same item.
        String adminId=itemList.get(position).getAdminId();
        String username=itemList.get(position).getUsername();
        String headIcon=itemList.get(position).getHeadIcon();
        String content=itemList.get(position).getContent();
        String createDate=itemList.get(position).getCreateDate();

        try{

            // When adminId is non-empty, the row shows the shop name and logo stored in SPUtils.
            // Otherwise it shows the commenter's own username and headIcon.
            if(!TextUtils.isEmpty(adminId)){

                holder.name.setText(SPUtils.getInstance().getString("shopName"));
                Glide.with(context).load(SPUtils.getInstance().getString("logo")).into(holder.avatar);

            }else{

                holder.name.setText(username);
                Glide.with(context).load(headIcon).into(holder.avatar);

            }

            holder.desc.setText(content);
            // Keeps the text before the first space. If createDate is null, the exception is
            // caught and printed, and the time view keeps whatever text it already had.
            String time=createDate.split(" ")[0];
            holder.time.setText(time);

        }catch (Exception e){

            e.printStackTrace();

        }

        // Three tap targets are wired on each bind. The message icon opens the reply dialog. The
        // reply label and the whole row both go to the item click listener.
        holder.msgIcon.setOnClickListener(view -> {

            notifyReply(position,view);

        });

        holder.reply.setOnClickListener(view -> {

            notifyCommentClick(holder,position,view);

        });

        holder.itemView.setOnClickListener(view -> {

            notifyItemClick(holder,position,view);

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_circle_evaluate, parent,false);

        return new ViewHolder(view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CircularImage avatar;

        public TextView name,time,desc,reply;

        public ImageView msgIcon;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            // The same ids are looked up by MarketingCircleEvaluateReplyAdapter, which inflates
            // this layout too.
            avatar=itemView.findViewById(R.id.item_marketing_circle_evaluate_ci);
            name=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_name);
            desc=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_desc);
            time=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_time);
            reply=itemView.findViewById(R.id.item_marketing_circle_evaluate_tv_reply);
            msgIcon=itemView.findViewById(R.id.item_marketing_circle_evaluate_iv_msg);

        }

    }

}
