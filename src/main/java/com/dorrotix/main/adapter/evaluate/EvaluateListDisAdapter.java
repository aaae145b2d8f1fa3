/*
 * Binds each review record, a map of string keys to values, to one row of
 * R.layout.item_evaluate_list_dis: reviewer name and avatar, text, date, star rating, an optional
 * shop reply and up to three review images. onBindViewHolder reads every field from itemList by
 * key. It then builds a fresh three-entry image list and hands it to a nested RecyclerView through
 * EvaluateImageListAdapter. Row taps go to whatever OnItemClickListener was last passed to
 * setOnItemClickListener; the listener is checked at tap time, so it may be set before or after
 * binding.
 */
package com.dorrotix.main.adapter.evaluate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.CircularImage;
import com.dorrotix.main.view.RatingBar;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateListDisAdapter extends RecyclerView.Adapter<EvaluateListDisAdapter.ViewHolder> {

    /**
     * Used for Glide loads and for the nested image adapter, and kept for the adapter's lifetime.
     */
    private Context context;
    /**
     * The caller's list is stored by reference and read by index, so changes to it show only after
     * a notify call.
     */
    private List<Map<String, Object>> itemList;
    private EvaluateListDisAdapter.OnItemClickListener onItemClickListener;

    /**
     * Replaced with a new list on every bind, so after binding it refers only to the images of the
     * most recently bound row.
     */
    private List<Map<String, Object>> itemImageList;

    public EvaluateListDisAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public EvaluateListDisAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_list_dis, parent, false);
        return new EvaluateListDisAdapter.ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EvaluateListDisAdapter.ViewHolder holder, final int position) {

        itemImageList = new ArrayList<>();

        // Each value is cast on read: a value of another type throws ClassCastException, and a
        // missing key gives null for these strings.
        String username = (String)itemList.get(position).get("username");

        String anonymous = (String)itemList.get(position).get("anonymous");

        String avatar = (String)itemList.get(position).get("avatar");

        String content = (String)itemList.get(position).get("content");

        String reply = (String)itemList.get(position).get("reply");

        String createDate = (String)itemList.get(position).get("createDate");

        // Unboxing throws NullPointerException if goodsAssess is missing, and ClassCastException
        // if it is not an Integer.
        int goodsAssess = (Integer)itemList.get(position).get("goodsAssess");

        List<String> itemImageNames = new ArrayList<>();
        String img1 = (String)itemList.get(position).get("img1");
        String img2 = (String)itemList.get(position).get("img2");
        String img3 = (String)itemList.get(position).get("img3");

        // There are always exactly three entries, in the order img1, img2, img3. Null names are
        // passed through unchanged, so EvaluateImageListAdapter decides how an absent image is
        // handled.
        itemImageNames.add(img1);
        itemImageNames.add(img2);
        itemImageNames.add(img3);

        for (String imgName : itemImageNames) {
            Map<String, Object> oneImg = new HashMap<>();
            oneImg.put("img", imgName);
            itemImageList.add(oneImg);
        }

        EvaluateImageListAdapter imageListAdapter = new EvaluateImageListAdapter(context,itemImageList);
        // A new adapter and a two-column vertical layout manager are set on every bind, so a
        // recycled holder does not keep the previous row's images. Three images lay out as two in
        // the first row and one below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        holder.rvImages.setLayoutManager(staggeredGridLayoutManager);
        holder.rvImages.setAdapter(imageListAdapter);

        holder.tvName.setText(CommUtil.addUser(username));

        holder.tvContent.setText(content);
        holder.tvTime.setText(createDate);
        // A missing reply hides the reply line rather than showing the text "null" after the prefix.
        holder.tvReply.setVisibility(reply == null ? View.GONE : View.VISIBLE);
        holder.tvReply.setText("店家回复："+reply);

        Glide.with(context).load(avatar).into(holder.ivHead);
        // The int rating widens to float, e.g. 4 becomes 4.0f.
        holder.ratingBar.setStar(Float.valueOf(goodsAssess));

        //为每一个Item绑定监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured at bind time, so after inserts or removals the reported
                    // index stays stale until the row is rebound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage ivHead;
        public TextView tvName,tvContent,tvTime,tvReply;
        public RatingBar ratingBar;
        public RecyclerView rvImages;
        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.item_evaluate_list_tv_name);
            tvContent = (TextView) view.findViewById(R.id.item_evaluate_list_tv_content);
            tvTime = (TextView) view.findViewById(R.id.item_evaluate_list_tv_time);
            tvReply = (TextView) view.findViewById(R.id.item_evaluate_list_tv_reply);
            ratingBar = (RatingBar) view.findViewById(R.id.item_evaluate_list_rating_bar);

            rvImages = (RecyclerView) view.findViewById(R.id.item_evaluate_list_rv);

            ivHead = (CircularImage) view.findViewById(R.id.item_evaluate_list_head);

        }
    }

    //自定义监听器
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(EvaluateListDisAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
