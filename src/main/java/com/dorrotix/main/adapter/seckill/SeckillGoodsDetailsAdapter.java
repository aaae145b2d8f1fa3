/*
 * Shows the goods of an existing flash-sale activity without allowing edits. It reuses the
 * add-goods row layout, hides the cancel icon and always shows the stock block. Each row comes
 * from a typed SecKillGood model rather than a map. Its prices and counts fill the edit fields,
 * which are then made unfocusable. Each spec is copied field by field into a SeckillGoodsSpecVo so
 * the SeckillGoodsSpecAdapter that SeckillGoodsAddAdapter also uses can show it with editing
 * turned off. A row without specs has its nested adapter cleared, so a recycled holder drops the
 * specs of the row it showed before. Row taps go to an optional listener with the bind-time
 * position.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel;
import com.dorrotix.main.model.seckill.SeckillGoodsSpecVo;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SeckillGoodsDetailsAdapter extends RecyclerView.Adapter<SeckillGoodsDetailsAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference. getItemCount and every bind read this list directly, so the adapter must
     * be notified after the caller changes it.
     */
    private List<SeckillActivityDetailsModel.Data.SecKillGood> itemList;
    private SeckillGoodsDetailsAdapter.OnItemClickListener onItemClickListener;
    private SeckillGoodsDetailsAdapter.OnRefresh onRefresh;

    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
    public interface OnRefresh{
        public void onRefresh();
    }

    public SeckillGoodsDetailsAdapter(Context context, List<SeckillActivityDetailsModel.Data.SecKillGood> itemList){
        this.context = context;
        this.itemList = itemList;

    }

    @NonNull
    @Override
    public SeckillGoodsDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_goods_add,
                parent,false);
        return new SeckillGoodsDetailsAdapter.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImg = itemList.get(position).getGoodsImg();
        // goodsAmount fills the price label, which the add adapter fills from goodsDiscount
        // instead.
        double goodsAmount = itemList.get(position).getGoodsAmount();
        double priceSeckill = itemList.get(position).getPriceSeckill();
        int stockOldGoods = itemList.get(position).getStockOldGoods();
        // stockOldGoods labels the row, while stockGoods fills the stock edit field. The add
        // adapter makes the same split using goodsStock.
        int stockGoods = itemList.get(position).getStockGoods();
        int accountGoods = itemList.get(position).getAccountGoods();
        int accountKilled = itemList.get(position).getAccountKilled();
        List<SeckillActivityDetailsModel.Data.SecKillGood.Spec> specs = itemList.get(position).getSpecs();

        // INVISIBLE keeps the icon's space, so the rest of the row keeps its place.
        holder.ivCancel.setVisibility(View.INVISIBLE);
        // Always shown here, because every row carries activity figures.
        holder.rlStock.setVisibility(View.VISIBLE);
        holder.tvName.setText(goodsName);
        holder.tvStock.setText("库存"+stockOldGoods);
        holder.tvDiscount.setText("¥"+CommUtil.getCurrencyFormt(String.valueOf(goodsAmount)));

        holder.etSeckillAmount.setText(CommUtil.getCurrencyFormt(String.valueOf(priceSeckill)));
        holder.etNum.setText(String.valueOf(accountGoods));
        holder.etAccountKilled.setText(String.valueOf(accountKilled));
        holder.etStock.setText(String.valueOf(stockGoods));
        Glide.with(context).load(goodsImg).into(holder.ivPic);
        // Making the four fields unfocusable stops text input while they still show the values.
        holder.etSeckillAmount.setFocusable(false);
        holder.etNum.setFocusable(false);
        holder.etAccountKilled.setFocusable(false);
        holder.etStock.setFocusable(false);
        // A null spec list and an empty one are treated alike: rvSpec's adapter is cleared in
        // this bind.
        if(specs==null||specs.isEmpty()){
            //没有规格时清除规格适配器
            holder.rvSpec.setAdapter(null);
        }
        else{
            // A new list of SeckillGoodsSpecVo objects is built on every bind, and the model's
            // Spec objects are not passed on.
            List<SeckillGoodsSpecVo> specVoList = new ArrayList<>();
            // All fourteen Spec fields are copied one to one, and a Spec field not copied here
            // never reaches the spec adapter. Example: a row with 3 specs gives a list of 3
            // SeckillGoodsSpecVo objects in the same order.
            for(int i = 0;i<specs.size();i++){
                SeckillGoodsSpecVo specVo = new SeckillGoodsSpecVo();
                specVo.setDisAmount(specs.get(i).getDisAmount());
                specVo.setGoodsGroupAmount(specs.get(i).getGoodsGroupAmount());
                specVo.setGoodsNo(specs.get(i).getGoodsNo());
                specVo.setGoodsSpecAmount(specs.get(i).getGoodsSpecAmount());
                specVo.setGoodsSpecCost(specs.get(i).getGoodsSpecCost());
                specVo.setGoodsSpecDiscount(specs.get(i).getGoodsSpecDiscount());
                specVo.setGoodsSpecId(specs.get(i).getGoodsSpecId());
                specVo.setGoodsSpecName(specs.get(i).getGoodsSpecName());
                specVo.setGoodsSpecOldStock(specs.get(i).getGoodsSpecOldStock());
                specVo.setGoodsSpecSaleNum(specs.get(i).getGoodsSpecSaleNum());
                specVo.setGoodsSpecStock(specs.get(i).getGoodsSpecStock());
                specVo.setGoodsVipAmount(specs.get(i).getGoodsVipAmount());
                specVo.setIntegralAmount(specs.get(i).getIntegralAmount());
                specVo.setPensionAmount(specs.get(i).getPensionAmount());
                specVoList.add(specVo);
            }
            SeckillGoodsSpecAdapter adapter = new SeckillGoodsSpecAdapter(context, specVoList);
            // Turns off editing in the nested spec rows, to match the unfocusable fields above.
            // setCreate is not called here.
            adapter.setEnabled(false);
            // A new layout manager is set on each bind, replacing the one from this holder's
            // earlier use.
            holder.rvSpec.setLayoutManager(new LinearLayoutManager(context));
            holder.rvSpec.setAdapter(adapter);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the position captured at this bind.
                    onItemClickListener.onItemClick(holder.itemView,position);
                }

            }
        });
    }

    public void setOnItemClickListener(SeckillGoodsDetailsAdapter.OnItemClickListener onItemClickListener1){
        this.onItemClickListener = onItemClickListener1;
    }
    public void setOnRefresh(SeckillGoodsDetailsAdapter.OnRefresh onRe){onRefresh = onRe;}

    /**
     * Uses the same view ids as SeckillGoodsAddAdapter.ViewHolder, because both adapters inflate
     * item_seckill_goods_add.
     */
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
            etSeckillAmount = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_seckill_amount);
            etNum = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_num);
            etAccountKilled = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_account_killed);
            etStock = (EditText)view.findViewById(R.id.item_seckill_goods_add_et_stock);
            rvSpec = (RecyclerView)view.findViewById(R.id.item_seckill_goods_add_rv_spec);
        }
    }

}
