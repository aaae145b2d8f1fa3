/*
 * Shows prize-win records in a RecyclerView and lets the user enter or change a shipment tracking
 * number for claimed prizes. onBindViewHolder maps each record's numeric state to a label, and for
 * claimed records shows a delivery action that opens WinDeliverGoodsActivity. The adapter is also
 * the WinDeliverListener of its own WinDeliverImple. A tracking number typed into the deliver
 * dialog is sent through that presenter, and getData then either asks the registered
 * OnRefreshListener to reload or shows the server message as a toast.
 */
package com.dorrotix.main.adapter.win;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.win.WinDeliverGoodsActivity;
import com.dorrotix.main.model.marketing.win.activity.WinDeliverModel;
import com.dorrotix.main.model.marketing.win.activity.WinRecordModel;
import com.dorrotix.main.presenter.marketing.win.activity.deliver.WinDeliverImple;
import com.dorrotix.main.presenter.marketing.win.activity.deliver.WinDeliverListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

/*
 * 中奖记录
 * */

public class WinRecordAdapter extends RecyclerView.Adapter<WinRecordAdapter.ViewHolder> implements WinDeliverListener {
    /**
     * Used to inflate the dialog, show toasts, resolve colours and start activities, and handed to
     * WinDeliverImple. startActivity is called on it without FLAG_ACTIVITY_NEW_TASK, so it is
     * expected to be an Activity context.
     */
    private Context context;
    /**
     * Held by reference, so getItemCount and binding always read the caller's current list; the
     * caller must notify the adapter after changing it.
     */
    private List<WinRecordModel.Data> itemList;

    private OnItemClickListener onItemClickListener;    // item 点击事件
    /**
     * Optional; when it is null, a successful deliver response has no visible effect.
     */
    private OnRefreshListener onRefreshListener;    // 刷新事件

    private WinDeliverImple winDeliverImple;

    public WinRecordAdapter(Context context, List<WinRecordModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
        // The adapter passes itself as the listener, so deliver results come back through getData
        // and the empty callbacks below.
        winDeliverImple = new WinDeliverImple(context, this);
    }

