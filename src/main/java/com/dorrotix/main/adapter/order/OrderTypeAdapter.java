/*
 * Lists order types as selectable chips, marking the chip at mPosition with a blue border and the
 * rest with a gray fill. A tap stores the tapped position, rebinds every row so the border moves,
 * and then calls the optional listener with the row view and its position. mPosition starts at 0,
 * so the first chip is marked until it is changed, and setmPosition by itself does not refresh the
 * list.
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
import com.dorrotix.main.model.enumE.OrderTypeScreenOut;

import java.util.List;

public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {
    private Context context;
    private List<OrderTypeScreenOut> itemList;
    private OnItemClickListener onItemClickListener;
    private int mPosition;

    public OrderTypeAdapter(Context context, List<OrderTypeScreenOut> itemList) {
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

    /**
     * Does not redraw. Call notifyDataSetChanged afterwards when changing the selection from
     * outside a tap.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(itemList.get(position).getTitle());
        // The background is set in both branches because holders are recycled. Leaving one branch
        // out would let a reused row keep an earlier highlight.
        if (mPosition == position) {
            holder.containerLayout.setBackgroundResource(R.drawable.bg_border_rec_blue1_5);
        } else {
            holder.containerLayout.setBackgroundResource(R.drawable.bg_solid_rec_gray1_5);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order matters here: the selection is updated and the redraw is requested before
                // the listener runs. A null listener just skips the callback.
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
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_type_text, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_tv);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl);
        }
    }
}
