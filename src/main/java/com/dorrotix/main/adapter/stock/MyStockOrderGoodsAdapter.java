/*
 * Shows the goods lines of a stock order in a RecyclerView, one row per OrderGoods entry, with
 * name, spec, quantity, unit price, line total and image. When expressType is "1" and a row has a
 * nonzero self-pickup id, binding starts an OkHttpManager.postJson request. Its success callback
 * fills the pickup name on that same holder and arms a click that opens a bottom dialog with the
 * pickup details and a call button. The holder, itemList and expressType are shared between
 * binding and these callbacks, so the list and expressType should be set before rows bind.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.decorate.PickUpAddressInfoModel;
import com.dorrotix.main.model.stock.StockOrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.TelPhoneUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyStockOrderGoodsAdapter extends RecyclerView.Adapter<MyStockOrderGoodsAdapter.ViewHolder> {

    /**
     * Row data held by reference; getItemCount reports its current size, so the owner must call a
     * notify method after changing it.
     */
    private List<StockOrderDetailsModel.Data.OrderGoods> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Delivery mode read on each bind; only "1" enables the pickup section, and the default "0"
     * keeps it hidden.
     */
    private String expressType="0";

    /**
     * Only read in onBindViewHolder, so a new value shows only on rows bound afterwards, for
     * example after notifyDataSetChanged.
     */
    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    /**
     * Row tap callback, receiving the row view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyStockOrderGoodsAdapter(Context context, List<StockOrderDetailsModel.Data.OrderGoods> itemList) {
        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public MyStockOrderGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_stock_order_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyStockOrderGoodsAdapter.ViewHolder holder, final int position) {
        // 绑定 holder
        double goodsAmount = itemList.get(position).getGoodsAmount();
        // goodsNum multiplies the unit price for the line total set below, e.g. 12.5 × 3 gives
        // 37.5 before CommUtil.getCurrencyFormt formats it; it is also shown as "x3".
        int goodsNum = itemList.get(position).getGoodsNum();
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImage = itemList.get(position).getGoodsImage();
        String goodsSpecName = itemList.get(position).getGoodsSpecName();
        String goodsSpecName2 = itemList.get(position).getGoodsSpecName2();
        Long selfPickUpId = itemList.get(position).getSelfPickUpId();
        holder.nameText.setText(goodsName);
        // 规格名称
        holder.specNameText.setText(CommUtil.getSpecName(goodsSpecName,goodsSpecName2));
        // 数量
        holder.numText.setText(String.format("x%s", goodsNum));
        // The pickup section appears only for expressType "1" with a non-null, nonzero pickup id;
        // with "1" and id 0 the section is hidden and no request is sent.
        if (!TextUtils.isEmpty(expressType) && expressType.equals("1")){//为自提
            if(null==selfPickUpId||0==selfPickUpId){
                holder.pickUpLayout.setVisibility(View.GONE);
            }else {
                holder.pickUpLayout.setVisibility(View.VISIBLE);
                //获取自提地址信息
                requestForPickUpAddressInfo(holder,selfPickUpId);
            }

        }else {
            // Any other expressType, including null or empty, hides the section; both branches set
            // visibility because a recycled holder may still show it from an earlier row.
            holder.pickUpLayout.setVisibility(View.GONE);
        }
        //交易价格
        holder.discountText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsAmount))));
        //合计
        holder.amountTotalText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsAmount * goodsNum))));

        // Glide loads the image into this holder's ImageView using the adapter's context.
        Glide.with(context)
                .load(goodsImage)
                .into(holder.picImage);
        // 点击时如已设置监听器则回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClickListener has been called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout so each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public TextView nameText;
        public TextView specNameText;
        public TextView discountText;
        public TextView numText;
        public TextView amountTotalText;
        public RelativeLayout pickUpLayout;
        public TextView pickUpNameText;
        public TextView pickUpAddressText;

        public ViewHolder(View itemView) {
            super(itemView);
            picImage = (ImageView) itemView.findViewById(R.id.item_my_stock_order_goods_iv_pic);
            nameText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_name);
            specNameText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_specname);
            discountText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_discount);
            numText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_num);
            amountTotalText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_amount_total);
            pickUpLayout = (RelativeLayout) itemView.findViewById(R.id.item_my_stock_order_goods_rl_pick_up);
            pickUpNameText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_pick_up_name);
            pickUpAddressText = (TextView) itemView.findViewById(R.id.item_my_stock_order_goods_tv_pick_up_address);
        }
    }

    /**
     * 请求自提地址信息
     */
    private void requestForPickUpAddressInfo(ViewHolder holder,long assignId){
        String url = "https://m.store.example/gateway/store-api/selfPickUp/findAssignSelfPickUp";
        // The request body is a JSON array holding only this row's pickup id.
        List<Object> list = new ArrayList<>();
        list.add(assignId);
        OkHttpManager.postJson(url, list, new BaseCallBack<PickUpAddressInfoModel>() {

            @Override
            public void onError(int e) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PickUpAddressInfoModel model) {
                // A code other than "0" or an empty data list leaves the row unchanged, so the
                // name text keeps whatever it showed before.
                if (!"0".equals(model.getCode())) {
                    return ;
                }
                if (model.getData().isEmpty()) {
                    return ;
                }
                // The reply arrives after binding, when the holder may have been recycled for
                // another row; the update applies only if the holder still has a position and that
                // row's pickup id still equals the requested one.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION
                        || !Long.valueOf(assignId).equals(itemList.get(pos).getSelfPickUpId())) {
                    return ;
                }
                // Only the first returned entry is used.
                PickUpAddressInfoModel.Data data = model.getData().get(0);
                holder.pickUpNameText.setText(data.getName());
                // Tapping the address text opens the detail dialog for this entry.
                holder.pickUpAddressText.setOnClickListener(v->onPickUpClick(data,v) );
            }

            private void onPickUpClick(PickUpAddressInfoModel.Data data, View view) {
                showPickUpInfoDialog(data);
            }
        });
    }
    private void showPickUpInfoDialog(PickUpAddressInfoModel.Data data){
        // Builds a new dialog on every call, showing the pickup name, the address, and the name
        // followed by the first phone in parentheses, as "Name(phone1)".
        final Dialog dialog = new Dialog(context, R.style.ActionDialogAnimationStyleCenter);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pick_up_info, null);
        TextView shopNameText=view.findViewById(R.id.dialog_pick_up_info_tv_shop_name);
        ImageView callImage=view.findViewById(R.id.dialog_pick_up_info_iv_call);
        ImageView cancelImage=view.findViewById(R.id.dialog_pick_up_info_iv_cancel);
        TextView addressNameText=view.findViewById(R.id.dialog_pick_up_info_tv_name);
        TextView addressAddressText=view.findViewById(R.id.dialog_pick_up_info_tv_address);
        shopNameText.setText(data.getName());
        addressAddressText.setText(data.getAddress());
        addressNameText.setText(data.getName()+"("+data.getPhone1()+")");
        callImage.setOnClickListener(v->callShop(data,v));
        cancelImage.setOnClickListener(v->dialog.dismiss());
        dialog.setContentView(view);
        Window window=dialog.getWindow();
        // The window is anchored to the bottom, full width and content height, with zero offsets.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        dialog.show();
    }
    /**
     * Passes the entry's first phone number, with an empty second argument, to
     * TelPhoneUtils.telPhone using the adapter's context.
     */
    private void callShop(PickUpAddressInfoModel.Data data,View view){
        TelPhoneUtils.telPhone(context,"",data.getPhone1());
    }

}
