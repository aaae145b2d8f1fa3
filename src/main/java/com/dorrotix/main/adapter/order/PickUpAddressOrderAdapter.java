/*
 * Shows pick-up addresses as a single-choice list, using the address string of each
 * PickUpAddressPageModel.Data.X entry. The row at mPosition gets a red border and red text, and
 * the others get a gray border and gray text. Tapping a row makes it the selection, rebinds all
 * rows so only that row stays red, and then notifies the optional listener. The selection starts
 * at 0, and setmPosition alone does not redraw.
 */
package com.dorrotix.main.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.decorate.PickUpAddressPageModel;

import java.util.List;

public class PickUpAddressOrderAdapter extends RecyclerView.Adapter<PickUpAddressOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference. getItemCount reads its current size, so changes to this list need a
     * notify call before they show.
     */
    private List<PickUpAddressPageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    private int mPosition;

    public PickUpAddressOrderAdapter(Context context, List<PickUpAddressPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = itemList.get(position).getAddress();
        // Each branch sets both the background and the text colour, because a recycled holder
        // keeps whatever the previous row left.
        if (mPosition == position) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_border_rec_red);
            holder.addressView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.item_border_bg_gray);
            holder.addressView.setTextColor(context.getResources().getColor(R.color.text_gray_9));
        }
        holder.addressView.setText(content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection and redraw happen before the listener call. A null listener just
                // skips the callback.
                setmPosition(position);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_rv_text, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView addressView;

        /**
         * Looks up both views once per holder, so binding does not search the view tree each time.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.dialog_item_rl);
            addressView = (TextView) itemView.findViewById(R.id.dialog_item_tv);
        }
    }
}
