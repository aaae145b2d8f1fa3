/*
 * Lists goods as a single-choice picker: each row shows the image, name, stock, a price chosen by
 * goods kind, and a checkbox. positionSelect holds the selected index, and tapping either the
 * checkbox or the row sets it and rebinds every row, so only one box stays checked. Only a row tap
 * also notifies the outside listener. Callers read the choice through getPositionSelect and can
 * reset it with setPositionSelect.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class GoodsSurpriseAddAdapter extends RecyclerView.Adapter<GoodsSurpriseAddAdapter.ViewHolder> {
    private Activity context;
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;


    //点选的选项
    private int positionSelect=0;

    //实例化
    public GoodsSurpriseAddAdapter(Activity context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    //定义viewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox selectBox;  //选择框
        public ImageView picture;   //图片
        public TextView nameView;  //名称
        public TextView amountView;  //金额(积分)
        public TextView stockView;  //库存


        //实例化
        public ViewHolder(View view) {
            super(view);
            selectBox = view.findViewById(R.id.item_bm_checkbox_select);
            picture = view.findViewById(R.id.item_bm_iv_pic);
            nameView = view.findViewById(R.id.item_bm_tv_name);
            amountView = view.findViewById(R.id.item_bm_tv_amount);
            stockView = view.findViewById(R.id.item_bm_tv_stock);

        }
    }



    @Override
    public int getItemCount() {
        // One row per goods item; the list is used by reference.
        return itemList.size();
    }


    //选中商品Position
    public int getPositionSelect() {
        return positionSelect;
    }

    // 设置点击事件监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    //重置position使用
    public void setPositionSelect(int positionSelect){
        // Does not rebind, so the caller must notify the adapter for the checkboxes to change.
        this.positionSelect = positionSelect;
    }


    // 数据的绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //折扣价
        double goodsDiscount = itemList.get(position).getGoodsDiscount();
        //商品成本
        double goodsCost = itemList.get(position).getGoodsCost();
        //商品图片
        String goodsImg = itemList.get(position).getGoodsImg();
        //商品名称
        String goodsName = itemList.get(position).getGoodsName();
        //商品类型
        String goodsKind = itemList.get(position).getGoodsKind();
        //商品库存
        int goodsStock = itemList.get(position).getGoodsStock();
        //赋值
        holder.nameView.setText(goodsName);
        // %s formats the int stock, for example 5 gives "库存：5".
        holder.stockView.setText(String.format("库存：%s",goodsStock));
        // Null or NORMAL kinds show the discount price, and INTEGRAL shows the cost. Any other
        // kind shows no amount.
        if(goodsKind!=null && !goodsKind.equals(GoodsKind.NORMAL.name())){
            if(goodsKind.equals(GoodsKind.INTEGRAL.name())){
                holder.amountView.setText(String.format("¥%s",CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
            }else{
                holder.amountView.setText("");
            }
        }else{
            holder.amountView.setText(String.format("¥%s",CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        }
        //确定checkBox是否点选
        if(position == positionSelect){
            holder.selectBox.setChecked(true);
        }else{
            holder.selectBox.setChecked(false);
        }
        //赋值
        Glide.with(context)
                .load(goodsImg)  // 图片的网络地址
                .into(holder.picture);



        holder.selectBox.setOnClickListener(v -> {
            // The CheckBox toggles itself on click, but the rebind that follows sets it from
            // positionSelect again, so tapping the selected box cannot clear it. This path does
            // not call the item listener.
            this.selectItem(position,v);
        });


        //列表项的点击操作
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so a listener calling
                // getPositionSelect already sees this row.
                positionSelect=position;
                // Rebinds the whole list so the previously selected row gets unchecked.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });



    }

    // 创建视图
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the batch management row layout, whose ids the ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_management, parent, false);

        return new ViewHolder(view);
    }


    //点选框的点击-选中此商品
    private void selectItem(int position,View view) {
        positionSelect = position;
        notifyDataSetChanged();
    }


    //定义列表项的点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
