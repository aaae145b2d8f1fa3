/*
 * Lists goods picked for a flash-sale activity. Each row is a map giving name, image, goods
 * number, discount price, original stock and a spec list, and a nested SeckillGoodsSpecAdapter
 * shows that spec list inside the row. When the map also holds a seckill price, stock, account
 * limits and an activity id, the row works in edit mode: those values fill the edit fields and the
 * stock block is shown. Otherwise that block is hidden. Tapping the cancel icon removes the row
 * from the shared list at once, then asks the SeckillEditDelGoodsImple presenter to delete that
 * goods number under the activity id.
 */
package com.dorrotix.main.adapter.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.seckill.SeckillEditDelGoodsModel;
import com.dorrotix.main.presenter.seckill.delGoods.SeckillEditDelGoodsImple;
import com.dorrotix.main.presenter.seckill.delGoods.SeckillEditDelGoodsListener;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class SeckillGoodsAddAdapter extends RecyclerView.Adapter<SeckillGoodsAddAdapter.ViewHolder> implements SeckillEditDelGoodsListener{
    private Context context;
    /**
     * Kept by reference from the caller. The cancel icon removes entries from this list directly,
     * so the caller's list shrinks too.
     */
    private List<Map<String, Object>> itemList;
    private SeckillGoodsAddAdapter.OnItemClickListener onItemClickListener;
    private SeckillGoodsAddAdapter.OnItemSelectListener onItemSelectListener;
    /**
     * Read only when a row is bound and handed to that row's spec adapter. Call setCreate before
     * binding, or notify afterwards, for it to reach existing rows.
     */
    private boolean create = false;//商品增加
    private SeckillEditDelGoodsImple seckillEditDelGoodsImple;


    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

    public interface OnItemSelectListener{
        public void onItemSelectClick(View view, int position);
    }

    public SeckillGoodsAddAdapter(Context context, List<Map<String, Object>> itemList){
        this.context = context;
        this.itemList = itemList;
        // One presenter per adapter, reporting back to this adapter. Only the error callback acts
        // here.
        seckillEditDelGoodsImple = new SeckillEditDelGoodsImple(context,this);
    }

    //删除商品请求
    private void requestForDelGoods(String aid,String goodsNo){
        // Sends the activity id read at bind time together with the goods number. The result
        // arrives in the listener callbacks of this class.
        seckillEditDelGoodsImple.seckillEditDelGoods(aid,goodsNo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_goods_add,
                parent,false);
        return new SeckillGoodsAddAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int  position){
        String goodsName = (String) itemList.get(position).get("goodsName");
        String goodsImg = (String) itemList.get(position).get("goodsImg");
        String goodsNo = (String)itemList.get(position).get("goodsNo");
        // These two casts unbox, so a missing goodsDiscount or stockOldGoods key throws
        // NullPointerException here. That failure is outside the try below, unlike the edit-only
        // keys.
        double goodsDiscount = (Double) itemList.get(position).get("goodsDiscount");
        int stockOldGoods = (Integer) itemList.get(position).get("stockOldGoods");
        List goodsSpecList = (List)itemList.get(position).get("goodsSpecList");
        // Keeps its initial value unless the edit-mode block reads activityId.
        String aid ="";
        holder.tvName.setText(goodsName);
        holder.tvStock.setText("库存"+stockOldGoods);
        holder.tvDiscount.setText("¥"+ CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)));
        // All edit-mode keys are read before any field is set. A missing Double or Integer key, or
        // a wrongly typed value, jumps to the catch with no edit field touched. Example:
        // priceSeckill 9.9, goodsStock 50, accountGoods 2 and accountKilled 0 put the formatted
        // price in etSeckillAmount, "2" in etNum, "50" in etStock and "0" in etAccountKilled.
        try{
            double priceSeckill = (Double) itemList.get(position).get("priceSeckill");
            int goodsStock = (Integer) itemList.get(position).get("goodsStock");
            int accountGoods = (Integer)itemList.get(position).get("accountGoods");
            int accountKilled = (Integer) itemList.get(position).get("accountKilled");
            aid = (String)itemList.get(position).get("activityId");

            holder.etSeckillAmount.setText(CommUtil.getCurrencyFormt(String.valueOf(priceSeckill)));
            holder.etNum.setText(String.valueOf(accountGoods));
            holder.etStock.setText(String.valueOf(goodsStock));
            // Stock cannot be changed in edit mode, while price and the account limits stay
            // editable.
            holder.etStock.setEnabled(false);
            holder.etAccountKilled.setText(String.valueOf(accountKilled));
            holder.rlStock.setVisibility(View.VISIBLE);
        }catch (Exception e){
            //报异常说明不是活动编辑界面
            holder.rlStock.setVisibility(View.GONE);
        }

        // A new nested adapter and layout manager are made on every bind, so a recycled holder
        // always shows this row's spec list and the current create flag.
        Glide.with(context).load(goodsImg).into(holder.ivPic);
        //RecyclerView子项嵌套子项
        SeckillGoodsSpecAdapter adapter = new SeckillGoodsSpecAdapter(context, goodsSpecList);
        adapter.setCreate(create);
        holder.rvSpec.setLayoutManager(new LinearLayoutManager(context));
        holder.rvSpec.setAdapter(adapter);

        // Copied to a final local so the anonymous listener can capture it.
        String finalAid = aid;
        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地删除后发起删除请求
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is removed before the request is sent and without waiting for its
                // result. A failed request only shows a toast through showError, so the row stays
                // gone from the list.
                itemList.remove(currentPosition);
                // A tap before the full refresh has laid the rows out again is ignored.
                SeckillGoodsAddAdapter.this.notifyDataSetChanged();
                // goodsNo was read at bind time, so it still names the removed row after the list
                // has changed.
                requestForDelGoods(finalAid,goodsNo);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the bind-time position, not the live position that removal uses.
                    onItemClickListener.onItemClick(holder.itemView,position);
                }

            }
        });
    }

    @Override
    public int getItemCount(){
        return itemList.size();
    }

    public void setOnItemClickListener(SeckillGoodsAddAdapter.OnItemClickListener listener){this.onItemClickListener = listener;};
    public void setOnItemSelectListener(SeckillGoodsAddAdapter.OnItemSelectListener listener){
        this.onItemSelectListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvStock;
        public TextView tvDiscount;
        public ImageView ivCancel;
        public EditText etSeckillAmount;
        public EditText etNum;
        public EditText etAccountKilled;
        public EditText etStock;
        public RecyclerView rvSpec;
        public RelativeLayout rlStock;
        public ViewHolder(View view){
            super(view);
            rlStock = (RelativeLayout) view.findViewById(R.id.item_seckill_goods_add_rl_stock);
            ivCancel=(ImageView)view.findViewById(R.id.item_seckill_goods_add_iv_cancel);
            ivPic = (ImageView)view.findViewById(R.id.item_seckill_goods_iv_pic);
            tvName = (TextView)view.findViewById(R.id.item_seckill_goods_tv_name);
            tvStock = (TextView)view.findViewById(R.id.item_seckill_goods_tv_stock);
            tvDiscount = (TextView)view.findViewById(R.id.item_seckill_goods_tv_discount);
            rvSpec = (RecyclerView)view.findViewById(R.id.item_seckill_goods_add_rv_spec);
            etSeckillAmount = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_seckill_amount);
            etNum = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_num);
            etAccountKilled = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_account_killed);
            etStock = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_stock);
        }
    }


    /**
     * Affects only rows bound after this call.
     */
    public void setCreate(boolean isCreate){this.create = isCreate; }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String errorInfo) {
        // Errors reported by the presenter appear here as a short toast. Rows already removed are
        // not put back.
        Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getData(SeckillEditDelGoodsModel seckillEditDelGoodsModel) {

    }
}
