/*
 * Binds VIP card records to rows and lets each row delete its card or toggle it between the
 * enabled and disabled states. Both actions first show a CustomDialog2 confirmation. Its positive
 * button goes through the static delegateDel or delegateUpdate to the private request methods,
 * which call the two presenters created in the constructor. The adapter listens to both
 * presenters, and each getData overload either toasts the server message on a code other than "0"
 * or calls the OnRefreshListener so the list is reloaded. Row taps go to an optional
 * OnItemClickListener.
 */
package com.dorrotix.main.adapter.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog2;
import com.dorrotix.main.model.vip.card.VipCardDelModel;
import com.dorrotix.main.model.vip.card.VipCardPageModel;
import com.dorrotix.main.model.vip.card.VipCardUpdateModel;
import com.dorrotix.main.presenter.vip.card.del.VipCardDelImple;
import com.dorrotix.main.presenter.vip.card.del.VipCardDelListener;
import com.dorrotix.main.presenter.vip.card.update.VipCardUpdateImple;
import com.dorrotix.main.presenter.vip.card.update.VipCardUpdateListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCardPageAdapter extends RecyclerView.Adapter<VipCardPageAdapter.ViewHolder> implements VipCardDelListener, VipCardUpdateListener {
    private Context context;
    private List<VipCardPageModel.Data.VipCardRecord> itemList;
    private VipCardDelImple vipCardDelImple;
    private VipCardUpdateImple vipCardUpdateImple;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public VipCardPageAdapter(Context context, List<VipCardPageModel.Data.VipCardRecord> itemList) {
        this.context = context;
        this.itemList = itemList;
        // The same adapter instance listens to both the delete presenter and the update presenter.
        // That is why it has one getData overload for each result model.
        this.vipCardDelImple = new VipCardDelImple(context, this);
        this.vipCardUpdateImple = new VipCardUpdateImple(context, this);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * delLabel and updateLabel are tappable text views that start the delete and state-toggle
         * flows.
         */
        public TextView cardNo, cardName, phone, type, createTime, expiryTime, state,delLabel,updateLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            cardNo = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_card_no);
            cardName = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_name);
            createTime = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_time);
            phone = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_phone);
            state = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_state);
            type = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_type);
            expiryTime = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_expiry_time);
            delLabel = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_del);
            updateLabel = (TextView) itemView.findViewById(R.id.item_vip_card_page_tv_update);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public VipCardPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_card_page, parent, false);
        return new VipCardPageAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(VipCardPageAdapter.ViewHolder holder, final int position) {
        final String realName = itemList.get(position).getRealName();
        final String state = itemList.get(position).getState();
        String createDate = itemList.get(position).getCreateDate();
        final String expiryDate = itemList.get(position).getExpiryDate();
        final String vipId = itemList.get(position).getVipId();
        String mobile = itemList.get(position).getMobile();
        final String vipTypeName = itemList.get(position).getVipTypeName();
        holder.cardNo.setText("卡号：" + vipId);
        holder.cardName.setText("卡名称：" + realName);
        // There are three state cases. "0" (normal) shows the toggle labelled to disable. "1"
        // (expired) hides the toggle. Any other value counts as disabled and shows the toggle
        // labelled to enable. Visibility is set in every branch because holders are recycled, so a
        // row that last showed an expired card would otherwise keep its toggle hidden.
        if (state.equals("0")){
            holder.state.setText("正常");
            holder.updateLabel.setVisibility(View.VISIBLE);
            holder.updateLabel.setText("禁用");
        }else if (state.equals("1")){
            holder.state.setText("已过期");
            holder.updateLabel.setVisibility(View.GONE);
        } else{
            holder.state.setText("已禁用");
            holder.updateLabel.setVisibility(View.VISIBLE);
            holder.updateLabel.setText("开启");
        }
        holder.createTime.setText(createDate);
        holder.phone.setText(CommUtil.addBarToMobile(mobile));
        holder.expiryTime.setText("失效时间：" + expiryDate);
        holder.type.setText("类型：" + vipTypeName);
        // Both action listeners are rebuilt on every bind and capture this record's vipId and
        // state. As a result, a recycled holder always acts on the card it currently shows.
        holder.delLabel.setOnClickListener(v -> onDelClicked(vipId,v));
        holder.updateLabel.setOnClickListener(v->onUpdateClicked(vipId,state,v));
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private void dispatchItemClick(VipCardPageAdapter.ViewHolder holder, int position, View v) {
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
     * This handles the delete result. Code "0" triggers a refresh, and any other code, including
     * null, toasts the message.
     */
    @Override
    public void getData(VipCardDelModel vipCardDelModel) {
        if (!"0".equals(vipCardDelModel.getCode())){
            ToastUtils.showToast(context,vipCardDelModel.getMessage());
        }else{
           onRefreshListener.onRefresh();

        }
    }

    private void requestForDel(String vipId){
        vipCardDelImple.vipCardDel(vipId);
    }

    /**
     * params is passed unchanged to the update presenter. showUpdateDialog builds it with the keys
     * "vipId" and "state".
     */
    private void requestForUpdate(Map<String, Object> params){
        vipCardUpdateImple.vipCardUpdate(params);
    }

    private void onDelClicked(String vipId, View view) {
        showDelDialog(vipId);
    }

    private void onUpdateClicked(String vipId,String state, View view) {
        showUpdateDialog(vipId,state);
    }

    /**
     * The cardNo parameter receives the vipId passed from onDelClicked, and that value is what
     * gets sent to the delete request.
     */
    private void showDelDialog(String  cardNo){
        new CustomDialog2.Builder(context)
                .setTitle("温馨提示")
                .setMessage("是否确认删除该会员卡")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request is started, so it is gone
                        // whatever the result turns out to be.
                        dialog.dismiss();
                        delegateDel(VipCardPageAdapter.this, cardNo);

                    }
                })
                .create().show();
    }


    private void showUpdateDialog(String  vipId,String state){
        new CustomDialog2.Builder(context)
                .setTitle("温馨提示")
                .setMessage("确认要禁用这一条数据")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The state flips between "0" and "2". A disabled card with state "2" is
                        // sent "0", and a normal card with state "0" is sent "2". The toggle is
                        // hidden for state "1", so that case is not reached from the row.
                        String newState = state.equals("2") ? "0" : "2";
                        // The map is built fresh for each confirmation and holds only the card id
                        // and the target state.
                        Map<String, Object> params = new HashMap<>();
                        params.put("vipId", vipId);
                        params.put("state", newState);
                        delegateUpdate(VipCardPageAdapter.this, params);

                    }
                })
                .create().show();
    }

    /**
     * This public static entry point lets the anonymous dialog listener start the private delete
     * request on a given adapter instance.
     */
    public static void delegateDel(VipCardPageAdapter adapter, String cardNo) {
        adapter.requestForDel(cardNo);
    }

    /**
     * This is the matching entry point for the state update and takes the parameter map built in
     * showUpdateDialog.
     */
    public static void delegateUpdate(VipCardPageAdapter adapter, Map<String, Object> params) {
        adapter.requestForUpdate(params);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void getData(VipCardUpdateModel vipCardUpdateModel) {
        // This handles the update result with the same rule as the delete result: code "0"
        // refreshes the list, and any other code shows the message.
        if (!"0".equals(vipCardUpdateModel.getCode())){
            ToastUtils.showToast(context,vipCardUpdateModel.getMessage());
        }else{
          onRefreshListener.onRefresh();
        }
    }
}
