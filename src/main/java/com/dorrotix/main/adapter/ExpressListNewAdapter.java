/*
 * Shows shipping-fee templates in a RecyclerView, one row per ExpressListModel.Data entry, with
 * the template name, a mode label, and either a free-shipping label or a fee description.
 * setSelect turns on a selection mode that shows a round icon on every row, and the row at
 * positionSelect gets the checked image. Tapping that icon stores the new selection, rebinds all
 * rows and then reports the choice through OnItemSelectListener. Tapping elsewhere on the row goes
 * to OnItemClickListener instead. The list is kept by reference, so the caller edits it and then
 * calls a notify method.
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

public class ExpressListNewAdapter extends RecyclerView.Adapter<ExpressListNewAdapter.ViewHolder> {

    private Context context;
    /**
     * Assigned directly in the constructor and never copied; getItemCount and every bind read it
     * directly, so it must not be null.
     */
    private List<ExpressListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Only decides whether the icons show; it leaves positionSelect alone, so turning selection
     * off and on again shows the earlier choice.
     */
    private boolean select;
    /**
     * -1 matches no adapter position, so no row starts checked.
     */
    private int positionSelect = -1;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemSelectListener {
        public void onItemSelect(View view, int position);
    }

    public ExpressListNewAdapter(Context context, List<ExpressListModel.Data> itemList) {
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

    public void setOnItemSelectListener(final OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Does not redraw; the caller must notify the adapter for visible rows to change their icon.
     */
    public void setPositionSelect(int positionSelect){
        this.positionSelect = positionSelect;
    }

    /**
     * Like setPositionSelect, this takes effect only on the next bind.
     */
    public void setSelect(boolean select){
        this.select = select;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = itemList.get(position).getExpressName();
        int type = itemList.get(position).getExpressType();
        int freeNum = itemList.get(position).getFreeNum();
        String isFree = itemList.get(position).isFree();
        double firstFee = itemList.get(position).getFirstFee();
        double addFee = itemList.get(position).getAddFee();

        holder.nameText.setText(name);

        // Both branches set visibility, so a recycled row never keeps the icon state of the row it
        // showed before.
        if(!select){
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        else{
            holder.selectIcon.setVisibility(View.VISIBLE);
            // Example: with positionSelect 2, row 2 gets check_blue and rows 0, 1 and 3 get the
            // gray oval border.
            if(position == positionSelect)
                holder.selectIcon.setImageResource(R.drawable.check_blue);
            else
                holder.selectIcon.setImageResource(R.drawable.btn_bg_border_oval_gray);
        }

        // Type 0 gets the per-product mode label ("商品模式"); any other value, not just 1, gets the
        // whole-store label ("全店通用").
        if(type == 0){
            holder.typeText.setText("商品模式");
        }
        else{
            holder.typeText.setText("全店通用");
        }

        // Exact match on "Y" shows the free-shipping label; "y", "N" or any other string takes the
        // fee branch.
        if(isFree.equals("Y")){
            holder.addFeeText.setText("包邮");
        }
        else{
            // Example: with firstFee 5.0, addFee 2.0 and freeNum 3, "5.0" and "2.0" go through
            // CommUtil.getCurrencyFormt, and the sentence gives the initial amount, the extra fee
            // per additional piece, and a free-shipping quantity of 3.
            holder.addFeeText.setText(String.format("初始金额%s元，每增加一件，增加运费%s元，免邮量%s件",
                    CommUtil.getCurrencyFormt(String.valueOf(firstFee)),
                    CommUtil.getCurrencyFormt(String.valueOf(addFee)),
                    freeNum));
        }

        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSelectListener != null){
                    // The selection is stored before notifyDataSetChanged so the rebind checks
                    // only the tapped row, and the listener runs afterwards so it sees the new
                    // state. Without a select listener, a tap changes nothing.
                    positionSelect = position;
                    notifyDataSetChanged();
                    onItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });

        // A row tap leaves positionSelect unchanged; only the icon tap moves the selection.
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
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_list_new, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView addFeeText;
        public ImageView selectIcon;
        public TextView typeText;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            addFeeText = (TextView) itemView.findViewById(R.id.item_express_list_add_fee) ;
            selectIcon = (ImageView) itemView.findViewById(R.id.item_express_list_iv_select) ;
            typeText = (TextView) itemView.findViewById(R.id.item_express_list_tv_type) ;
            nameText = (TextView) itemView.findViewById(R.id.item_express_list_tv_name) ;
        }
    }
}
