/*
 * Binds the goods lines of one order into a RecyclerView. Each row shows the image, name, spec,
 * quantity and a price whose suffix depends on the order type. Callers set the delivery type,
 * order type and shop details through the setters, which onBindViewHolder and the tap handlers
 * read. When a row qualifies for self pickup, binding shows the pickup block and posts a request
 * for the pickup point. A usable reply fills in the point's name and swaps the address tap
 * handler, so the shared bottom dialog shows the point instead of the shop.
 */
package com.dorrotix.main.adapter.order;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.decorate.PickUpAddressInfoModel;
import com.dorrotix.main.model.enumE.OrderType;
import com.dorrotix.main.model.order.OrderDetailsModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.TelPhoneUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    private List<OrderDetailsModel.Data.OrderGoods> itemList;
    private Context context;
    /**
     * Defaults to "0"; only the value "1" lets onBindViewHolder show the pickup block.
     */
    private String expressType = "0";
    /**
     * Chooses the price suffix in onBindViewHolder; a full-reduce order never shows the pickup
     * block.
     */
    private String orderType = OrderType.NORMAL.getValue();
    /**
     * Shop details for the pickup dialog, read when the address is tapped rather than when a row
     * is bound.
     */
    private String shopName;
    private String shopAddress;
    private String shopPhone;

    public OrderGoodsAdapter(Context context, List<OrderDetailsModel.Data.OrderGoods> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    // 创建ViewHolder内部类，用于保存子项布局中的视图组件
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView goodsImageView;
        public TextView goodsNameView;
        public TextView goodsSpecView;
        public TextView goodsDiscountView;
        public TextView goodsNumView;
        public RelativeLayout pickUpLayout;
        public TextView pickUpNameView;
        public TextView pickUpAddressView;

        public ViewHolder(View view) {
            super(view);
            goodsImageView = (ImageView) view.findViewById(R.id.item_order_goods_iv_pic);
            goodsNameView = (TextView) view.findViewById(R.id.item_order_goods_tv_name);
            goodsSpecView = (TextView) view.findViewById(R.id.item_order_goods_tv_spec);
            goodsDiscountView = (TextView) view.findViewById(R.id.item_order_goods_tv_discount);
            goodsNumView = (TextView) view.findViewById(R.id.item_order_goods_tv_num);
            pickUpLayout = (RelativeLayout) view.findViewById(R.id.item_order_rl_pick_up);
            pickUpNameView = view.findViewById(R.id.item_order_tv_pick_up_name);
            pickUpAddressView = view.findViewById(R.id.item_order_tv_pick_up_address);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载子项布局的视图，并返回新创建的ViewHolder实例
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the first tap handler for the address text, which opens the dialog with the shop
     * fields; a later pickup-point reply replaces it.
     */
    private void setFullAddress(ViewHolder holder, int position) {
        holder.pickUpAddressView.setOnClickListener(view -> onShopInfoClick(view));
    }

    private void onShopInfoClick(View view) {
        showPickUpInfoDialog(shopName, shopAddress, shopPhone);
    }

    /**
     * Builds a new dialog from dialog_pick_up_info on each call. The name appears twice: alone in
     * the title view, and with the phone in brackets in the second view, so name "A" and phone
     * "123" give "A(123)".
     */
    private void showPickUpInfoDialog(String shopName, String shopAddress, String shopPhone) {
        final Dialog dialog = new Dialog(context, R.style.ActionDialogAnimationStyleCenter);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pick_up_info, null);

        TextView tvName = (TextView) inflate.findViewById(R.id.dialog_pick_up_info_tv_shop_name);
        ImageView ivCall = (ImageView) inflate.findViewById(R.id.dialog_pick_up_info_iv_call);
        ImageView ivCancel = (ImageView) inflate.findViewById(R.id.dialog_pick_up_info_iv_cancel);

        TextView tvShopName = (TextView) inflate.findViewById(R.id.dialog_pick_up_info_tv_name);
        TextView tvShopAddress = (TextView) inflate.findViewById(R.id.dialog_pick_up_info_tv_address);

        tvName.setText(shopName);

        tvShopAddress.setText(shopAddress);

        tvShopName.setText(shopName + "(" + shopPhone + ")");

        ivCall.setOnClickListener(view -> callShopPhone(shopPhone, view));
        ivCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(inflate);
        // Pins the dialog to the bottom of the screen at full width, with its height wrapping the
        // content and no offset.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Hands the number to TelPhoneUtils.telPhone with the adapter's context and an empty second
     * argument.
     */
    private void callShopPhone(String shopPhone, View view) {
        TelPhoneUtils.telPhone(context, "", shopPhone);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        double goodsDiscount = itemList.get(position).getGoodsDiscount();
        int goodsNum = itemList.get(position).getGoodsNum();
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImage = itemList.get(position).getGoodsImage();
        String goodsSpecName = itemList.get(position).getGoodsSpecName();
        String goodsSpecName2 = itemList.get(position).getGoodsSpecName2();

        // Boxed Long, so a missing pickup id arrives as null; the check below treats null and 0
        // alike as having no pickup point.
        Long selfPickUpId = itemList.get(position).getSelfPickUpId();

        holder.goodsNameView.setText(goodsName);

        // Quantity is formatted through %s, so 3 becomes "x3".
        holder.goodsNumView.setText(String.format("x%s", goodsNum));

        // Whether the first spec name is empty decides the line; when it is present, both names go
        // to CommUtil.getSpecName, and otherwise a fixed "none" text is shown.
        if (!TextUtils.isEmpty(goodsSpecName)) {
            holder.goodsSpecView.setText("规格：" + CommUtil.getSpecName(goodsSpecName, goodsSpecName2));
        } else {
            holder.goodsSpecView.setText("规格：无");
        }

        // The pickup block is shown only when expressType is "1", the item has a non-zero pickup
        // id and the order is not full-reduce. Every other case sets it to GONE, which also hides
        // a block left visible by a recycled row.
        if (!TextUtils.isEmpty(expressType) && (expressType.equals("1")) &&
                (selfPickUpId != null && selfPickUpId != 0L) && !orderType.equals(OrderType.FULL_REDUCE.getValue())) {
            setFullAddress(holder, position);
            // The request runs asynchronously, so the name view keeps its old text until a reply
            // is applied, and the shop handler set just above stays in force if the reply is
            // dropped.
            requestForPickUpAddressInfo(holder, selfPickUpId);
            holder.pickUpLayout.setVisibility(View.VISIBLE);
        } else {
            holder.pickUpLayout.setVisibility(View.GONE);
        }

        // A null order type or any type not listed gets the plain price. Integral and pension
        // orders add the item's amount and a unit, so 9.9 with 200 gives "¥" plus the formatted
        // 9.9, then "+200" and the points unit.
        if (orderType == null) {

            holder.goodsDiscountView.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        } else if (orderType.equals(OrderType.INTEGRAL.getValue())) {

            Long integralAmount = itemList.get(position).getIntegralAmount();

            holder.goodsDiscountView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)) + "+" + integralAmount + "积分");
        } else if (orderType.equals(OrderType.PENSION.getValue())) {

            Long pensionAmount = itemList.get(position).getPensionAmount();

            holder.goodsDiscountView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)) + "+" + pensionAmount + "豆豆");
        } else {
            holder.goodsDiscountView.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        }

        // Glide loads the image into the holder's ImageView; binding the same view again replaces
        // the earlier request for it.
        Glide.with(context).load(goodsImage).into(holder.goodsImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 判断点击监听器是否被设置
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time, not the holder's live adapter
                    // position.
                    onItemClickListener.onItemClick(holder.itemView, position);

                }
            }
        });
    }

    /**
     * Posts the pickup id as the only element of a JSON array and fills in the row from the reply.
     */
    private void requestForPickUpAddressInfo(ViewHolder holder, long selfPickUpId) {

        List<Object> objectList = new ArrayList<>();
        objectList.add(selfPickUpId);

        OkHttpManager.postJson("https://m.shop.example/gateway/store-api/selfPickUp/findAssignSelfPickUp",
                objectList,
                new BaseCallBack<PickUpAddressInfoModel>() {
                    @Override
                    public void onSuccess(PickUpAddressInfoModel pickUpAddressInfoModel) {

                        // A reply is used only when its code is "0" and its data holds at least
                        // one entry, and only the first entry is read.
                        if (!"0".equals(pickUpAddressInfoModel.getCode())) {
                            return;
                        }

                        if (pickUpAddressInfoModel.getData().isEmpty()) {
                            return;
                        }

                        // The holder may have been recycled for another item while the request was
                        // in flight. The reply is applied only if the holder is still bound, its
                        // position is inside the list, and that item still has the same pickup id;
                        // otherwise the pickup name would land on the wrong row.
                        int boundPosition = holder.getAdapterPosition();
                        if (boundPosition == RecyclerView.NO_POSITION || boundPosition >= itemList.size()
                                || !Long.valueOf(selfPickUpId).equals(itemList.get(boundPosition).getSelfPickUpId())) {
                            return;
                        }

                        PickUpAddressInfoModel.Data data = pickUpAddressInfoModel.getData().get(0);

                        holder.pickUpNameView.setText(data.getName());
                        // Replaces the shop handler installed by setFullAddress, so the dialog now
                        // shows the pickup point's name, address and first phone.
                        holder.pickUpAddressView.setOnClickListener(view -> onPickUpAddressClick(data,view));
                    }

                    // Errors, failures and the start and finish hooks do nothing, which leaves the
                    // row as bound with the shop handler.
                    @Override
                    public void onError(int error_code) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void onPickUpAddressClick(PickUpAddressInfoModel.Data data, View view) {

        showPickUpInfoDialog(data.getName(), data.getAddress(), data.getPhone1());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private OnItemClickListener onItemClickListener;

    // 自定义点击监听器接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置RecyclerView项点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Read at the next bind, so rows already on screen keep the old value until they are rebound.
     */
    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    /**
     * Read at the next bind; rows already shown keep their price suffix and pickup visibility
     * until they are rebound.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Stored for the pickup dialog and read only when the address text is tapped, so calling this
     * after binding still takes effect.
     */
    public void setShopInfo(String shopName, String shopAddress, String shopPhone) {
        this.shopName = shopName;
        this.shopAddress = shopAddress;
        this.shopPhone = shopPhone;
    }
}
