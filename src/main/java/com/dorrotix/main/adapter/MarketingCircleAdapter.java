/*
 * Renders marketing circle posts as cards. Each card shows the title, the review status, an HTML
 * body in a read-only RichEditor, a Glide-loaded cover, share, comment and praise counts, the day
 * part of the creation date and a listing-state label. The review code checkState decides whether
 * the status layout or the remark is visible. Taps on a card go through notifyItemClick to the
 * optional listener with the bound position.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.qzb.richeditor.RE;
import cn.qzb.richeditor.RichEditor;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketingcircle.MarketingCirclePageModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class MarketingCircleAdapter extends RecyclerView.Adapter<MarketingCircleAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is the caller's own reference. Items are read by position on every bind, so later
     * changes show after the caller notifies the adapter.
     */
    private List<MarketingCirclePageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

    }

    public MarketingCircleAdapter(Context context, List<MarketingCirclePageModel.Data.X> itemList){

        this.context=context;
        this.itemList=itemList;

    }

    /**
     * The clicked view v is not forwarded. The listener always receives the row's itemView and the
     * position captured at bind time.
     */
    private void notifyItemClick(ViewHolder holder,int position,View v){

        if(onItemClickListener!=null){

            onItemClickListener.onItemClick(holder.itemView,position);

        }

    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list.
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String title=itemList.get(position).getTitle();
        String content=itemList.get(position).getContent();
        String contentImg1=itemList.get(position).getContentImg1();
        String state=itemList.get(position).getState();
        String checkState=itemList.get(position).getCheckState();
        String remark=itemList.get(position).getRemark();

        int shareNum=itemList.get(position).getShareNum();
        int commentNum=itemList.get(position).getCommentNum();
        String createDate=itemList.get(position).getCreateDate();
        int praiseNum=itemList.get(position).getPraiseNum();

        holder.title.setText(title);

        // Three review codes are handled. "0" hides both the status layout and the remark. "2"
        // shows only the status layout. "3" shows only the remark, with the remark text placed
        // after a fixed label. Any other code changes neither view in this call.
        if(checkState.equals("0")){

            holder.statusLayout.setVisibility(View.GONE);
            holder.remark.setVisibility(View.GONE);

        }else if(checkState.equals("2")){

            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.remark.setVisibility(View.GONE);

        }else if(checkState.equals("3")){

            holder.statusLayout.setVisibility(View.GONE);
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("拒绝理由："+remark);

        }

        // RE wraps the RichEditor held in holder.content. The HTML is loaded and then styled with
        // text size 1, gray text on a white background. Editing is turned off so the body only
        // displays.
        RE re=RE.Companion.getInstance(holder.content);
        re.setHtml(content);
        re.setTextSize(1);

        re.setTextColor(Color.GRAY);
        re.setEditable(false);
        re.setTextBackgroundColor(Color.WHITE);

        // Glide loads contentImg1 into the cover asynchronously, using the adapter's context
        // rather than the parent's.
        Glide.with(context).load(contentImg1).into(holder.cover);

        // Each count is joined directly to a fixed suffix with no space between them. For example,
        // shareNum 12 becomes "12" followed by the suffix.
        holder.forward.setText(shareNum+"转发");

        holder.evaluate.setText(commentNum+"评论");

        holder.like.setText(praiseNum+"点赞");

        // Keeps only the text before the first space, so "d t" shows as "d". A null createDate, or
        // one made only of spaces (where split returns an empty array), throws. The catch then
        // sets the raw value instead.
        try {

            String time=createDate.split(" ")[0];
            holder.time.setText(time);

        }catch (Exception e){

            holder.time.setText(createDate);

        }

        // Only state "0" shows the fixed label. Every other state sets empty text, so a recycled
        // card does not keep the label from its previous post.
        if(state.equals("0")){

            holder.state.setText("下架中");

        }else{

            holder.state.setText("");

        }

        // A new listener is set on each bind, so a recycled holder reports its newest position.
        holder.itemView.setOnClickListener(view -> {

            notifyItemClick(holder,position,view);

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_circle, parent,false);

        return new ViewHolder(view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public TextView title,forward,evaluate,remark,like,time,state;

        public RichEditor content;

        public RelativeLayout statusLayout;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            cover=itemView.findViewById(R.id.item_marketing_circle_iv_pic);
            title=itemView.findViewById(R.id.item_marketing_circle_tv_name);
            content=itemView.findViewById(R.id.item_marketing_circle_tv_desc);

            forward=itemView.findViewById(R.id.item_marketing_circle_forward);
            evaluate=itemView.findViewById(R.id.item_marketing_circle_evaluate);

            remark=itemView.findViewById(R.id.item_marketing_circle_remark);
            statusLayout=itemView.findViewById(R.id.item_marketing_circle_rl);

            like=itemView.findViewById(R.id.item_marketing_circle_like);
            time=itemView.findViewById(R.id.item_marketing_circle_time);

            state=itemView.findViewById(R.id.item_marketing_circle_state);

        }

    }

}
