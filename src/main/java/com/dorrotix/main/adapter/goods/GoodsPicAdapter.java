/*
 * Shows the goods media slots as image cells and a video cell, each either filled (state "0") or
 * an empty add slot. Each bind reads type, state and the media fields from the row's map and
 * toggles the picture, the video thumbnail, the delete icon and the add panel. setStock hides the
 * delete icon in every cell. Taps go to three optional listeners: delete on the icon, add on the
 * add panel and click on the row itself, each given the position captured at bind time.
 */
package com.dorrotix.main.adapter.goods;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class GoodsPicAdapter extends RecyclerView.Adapter<GoodsPicAdapter.ViewHolder> {

    private Activity context;
    /**
     * Each map needs "type" and "state" as String. A filled image also uses "img", and a filled
     * video uses "thumb" (Bitmap) or "coverURL".
     */
    private List<Map<String, Object>> itemList;

    /**
     * When true, the delete icon is hidden on every cell, filled ones included.
     */
    private boolean stock;
    public GoodsPicAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llAdd;
        public ImageView ivPic;
        public ImageView ivDelete;
        public TextView tvPicAdd;

        public RelativeLayout rlVideo;
        public ImageView ivVideoThumb;

        public ViewHolder(View v) {
            super(v);
            ivPic = v.findViewById(R.id.item_goods_pic_iv_pic);
            ivDelete = v.findViewById(R.id.item_goods_pic_iv_delete);
            llAdd = v.findViewById(R.id.item_goods_pic_ll);
            tvPicAdd = v.findViewById(R.id.item_goods_pic_tv_pic_add);

            rlVideo = v.findViewById(R.id.item_goods_pic_rl_video);
            SurfaceView surfaceView = v.findViewById(R.id.item_goods_pic_surface);
            ivVideoThumb = v.findViewById(R.id.item_goods_pic_iv_video_thumb);
            ImageView ivPlay = v.findViewById(R.id.item_goods_pic_iv_play);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_pic, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String type = (String) itemList.get(position).get("type");
        String state = (String) itemList.get(position).get("state");

        // Any type other than "img" is handled as the video cell.
        if (type.equals("img")) {

            holder.tvPicAdd.setText("1：1大小\n最多5张主图");

            // A filled image cell loads "img" through Glide; an empty one hides both the picture
            // and the video area, leaving room for the add panel.
            if (state.equals("0")) {

                String img = (String)itemList.get(position).get("img");

                holder.rlVideo.setVisibility(View.GONE);
                holder.ivPic.setVisibility(View.VISIBLE);
                Glide.with(context).load(img).into(holder.ivPic);
            } else {
                holder.rlVideo.setVisibility(View.GONE);
                holder.ivPic.setVisibility(View.GONE);
            }
        } else {

            holder.tvPicAdd.setText("1：1大小\n最多1个视频");

            // The video cell never shows the image view; its preview goes into ivVideoThumb
            // instead.
            holder.ivPic.setVisibility(View.GONE);

            if (state.equals("0")) {

                // If "thumb" holds a non-Bitmap value, the cast throws and is caught, so bitmap
                // stays null; a missing key also leaves it null.
                Bitmap bitmap = null;
                try {
                    bitmap = (Bitmap) itemList.get(position).get("thumb");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A local thumbnail is preferred; without one, the cover image is loaded from
                // coverURL through Glide.
                if (bitmap == null) {
                    String coverURL = (String) itemList.get(position).get("coverURL");
                    Glide.with(context).load(coverURL).into(holder.ivVideoThumb);
                } else {
                    holder.ivVideoThumb.setImageBitmap(bitmap);
                }
                holder.rlVideo.setVisibility(View.VISIBLE);

            } else {
                holder.rlVideo.setVisibility(View.GONE);
            }
        }

        // Applies to both types: filled cells show the delete icon and empty cells show the add
        // panel.
        if (state.equals("0")) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
        } else {
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
        }

        // Runs after the state check, so stock mode overrides the delete icon even on filled
        // cells.
        if (stock) {
            holder.ivDelete.setVisibility(View.GONE);
        }

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    // The position is the one captured at bind time, not looked up when the tap
                    // happens.
                    onItemDeleteListener.onItemDelete(holder.itemView, position);
                }
            }
        });

        holder.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAddListener != null) {
                    onItemAddListener.onItemAdd(holder.itemView, position);
                }
            }
        });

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

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    private OnItemAddListener onItemAddListener;

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.onItemAddListener = listener;
    }

    public interface OnItemAddListener {
        void onItemAdd(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows already bound keep their delete icon until they are bound again, so a refresh is needed
     * after changing this.
     */
    public void setStock(boolean stock) {
        this.stock = stock;
    }

}
