/*
 * Lists the projects of an e-card, taken from ECardListModel.Data.Cardinformatioproject, as
 * one-line rows in item_e_card_details_project. Each row joins the project name, a bar, and the
 * count followed by the unit character, so a project with frequency 3 reads name | 3次. Clicks go
 * to an optional OnItemClickListener with the bound position. Without a listener, a click does
 * nothing.
 */
package com.dorrotix.main.adapter.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel;

import java.util.List;

public class ECardDetailsProjectAdapter extends RecyclerView.Adapter<ECardDetailsProjectAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes to this list need a notify call on the adapter before the next
     * layout.
     */
    private List<ECardListModel.Data.Cardinformatioproject> itemList;
    private OnItemClickListener onItemClickListener;

    public ECardDetailsProjectAdapter(Context context, List<ECardListModel.Data.Cardinformatioproject> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ECardDetailsProjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_card_details_project, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ECardDetailsProjectAdapter.ViewHolder holder, int position) {
        String projectName = itemList.get(position).getProjectName();
        int projectNum = itemList.get(position).getProjectFrequency();
        holder.textView.setText(projectName + " | " + projectNum + "次");

        // Each bind sets a new listener, replacing the one from the holder's previous row. The
        // listener reports the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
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
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    //リスナー
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