    @Override
    public void getData(WinDeliverModel model) {
        // Only the code "0" counts as success; any other code, including null, shows the server
        // message as a toast.
        if("0".equals(model.getCode())){
            if(onRefreshListener!=null) {
                onRefreshListener.onRefresh();
            }
        }else{
            ToastUtils.showToast(context, model.getMessage());
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {

    }

    private Context getContext(){
        return context;
    }

    private OnItemClickListener getOnItemClickListener(){
        return onItemClickListener;
    }

    /**
     * Sends the typed tracking number together with the record's order number; the outcome is
     * reported back through getData.
     */
    private void requestForDeliver(String logisticCode, String orderNo){
        winDeliverImple.winDeliver(logisticCode, orderNo);
    }

    //显示运单号dialog
    private void showDeliverDialog(String orderNo) {
        // Inflated with a null parent because the view becomes the dialog's content, so size comes
        // from the window attributes set below rather than from the layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_win_record_deliver, null);

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 设置显示位置
        WindowManager.LayoutParams lp = window.getAttributes();// 获取对话框当前的参数值
        // Full-width, content-high window centred by the gravity above; zero x and y offsets keep
        // it from being shifted.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        dialog.show();

        Button btnCancel = view.findViewById(R.id.dialog_win_record_deliver_btn_cancel);
        Button btnConfirm = view.findViewById(R.id.dialog_win_record_deliver_btn_confirm);
        final EditText etInput = view.findViewById(R.id.dialog_win_record_deliver_et_input);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so only spaces counts as empty: a toast is shown and the
                // dialog stays open for correction.
                String logisticCode = etInput.getText().toString().trim();
                if(TextUtils.isEmpty(logisticCode)){
                    ToastUtils.showToast(getContext(), "请输入运单号");
                    return;
                }
                // The dialog is dismissed before the request is sent, so a failed request leaves
                // nothing open and the user must reopen it to retry.
                dialog.dismiss();
                requestForDeliver(logisticCode, orderNo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // itemList must be non-null from construction on, as it is read without a check.
        return itemList.size();
    }

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义刷新接口
    public interface OnRefreshListener {
        void onRefresh();
    }

    // 设置刷新事件
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /*
     * Bind viewHolder and model to view
     * */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field is read once from the record at this position; the final copies are captured
        // by the click listeners below.
        String realName = itemList.get(position).getRealName();
        final String orderNo = itemList.get(position).getOrderNo();
        String mobile = itemList.get(position).getMobile();
        final String logisticCode = itemList.get(position).getLogisticCode();
        int state = itemList.get(position).getState();
        final int id = itemList.get(position).getId();
        double amount = itemList.get(position).getAmount();

        holder.tvName.setText(realName + " " + mobile);
        holder.tvRemark.setText("消费金额¥" + CommUtil.getCurrencyFormt(String.valueOf(amount)));
        // Views are recycled, so the deliver button, tracking text and state colour are reset
        // before the state branch. Without this, a row reused from a claimed or redeemed record
        // would keep its button or red text.
        holder.tvDeliver.setVisibility(View.GONE);
        holder.tvOrderNo.setText("");
        holder.tvState.setTextColor(context.getResources().getColor(R.color.text_black_2));
        // States: 0 unclaimed, 1 claimed, 2 shipped, 3 received, 4 expired, 5 redeemed (shown in
        // red). Any other value leaves the label text of a recycled view unchanged. Only state 1
        // shows the delivery action.
        if(state==0){
            holder.tvState.setText("待领取");
        }else if(state==1){
            holder.tvState.setText("已领取");
            // With no tracking number the action reads "go ship"; with one it reads "change
            // number", and the row shows "运单号 " plus that number.
            if(TextUtils.isEmpty(logisticCode)) {
                // 去发货
                holder.tvDeliver.setVisibility(View.VISIBLE);
                holder.tvDeliver.setText("去发货");
                holder.tvOrderNo.setText("");
            }else{
                // 修改单号
                holder.tvDeliver.setVisibility(View.VISIBLE);
                holder.tvDeliver.setText("修改单号");
                holder.tvOrderNo.setText("运单号 " + logisticCode);
            }
        }else if(state==2){
            holder.tvState.setText("已发货");
        }else if(state==3){
            holder.tvState.setText("已收货");
        }else if(state==4){
            holder.tvState.setText("已失效");
        }else if(state==5){
            holder.tvState.setText("已核销");
            holder.tvState.setTextColor(context.getResources().getColor(R.color.red));
        }

        // 去发货
        holder.tvDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WinDeliverGoodsActivity.class);
                // For a first shipment only the order number is passed. For an edit, the record id
                // and current tracking number are passed instead, so the two cases differ in which
                // extras are present.
                if(TextUtils.isEmpty(logisticCode)) {
                    intent.putExtra("orderNo", orderNo);
                }else{
                    intent.putExtra("id", id);
                    intent.putExtra("logisticCode", logisticCode);
                }
                getContext().startActivity(intent);
            }
        });

        // 点击整条记录item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; taps are ignored while no item
                // listener is set.
                if(getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /*
     * Creates new views. This is invoked by the layout manager
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item layout's params apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_record, parent, false);
        return new ViewHolder(view);
    }

    /*
     * View holder class
     * */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so rebinding a recycled row does no findViewById calls.
         */
        public TextView tvName, tvRemark, tvOrderNo, tvDeliver, tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_win_record_tv_name);
            tvRemark = (TextView) itemView.findViewById(R.id.item_win_record_tv_remark);
            tvOrderNo = (TextView) itemView.findViewById(R.id.item_win_record_tv_order_no);
            tvDeliver = (TextView) itemView.findViewById(R.id.item_win_record_tv_deliver);
            tvState = (TextView) itemView.findViewById(R.id.item_win_record_tv_state);
        }
    }
}
