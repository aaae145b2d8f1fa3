/*
 * Shows the user's signed agreements, one MyAgreementListModel.Data.SignTrueAgreement per row,
 * with the agreement name and its update date, using the main_item_agreement layout shared with
 * MainAgreementAllAdapter. The list is kept by reference, and taps on a row go to the optional
 * OnItemClickListener with the position it was bound at.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.agreement.MyAgreementListModel;

import java.util.List;

public class MainAgreementAdapter extends RecyclerView.Adapter<MainAgreementAdapter.ViewHolder> {

    private Context context;
    private List<MyAgreementListModel.Data.SignTrueAgreement> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * The list is stored as given and getItemCount calls size() on it, so it must not be null.
     */
    public MainAgreementAdapter(Context context, List<MyAgreementListModel.Data.SignTrueAgreement> itemList) {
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
        String name = itemList.get(position).getAgreementName();
        // The update date string is shown exactly as the model returns it, with no parsing or
        // formatting.
        String time = itemList.get(position).getUpdateDate();
        holder.timeText.setText(time);
        holder.contentText.setText(name);

        // position is captured when the row is bound, so the listener gets the index from the last
        // bind of this holder.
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
        // Inflates with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_agreement, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView timeText;

        /**
         * Only the time and content views are kept; binding never touches the state view in the
         * layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.item_tv_time) ;
            contentText = (TextView) itemView.findViewById(R.id.item_tv_content) ;
            TextView stateText = (TextView) itemView.findViewById(R.id.item_tv_state) ;
        }
    }
}
