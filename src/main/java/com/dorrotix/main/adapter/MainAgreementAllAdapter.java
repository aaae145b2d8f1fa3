/*
 * Shows the full agreement list, one AgreementListModel.Data per row with the agreement name and
 * its update date. It uses the same main_item_agreement layout and view ids as
 * MainAgreementAdapter and differs only in the model type it reads. Row taps are forwarded to the
 * optional OnItemClickListener with the bound position.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.agreement.AgreementListModel;

import java.util.List;

public class MainAgreementAllAdapter extends RecyclerView.Adapter<MainAgreementAllAdapter.ViewHolder> {

    private Context context;
    private List<AgreementListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * getItemCount reads the stored list directly, so a null list fails on the first layout pass.
     */
    public MainAgreementAllAdapter(Context context, List<AgreementListModel.Data> itemList) {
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
        // The date text goes to the view unchanged; any formatting must happen in the model.
        String time = itemList.get(position).getUpdateDate();
        holder.timeText.setText(time);
        holder.contentText.setText(name);

        // The listener is set anew on every bind, replacing the one from the holder's previous
        // position.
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
        // Same layout as the signed-agreement list, so the two screens share one row appearance.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_agreement, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView timeText;

        /**
         * Views are looked up once per holder here, not on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.item_tv_time) ;
            contentText = (TextView) itemView.findViewById(R.id.item_tv_content) ;
            TextView stateText = (TextView) itemView.findViewById(R.id.item_tv_state) ;
        }
    }
}
