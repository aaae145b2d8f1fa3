/*
 * Shows logistics tracking events as a timeline of rows, each event a Map with "acceptStation" and
 * "acceptTime" string values. Row 0 is drawn in green. Each ViewHolder records the text colours,
 * line background and icon its layout was inflated with. onBindViewHolder restores those whenever
 * a recycled holder binds any other position. Row taps go to an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class LogisticsDetailsAdapter extends RecyclerView.Adapter<LogisticsDetailsAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public LogisticsDetailsAdapter(Context context, List<Map<String, Object>> itemList) {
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
        // Both values are cast to String, so a value of another type throws ClassCastException,
        // and a missing key gives null.
        String state = (String) itemList.get(position).get("acceptStation");
        String time = (String) itemList.get(position).get("acceptTime");

        // Row 0 is treated as the latest event and drawn with green text, line and dot. No other
        // row gets back the colours its layout was inflated with.
        if(position == 0){
            holder.stateText.setTextColor(context.getResources().getColor(R.color.bg_btn_green));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.bg_btn_green));
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.bg_btn_green));
            holder.iconView.setImageResource(R.drawable.bg_oval_green);
        } else {
            // Rows other than 0 get back the defaults captured in the holder, so a holder that
            // once showed row 0 does not stay green after it is reused further down.
            holder.stateText.setTextColor(holder.stateTextColors);
            holder.timeText.setTextColor(holder.timeTextColors);
            // newDrawable builds a fresh Drawable from the shared constant state on each bind, so
            // no single Drawable instance is shared between views. A line that had no background,
            // or whose background gave no constant state, ends up with none.
            holder.lineView.setBackgroundDrawable(holder.lineBackgroundState == null ? null : holder.lineBackgroundState.newDrawable());
            // This is the same Drawable instance the ImageView held at creation, and it goes back
            // only into this holder's own ImageView.
            holder.iconView.setImageDrawable(holder.iconDrawable);
        }

        holder.stateText.setText(state);
        holder.timeText.setText(time);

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_details, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stateText;
        public TextView timeText;
        public ImageView iconView;
        public View lineView;
        /**
         * These four fields are captured once in the constructor, before any bind can change the
         * views, and they are read only when binding rows after the first.
         */
        private ColorStateList stateTextColors;
        private ColorStateList timeTextColors;
        private Drawable.ConstantState lineBackgroundState;
        private Drawable iconDrawable;

        public ViewHolder(View itemView) {
            super(itemView);
            stateText = (TextView) itemView.findViewById(R.id.item_logistics_tv_state) ;
            timeText = (TextView) itemView.findViewById(R.id.item_logistics_tv_time) ;
            iconView = (ImageView) itemView.findViewById(R.id.item_logistics_iv) ;
            lineView = (View) itemView.findViewById(R.id.item_logistics_line) ;
            // getTextColors returns the whole ColorStateList, so state-dependent colours (pressed,
            // disabled) come back too, not just a single colour.
            stateTextColors = stateText.getTextColors();
            timeTextColors = timeText.getTextColors();
            // getConstantState can return null for some drawables; lineBackgroundState is then
            // null and the line is restored with no background.
            lineBackgroundState = lineView.getBackground() == null ? null : lineView.getBackground().getConstantState();
            iconDrawable = iconView.getDrawable();
        }
    }
}
