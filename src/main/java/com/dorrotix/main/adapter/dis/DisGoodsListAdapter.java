/*
 * Shows goods that are available for distribution and lets the user request to distribute one with
 * a single tap. Each row is a map of raw values. Binding casts those values, formats the prices,
 * and wires the distribute button to send shop id, goods number and commission to
 * DistributionGoodsAddImple. The presenter's answer returns to getData, which picks a toast, an
 * "already distributed" dialog, or a success dialog.
 */
package com.dorrotix.main.adapter.dis;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.distribution.DisGoodsAddModel;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.presenter.distribution.goodsAdd.DistributionGoodsAddImple;
import com.dorrotix.main.presenter.distribution.goodsAdd.DistributionGoodsAddListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Acts as the presenter's listener, so every distribute request made from a row reports back to
 * this same adapter.
 */
public class DisGoodsListAdapter extends RecyclerView.Adapter<DisGoodsListAdapter.ViewHolder> implements DistributionGoodsAddListener {
    private Activity context;
    /**
     * Each map must hold boxed Doubles under "goodsDiscount", "goodsAmount", "goodsCost" and
     * "disAmount", and an Integer under "goodsStock". It must also hold Strings under "goodsNo",
     * "goodsImg", "goodsName", "goodsKind" and "isShelf". Otherwise the casts in onBindViewHolder
     * throw ClassCastException.
     */
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private DistributionGoodsAddImple distributionGoodsAddImple;

    public DisGoodsListAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Passing this adapter as listener routes the add result into getData and errors into
        // showError.
        distributionGoodsAddImple = new DistributionGoodsAddImple(context, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView name, amount, discount, disAmount;
        public Button distributionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_dgl_iv_pic1);
            name = (TextView) itemView.findViewById(R.id.item_dgl_tv_name);
            amount = (TextView) itemView.findViewById(R.id.item_dgl_tv_amount);
            discount = (TextView) itemView.findViewById(R.id.item_dgl_tv_discount);
            disAmount = (TextView) itemView.findViewById(R.id.item_dgl_tv_dis_amount);
            distributionButton = (Button) itemView.findViewById(R.id.item_dgl_btn_distribution);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Success dialog whose close icon and confirm button both only dismiss it. The window is
     * centered, full width, and as tall as its content.
     */
    private void showDisSuccDialog() {

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View viewSucc = LayoutInflater.from(context).inflate(R.layout.dialog_dis_succ, null);
        ImageView cancel = (ImageView) viewSucc.findViewById(R.id.dialog_dis_succ_iv_cancel);
        Button confirm = (Button) viewSucc.findViewById(R.id.dialog_dis_succ_btn_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(viewSucc);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Reuses the delete dialog layout and replaces its image and text to say the goods is already
     * distributed. Both buttons only dismiss.
     */
    private void showDisExistDialog() {

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View viewSucc = LayoutInflater.from(context).inflate(R.layout.dialog_dis_del, null);
        ImageView pic = (ImageView) viewSucc.findViewById(R.id.dialog_dis_iv);
        ImageView cancel = (ImageView) viewSucc.findViewById(R.id.dialog_dis_del_iv_cancel);
        TextView content = (TextView) viewSucc.findViewById(R.id.dialog_dis_tv_content);
        Button confirm = (Button) viewSucc.findViewById(R.id.dialog_dis_del_btn_confirm);

        pic.setImageResource(R.drawable.face_cry);
        content.setText("此商品已分销，您可在我的分销中查看");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(viewSucc);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sends the map unchanged. The result comes back asynchronously through getData or showError.
     */
    private void requestForDisAdd(Map<String, Object> map) {
        distributionGoodsAddImple.distributionGoodsAdd(map);
    }

    /**
     * The "already exists" code is tested before the "0" check. Without that order it would fall
     * into the generic branch and show only the server message.
     */
    @Override
    public void getData(DisGoodsAddModel model) {
        if ("GOODS-DIS-HAS-EXIST".equals(model.getCode())) {
            showDisExistDialog();
            return;
        }
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        showDisSuccDialog();
    }

    /**
     * Presenter errors are shown as a toast.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public DisGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dis_goods_list, viewGroup, false);
        return new DisGoodsListAdapter.ViewHolder(view);
    }

    /**
     * Reads every field from the row map with casts. goodsKind must be non-null because equals is
     * called on it.
     */
    @Override
    public void onBindViewHolder(DisGoodsListAdapter.ViewHolder holder, int position) {
        double discount = (double) itemList.get(position).get("goodsDiscount");
        double amount = (double) itemList.get(position).get("goodsAmount");
        double cost = (double) itemList.get(position).get("goodsCost");
        double disAmount = (double) itemList.get(position).get("disAmount");
        String goodsNo = (String) itemList.get(position).get("goodsNo");
        String pic = (String) itemList.get(position).get("goodsImg");
        String name = (String) itemList.get(position).get("goodsName");
        String goodsKind = (String) itemList.get(position).get("goodsKind");
        int stock = (int) itemList.get(position).get("goodsStock");
        String isShelf = (String) itemList.get(position).get("isShelf");
        holder.name.setText(name);
        // NORMAL goods show discount plus commission, e.g. 10.0 + 2.5 passes "12.5" to the
        // currency formatter. INTEGRAL goods show the cost. Any other kind leaves the discount
        // text as it was before this bind.
        if (goodsKind.equals(GoodsKind.NORMAL.name())) {
            holder.discount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(discount + disAmount))));
        } else if (goodsKind.equals(GoodsKind.INTEGRAL.name())) {
            holder.discount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(cost))));
        }

        // ORs the strike-through flag into the existing paint flags so the original price is shown
        // crossed out without clearing the other flags.
        holder.amount.getPaint().setFlags(holder.amount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.amount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(amount))));
        holder.disAmount.setText("赚¥" + CommUtil.getCurrencyFormt(String.valueOf(disAmount)));
        Glide.with(context).load(pic).into(holder.pic);


        // Sends the request immediately, with no confirmation step. shopId is read from shared
        // preferences at click time, while goodsNo and disAmount are the values captured when the
        // row was bound.
        holder.distributionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", SPUtils.getInstance().getString("shopId"));
                map.put("goodsNo", goodsNo);
                map.put("disAmount", disAmount);
                requestForDisAdd(map);
            }
        });

        // Reports the position captured at bind time. Nothing happens if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
