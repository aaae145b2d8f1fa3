/*
 * Shows goodsSpecName strings as a single-choice list: the selected row gets a red border and red
 * text, the others gray. Selection lives in isClicks, indexed by position. Tapping a row rebuilds
 * that list with only the tapped position true, refreshes every row and then calls the click
 * listener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogItemCDAdapter extends RecyclerView.Adapter<DialogItemCDAdapter.ViewHolder> {
    private List<Map<String,Object>> itemList;
    /**
     * Starts with one true entry, so position 0 is drawn as selected until a row is tapped.
     */
    private List<Boolean> isClicks;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DialogItemCDAdapter(Context context, List<Map<String,Object>> itemList) {
        super();
        this.context = context;
        this.itemList=itemList;


        isClicks=new ArrayList<Boolean>();
        isClicks.add(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_dialog_rv_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        for (int i = 0; i <this.itemList.size(); i++) {
            this.isClicks.add(false);
        }
        String goodsSpecName = (String) itemList.get(position).get("goodsSpecName");

        // The row's TextView is stored as the item view's tag, so code holding only itemView can
        // reach it through getTag.
        holder.itemView.setTag(holder.dialogItemText);

        if(isClicks.size()==0){

        }else {
            // By this point isClicks holds more entries than itemList, so indexing by position
            // cannot go out of range.
            if (isClicks.get(position)) {
                holder.dialogItemLayout.setBackgroundResource(R.drawable.bg_border_rec_red);
                holder.dialogItemText.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.dialogItemLayout.setBackgroundResource(R.drawable.bg_border_rectangle_gray);
                holder.dialogItemText.setTextColor(context.getResources().getColor(R.color.text_gray_9));

            }
        }
        holder.dialogItemText.setText(goodsSpecName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener sees the new
                // state.
                setSelectPosition(position);
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                    }
                }
        });
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout dialogItemLayout;
        public TextView dialogItemText;

        public ViewHolder(View view) {
            super(view);
            dialogItemLayout = view.findViewById(R.id.dialog_item_rl);
            dialogItemText = view.findViewById(R.id.dialog_item_tv);
        }
    }

    /**
     * Every flag becomes false and then one is set; position must be in 0..size-1, or set throws
     * IndexOutOfBoundsException.
     */
    public void setSelectPosition(int position){
        isClicks.clear();
        for (int i = 0; i <this.itemList.size(); i++) {
            isClicks.add(false);
        }
        isClicks.set(position,true);
        //重新刷新
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DialogItemCDAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }
}
