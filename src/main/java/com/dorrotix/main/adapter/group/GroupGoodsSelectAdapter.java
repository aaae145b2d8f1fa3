/*
 * Each row of item_group_select is filled from a string-keyed map and shows an image, the name, a
 * formatted discount price, the stock and a checkbox. Tick state is recorded in checkedGoodsNos by
 * goodsNo rather than by position, and every bind reads the checkbox back from that list. A
 * checkbox tap first updates the list and then calls the select listener, while a tap elsewhere on
 * the row calls the click listener. The item list belongs to the caller and is read live.
 */
package com.dorrotix.main.adapter.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods rows with a checkbox; the adapter keeps the goodsNo of the ticked rows to rebind their
 * checkboxes and reports taps through its two listeners.
 */
public class GroupGoodsSelectAdapter extends RecyclerView.Adapter<GroupGoodsSelectAdapter.ViewHolder> {
    private Context context;
    private List<Map<String,Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Holds goodsNo values, not positions, so ticks stay with the goods when holders are reused.
     * It starts empty with each adapter instance, so a new adapter shows nothing ticked.
     */
    private List<String> checkedGoodsNos = new ArrayList<>();
    public GroupGoodsSelectAdapter(Context context,List<Map<String,Object>> itemList){
        super();
        this.context=context;
        this.itemList=itemList;
    }
    // 适配器自定义事件接口
    public interface OnItemClickListener {
        //点击
        void onItemClick(View view, int position);
    }
    public interface OnItemSelectListener {
        //点击选中
        void onItemSelect(View view, int position);
    }

    //自定义事件监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener= listener;
    }
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener= listener;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    //绑定布局
    @Override
    public GroupGoodsSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_select,parent,false);
        return new GroupGoodsSelectAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupGoodsSelectAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Map values are cast directly. goodsAmount and goodsDiscount must be stored as Double and
        // goodsStock as Integer, or the cast throws ClassCastException, and a missing number
        // throws NullPointerException.
        double goodsAmount=(double) itemList.get(position).get("goodsAmount");
        double goodsDiscount=(double) itemList.get(position).get("goodsDiscount");
        final String goodsNo=(String) itemList.get(position).get("goodsNo");
        final String goodsImg=(String) itemList.get(position).get("goodsImg");
        final String goodsName=(String) itemList.get(position).get("goodsName");
        final int goodsStock=(int) itemList.get(position).get("goodsStock");
        final String isShelf=(String) itemList.get(position).get("isShelf");

        holder.nameText.setText(goodsName);
        // The discount double is turned to text first (12.5 becomes "12.5") and passed to
        // CommUtil.getCurrencyFormt, and the result is prefixed with ¥.
        holder.discountText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        // Plain concatenation, e.g. goodsStock 30 gives "库存：30".
        holder.stockText.setText("库存："+goodsStock);
        // Glide ties the load to the adapter's context and clears any earlier request on the same
        // ImageView, so a reused holder does not end up showing the previous row's image.
        Glide.with(context)
                .load(goodsImg)
                .into(holder.picImage);

        // Rebound from checkedGoodsNos, or a recycled holder would keep the tick of its previous row.
        holder.selectCheckBox.setChecked(checkedGoodsNos.contains(goodsNo));
        //复选框事件
        holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the new state: ticking adds goodsNo and unticking removes it.
                if(holder.selectCheckBox.isChecked()){
                    checkedGoodsNos.add(goodsNo);
                }else {
                    // remove drops only the first entry equal to goodsNo, compared with equals.
                    checkedGoodsNos.remove(goodsNo);
                }
                // Called for both ticks and unticks, after checkedGoodsNos already reflects the
                // change.
                if(onItemSelectListener != null){
                    onItemSelectListener.onItemSelect(holder.itemView, position);
                }
            }
        });
        //行点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row outside the checkbox leave the tick state and checkedGoodsNos
                // unchanged.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
    //绑定视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;
        public TextView nameText;
        public TextView discountText;
        public TextView  stockText;
        public CheckBox selectCheckBox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picImage =  itemView.findViewById(R.id.item_gcs_iv_pic);
            nameText  =  itemView.findViewById(R.id.item_gcs_tv_name);
            discountText=  itemView.findViewById(R.id.item_gcs_tv_discount);
            stockText=  itemView.findViewById(R.id.item_gcs_tv_stock);
            selectCheckBox =  itemView.findViewById(R.id.item_gcs_checkbox_select);

        }

    }

}
