/*
 * Lists shipping options, each with its name, a fee description and a single-selection marker
 * driven by positionSelect. A tap on the marker or on the row stores the new position, redraws
 * every row and then notifies the listener; without a listener a tap changes nothing. setStock
 * hides the markers entirely.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.express.ExpressListModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class ExpressListAdapter extends RecyclerView.Adapter<ExpressListAdapter.ViewHolder> {
    private List<ExpressListModel.Data> itemList;
    private Context context;
    /**
     * When true, markers are hidden and positionSelect is ignored while binding.
     */
    private boolean stock;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 0, so the first row shows as checked until setPositionSelect or a tap changes
     * it.
     */
    private int positionSelect;

    public ExpressListAdapter(Context context, List<ExpressListModel.Data> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_express_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(stock){
            holder.selectImage.setVisibility(View.INVISIBLE);
        }else{
            if(position==positionSelect){
                holder.selectImage.setImageResource(R.drawable.check_blue);

            }else{
                holder.selectImage.setImageResource(R.drawable.btn_bg_border_oval_gray);
            }
        }
        String expressName = itemList.get(position).getExpressName();
        String free = itemList.get(position).isFree();
        double firstFee = itemList.get(position).getFirstFee();
        double addFee = itemList.get(position).getAddFee();
        holder.selectText.setText(expressName);
        // Only exactly "Y" means free shipping; any other value shows the first-fee plus
        // additional-fee text.
        if(free.equals("Y")){
            holder.addFeeView.setText("包邮");
        }else{
            // Both fees are turned into strings and passed through CommUtil.getCurrencyFormt
            // before being inserted.
            holder.addFeeView.setText(String.format("初始%s元+叠加%s元",CommUtil.getCurrencyFormt(String.valueOf(firstFee)),CommUtil.getCurrencyFormt(String.valueOf(addFee))));
        }

        // Same handling as the row click below, so tapping either the marker or the row selects
        // it.
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    updatePositionSelect(position);
                    // A full refresh is needed because the previously checked row must also redraw
                    // with the unchecked image.
                    notifyDataSetChanged();
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知触发条目的点击事件
                // 获取接口实现类对象，调用接口方法
                if (getOnItemClickListener() != null) {
                    updatePositionSelect(position);
                    notifyDataSetChanged();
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
        public ImageView selectImage;
        public TextView selectText;
        public TextView addFeeView;

        public ViewHolder(View view) {
            super(view);
            addFeeView = view.findViewById(R.id.item_express_list_add_fee);
            selectImage = view.findViewById(R.id.item_express_list_iv_select);
            selectText = view.findViewById(R.id.item_express_list_tv_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener getOnItemClickListener(){
        return this.onItemClickListener;
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen change only after they are bound
     * again.
     */
    public void setStock(boolean stock) {
        this.stock = stock;
    }

    /**
     * Sets the selection without notifying the adapter; the caller must refresh for the change to
     * show.
     */
    public void setPositionSelect(int postionSelect){
        this.positionSelect = postionSelect;
    }

    private int updatePositionSelect(int postionSelect){
        return this.positionSelect = postionSelect;
    }

}
