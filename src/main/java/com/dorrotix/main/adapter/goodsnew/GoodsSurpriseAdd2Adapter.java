/*
 * Lists the specifications of one goods item, showing each spec's combined name, discounted price
 * and stock, and forwards row taps to an optional listener with the bound position. The adapter
 * keeps the caller's list by reference and inflates item_surprise_goods_add2 for every row.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class GoodsSurpriseAdd2Adapter extends RecyclerView.Adapter<GoodsSurpriseAdd2Adapter.ViewHolder> {
    private Activity context;
    private List<GoodsSpecListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;

    //实例化
    public GoodsSurpriseAdd2Adapter(Activity context, List<GoodsSpecListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;

    }

    //定义viewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView amountView;
        public TextView stockNameView;
        public TextView stockView;
        /**
         * These two input fields are looked up here but are not filled or read in this adapter.
         */
        EditText costEditView;
        EditText stockBankView;
        //实例化
        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.item_surprise_goods_add2_tv_name);
            amountView = view.findViewById(R.id.item_surprise_goods_add2_tv_amount);
            stockNameView = view.findViewById(R.id.item_surprise_goods_add2_tv_stock_name);
            stockView = view.findViewById(R.id.item_surprise_goods_add2_tv_stock);
            costEditView = view.findViewById(R.id.item_surprise_goods_add2_et_cost);
            stockBankView = view.findViewById(R.id.item_surprise_goods_add2_et_stock_shelf);

        }
    }



    @Override
    public int getItemCount() {
        // One row per spec; an empty list gives an empty RecyclerView.
        return itemList.size();
    }


    // 设置点击事件监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    // 数据的绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //规格折扣价
        double goodsSpecDiscount = itemList.get(position).getGoodsSpecDiscount();
        //规格
        String name1 = itemList.get(position).getGoodsSpecName();
        // The second spec name is optional and is added to the label only when it is non-empty.
        String name2 = itemList.get(position).getGoodsSpecName2();
        //库存
        int goodsSpecStock = itemList.get(position).getGoodsSpecStock();

        // 定义最终显示结果
        String finalResult=name1;
        // 检查name2是否为空，为空则显示name1，否则显示name1/name2
        if(!TextUtils.isEmpty(name2)){
            // For example, "Red" with "L" becomes "Red/L", while "Red" with an empty or null
            // second name stays "Red".
            finalResult=name1+"/"+name2;
        }


        //赋值
        holder.nameView.setText(finalResult);
        // The stock label reuses the combined spec name, for example "Red/L库存".
        holder.stockNameView.setText(finalResult+"库存");
        // %s formats the int stock directly, for example 12 gives "库存：12".
        holder.stockView.setText(String.format("库存：%s",goodsSpecStock));
        holder.amountView.setText(String.format("¥%s",CommUtil.getCurrencyFormt(String.valueOf(goodsSpecDiscount))));




        //列表项的点击操作
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });



    }

    // 创建视图
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_surprise_goods_add2, parent, false);

        return new ViewHolder(view);
    }

    //定义列表项的点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
