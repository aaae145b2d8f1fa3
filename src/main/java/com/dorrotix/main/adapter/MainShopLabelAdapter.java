/*
 * Shows numbered shop labels as one HTML-styled line per MainShopLabelData. Each line reads
 * "n、name：content", with the number and name in a fixed dark colour and the content in the
 * TextView's own colour. Row taps go to the optional OnItemClickListener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.shop.MainShopLabelData;

import java.util.List;

public class MainShopLabelAdapter extends RecyclerView.Adapter<MainShopLabelAdapter.ViewHolder> {

    private Context context;
    private List<MainShopLabelData> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public MainShopLabelAdapter(Context context, List<MainShopLabelData> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The label name and content are both read from the model at this position.
        String name = itemList.get(position).getLabelName();
        String content = itemList.get(position).getContent();
        // 1 + position is integer addition done before string concatenation, so position 0 gives
        // "1、" and position 2 gives "3、". Example: name "A" and content "B" at position 0 give
        // "<font color='#222222'>1、A：</font>B". Name and content are inserted as they are, so any
        // markup inside them is parsed by Html.fromHtml as well.
        holder.labelText.setText(Html.fromHtml(String.format("<font color='#222222'>%s：</font>%s", 1 + position + "、" +name, content)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_shop_label, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.item_tv) ;
        }
    }
}
