/*
 * Shows stock messages whose relate id is a goods number, filling each row with the message and
 * with goods data fetched over the network. onBindViewHolder writes the content and time, resets
 * the product fields to "--" placeholders and clears the image. requestForCommodityDetails then
 * stores the goods number as a keyed tag on the row and sends a GET through OkHttpManager. The
 * success callback checks the response code, the data and that tag before filling the name,
 * prices, stock, spec count and image, so a recycled row does not show another product's details.
 * Row clicks go to an optional listener.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

//库存信息
public class MsgListStockAdapter extends RecyclerView.Adapter<MsgListStockAdapter.ViewHolder> {

    private List<MsgListModel.Data.X> itemList;
    /**
     * Used for toasts and for Glide image loading inside the network callback.
     */
    private Context context;


    public MsgListStockAdapter(Context context, List<MsgListModel.Data.X> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(MsgListStockAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    //创建布局用于显示
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_stock,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = itemList.get(position).getContent();
        String time = itemList.get(position).getCreateDate();
        // The relate id is used as the goods number for the lookup started at the end of this
        // bind.
        final String goodsNum = itemList.get(position).getRelateId();

        holder.content.setText(content);
        holder.time.setText(time);

        // These placeholders show until the response arrives, and they stay if the request fails
        // or its result is rejected.
        holder.commodityName.setText("");//商品名
        holder.amount.setText("原价：¥--");//原价
        holder.discount.setText("¥--");//折扣价
        holder.stock.setText("库存：--");//库存
        holder.goodsImage.setImageDrawable(null);//清空商品图片

        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Receives the row's root view and the position from this bind.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        // 根据商品编号获取商品信息
        requestForCommodityDetails(holder,goodsNum);

    }


    //获取数据项的总数
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //ViewHolder用于缓存控件，提高效率
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;//内容
        public TextView time;//时间
        public TextView commodityName;//商品名
        public TextView amount;//原价
        public TextView discount;//折扣价
        public TextView stock;//库存
        public ImageView goodsImage;//显示商品图片
        public TextView specNum;//规格数

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_stock_tv_content);
            commodityName = itemView.findViewById(R.id.item_stock_tv_commodity_name);
            specNum = itemView.findViewById(R.id.item_audit_tv_spec_num);//规格数
            discount = itemView.findViewById(R.id.item_stock_tv_discount);//折扣价
            amount = itemView.findViewById(R.id.item_stock_tv_amount);//原价
            stock = itemView.findViewById(R.id.item_stock_tv_stock);//库存
            time = itemView.findViewById(R.id.item_tv_time);
            goodsImage = itemView.findViewById(R.id.item_stock_iv_pic);//显示商品图片
        }
    }


    /**
     * 根据商品编号获取商品信息
     * @param goodsNo 商品编号
     */
    private void requestForCommodityDetails(ViewHolder viewHolder,String goodsNo){
        // 记录该行当前绑定的商品编号
        viewHolder.itemView.setTag(R.id.item_stock_tv_commodity_name, goodsNo);
        // The tag is keyed by a view id, so it does not replace the row's plain tag, and each bind
        // overwrites it with the newest goods number. One GET is sent per bind, with the goods
        // number as the goodsNo value.
        OkHttpManager.get("https://m.shop.example/gateway/store-platform/goods/findGoodsInfoApi?goodsNo=" + goodsNo,new BaseCallBack<GoodsDetailsModel>(){

            @Override
            public void onStart() {
                //开始请求
            }

            @Override
            public void onSuccess(GoodsDetailsModel goodsDetailsModel) {
                // A non-"0" code is toasted even when the row has moved on, because this check
                // runs before the tag comparison.
                if (!"0".equals(goodsDetailsModel.getCode())){
                    //请求失败提示
                    ToastUtils.showToast(context,goodsDetailsModel.getMessage());
                    return;
                }
                if (goodsDetailsModel.getData() == null){//可用商品信息为空
                    return;
                }
                // 该行已绑定其他商品时不再显示本次结果
                if (viewHolder.itemView.getTag(R.id.item_stock_tv_commodity_name) != goodsNo){
                    return;
                }

                // The amount and discount are turned into strings and passed through
                // CommUtil.getCurrencyFormt before the ¥ sign is added. The spec line counts the
                // spec list, so a list of 3 entries gives "3个规格库存不足".
                viewHolder.commodityName.setText(goodsDetailsModel.getData().getGoodsName());
                viewHolder.amount.setText("原价：¥"+CommUtil.getCurrencyFormt( String.valueOf(goodsDetailsModel.getData().getGoodsAmount())));
                viewHolder.discount.setText("¥"+CommUtil.getCurrencyFormt( String.valueOf(goodsDetailsModel.getData().getGoodsDiscount())));
                viewHolder.stock.setText("库存："+ goodsDetailsModel.getData().getGoodsStock());
                //展示规格数量
                viewHolder.specNum.setText(goodsDetailsModel.getData().getGoodsSpecList().size() + "个规格库存不足");

                //显示商品图片
                Glide.with(context).load(goodsDetailsModel.getData().getGoodsImg()).into(viewHolder.goodsImage);

            }

            // Errors and transport failures leave the "--" placeholders from binding in place.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {
                //请求完成
            }
        });
    }

}
