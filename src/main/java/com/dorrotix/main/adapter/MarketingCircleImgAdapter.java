/*
 * Shows a list of image URLs as thumbnails, each with a cancel icon that removes its URL from the
 * list. The constructor keeps the caller's list itself, so a removal made here also changes the
 * caller's list. setUpdate decides whether cancel icons appear on the next bind. The optional
 * click listener receives the tapped row view and its bound position.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class MarketingCircleImgAdapter extends RecyclerView.Adapter<MarketingCircleImgAdapter.ViewHolder> {

    private Context context;
    private List<String> itemList ;
    private OnItemSelectListener onItemSelectListener ;
    private OnItemClickListener onItemClickListener ;
    /**
     * When true, which is the default, each bound row shows its cancel icon; when false the icon
     * is gone, so rows cannot be removed from the screen.
     */
    private boolean update = true ;

    public MarketingCircleImgAdapter(Context context , List<String> itemList){
        this.context = context ;
        this.itemList = itemList ;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener ;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their icon state until
     * the adapter is notified of a change.
     */
    public void setUpdate(boolean update){
        this.update = update ;
    }

    @Override
    public void onBindViewHolder(MarketingCircleImgAdapter.ViewHolder holder, final int position) {

        String url = itemList.get(position) ;
        // Glide loads the URL into the thumbnail asynchronously, using the stored context for its
        // lifecycle.
        Glide.with(context).load(url).into(holder.picture);

        if(update){
            holder.cancel.setVisibility(View.VISIBLE);
        }else {
            holder.cancel.setVisibility(View.GONE);
        }

        // Removes the URL at the row's current position, then redraws every row so the
        // remaining items shift down by one.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than at bind time, because
                // earlier removals shift later items down; NO_POSITION means the holder is no
                // longer tied to an item, so nothing is removed.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                itemList.remove(currentPosition);
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the position captured when this row was last bound.
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public MarketingCircleImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_marketing_circle_img, parent, false);
        return new MarketingCircleImgAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * picture shows the loaded image; cancel is the remove icon whose visibility follows
         * update.
         */
        public ImageView picture,cancel ;

        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_marketing_circle_img_iv_pic);
            cancel = itemView.findViewById(R.id.item_marketing_circle_img_iv_cancel);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }

    public interface OnItemSelectListener{
        void onItemSelectClick(View view , int position);
    }
}
