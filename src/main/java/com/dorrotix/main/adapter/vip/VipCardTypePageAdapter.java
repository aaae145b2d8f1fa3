/*
 * Binds VIP card type records to rows showing name, open or disabled state, level, creation date
 * and price, with delete and edit actions. Delete asks for confirmation through CustomDialog2,
 * then delegateDel sends the type's id and shopId to the VipCardTypeDelImple built in the
 * constructor. The result returns to getData, which toasts the message on failure and otherwise
 * calls the OnRefreshListener. Edit opens VipCardTypeAddActivity with the type's id as the int
 * extra "id". Row taps go to an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.vip.VipCardTypeAddActivity;
import com.dorrotix.main.dialog.CustomDialog2;
import com.dorrotix.main.model.vip.type.VipCardTypeDelModel;
import com.dorrotix.main.model.vip.type.VipCardTypePageModel;
import com.dorrotix.main.presenter.vip.type.del.VipCardTypeDelImple;
import com.dorrotix.main.presenter.vip.type.del.VipCardTypeDelListener;
import com.dorrotix.main.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class VipCardTypePageAdapter extends RecyclerView.Adapter<VipCardTypePageAdapter.ViewHolder> implements VipCardTypeDelListener {
    private Context context;
    private List<VipCardTypePageModel.Data.X> itemList;
    private VipCardTypeDelImple vipCardTypeDelImple;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public VipCardTypePageAdapter(Context context, List<VipCardTypePageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Registers this adapter as the presenter's VipCardTypeDelListener, so delete results
        // arrive in getData.
        this.vipCardTypeDelImple = new VipCardTypeDelImple(context, this);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView createTime, name, state, level,amount,delLabel,updateLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_name);
            level = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_level);
            amount = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_amount);
            createTime = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_time);
            state = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_state);
            delLabel = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_del);
            updateLabel = (TextView) itemView.findViewById(R.id.item_vip_card_type_page_tv_update);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public VipCardTypePageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_card_type_page, parent, false);
        return new VipCardTypePageAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(VipCardTypePageAdapter.ViewHolder holder, final int position) {
        final String name = itemList.get(position).getName();
        final String state = itemList.get(position).getState();
        // level and amount are read as ints. The amount is displayed as a price with two decimal
        // places.
        final int level = itemList.get(position).getLevel();
        final String createDate = itemList.get(position).getCreateDate();
        final String shopId = itemList.get(position).getShopId();
        final int amount = itemList.get(position).getAmount();
        // The id is cast to int, and that one value serves both as the edit extra and, boxed to
        // Integer, as the delete id.
        final int id = (int) itemList.get(position).getId();
        holder.name.setText(name);
        // Only the exact value "OPEN" shows as open, and every other value shows as disabled.
        // state must be non-null because equals is called on it.
        if (state.equals("OPEN")){
            holder.state.setText("开启");
        }else{
            holder.state.setText("禁用");
        }
        // The level is appended to the label, so a level of 3 is shown as "等级3".
        holder.level.setText("等级" + level);
        holder.createTime.setText(createDate);
        // The amount is in hundredths, so 500 shows as "¥5.00".
        holder.amount.setText("¥" + BigDecimal.valueOf(amount).movePointLeft(2).toPlainString());
        // Both action listeners capture this record's id and shopId at bind time and are replaced
        // on each bind.
        holder.delLabel.setOnClickListener(v->onDelClicked(id,shopId,v));
        holder.updateLabel.setOnClickListener(v->onEditClicked(id,v));
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Passes the row view and bound position, and does nothing when no listener has been set.
     */
    private void dispatchItemClick(VipCardTypePageAdapter.ViewHolder holder, int position, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(holder.itemView, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Code "0" means the delete succeeded and triggers a refresh. Any other code, including null,
     * shows the server message.
     */
    @Override
    public void getData(VipCardTypeDelModel vipCardTypeDelModel) {
        if (!"0".equals(vipCardTypeDelModel.getCode())){
            ToastUtils.showToast(context,vipCardTypeDelModel.getMessage());
        }else{
          onRefreshListener.onRefresh();
        }
    }

    /**
     * The delete needs both the type id and its shopId, which are taken from the bound record.
     */
    private void requestForDel(Integer id,String shopId){
        vipCardTypeDelImple.vipCardTypeDel(id,shopId);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    private void onDelClicked(int id,String shopId, View v) {
        showDelDialog(id,shopId);
    }

    /**
     * A new Intent is started from the adapter's context for each tap, with the id stored under
     * the key "id".
     */
    private void onEditClicked(int id, View v){
        Intent intent = new Intent(context, VipCardTypeAddActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * This dialog has no title, only a message and the cancel and confirm buttons.
     */
    private void showDelDialog(Integer id,String shopId){
        new CustomDialog2.Builder(context)
                .setMessage("是否确认删除")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the delete request starts.
                        dialog.dismiss();
                        delegateDel(VipCardTypePageAdapter.this, id,shopId);

                    }
                })
                .create().show();
    }

    /**
     * This public static entry point lets the anonymous dialog listener start the private delete
     * request on a given adapter.
     */
    public static void delegateDel(VipCardTypePageAdapter adapter, Integer id,String shopid) {
        adapter.requestForDel(id,shopid);
    }
}
