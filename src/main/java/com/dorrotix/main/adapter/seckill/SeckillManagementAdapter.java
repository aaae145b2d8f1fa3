/*
 * Shows one row per seckill activity held as a map, and derives a status label and the set of
 * visible action buttons from activityStats and from the current time compared with startDate and
 * endDate. Publish, unpublish and delete first ask for confirmation in a CustomDialog2. They then
 * go through presenter objects that call back into the overloaded getData methods, where a success
 * code of "0" triggers OnRefreshListener so the owning screen can reload the list. The data button
 * sends its own GET request and shows the returned figures in a centered dialog, while details and
 * edit open activities carrying the activityId extra.
 */
package com.dorrotix.main.adapter.seckill;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.seckill.SeckillDetailsActivity;
import com.dorrotix.main.activity.marketing.seckill.SeckillEditActivity;
import com.dorrotix.main.dialog.CustomDialog2;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.seckill.SeckillChangeStateModel;
import com.dorrotix.main.model.seckill.SeckillDelModel;
import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.presenter.seckill.changeState.SeckillChangeStateImple;
import com.dorrotix.main.presenter.seckill.changeState.SeckillChangeStateListener;
import com.dorrotix.main.presenter.seckill.del.SeckillDelImple;
import com.dorrotix.main.presenter.seckill.del.SeckillDelListener;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsImple;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DateUtil;
import com.dorrotix.main.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements three presenter listener interfaces so one adapter instance receives the results of
 * state-change, details and delete requests; getData is overloaded by model type to tell them
 * apart.
 */
public class SeckillManagementAdapter
        extends RecyclerView.Adapter<SeckillManagementAdapter.ViewHolder> implements SeckillChangeStateListener,
        SeckillDetailsListener,SeckillDelListener {
    private Context context;
    /**
     * Each map must hold shopId, activityId, activityName, startDate and endDate as Strings and
     * activityStats as an Integer, because onBindViewHolder casts them directly.
     */
    private List<Map<String,Object>> itemList;
    private SeckillDetailsImple seckillDetailsImple;
    private SeckillChangeStateImple seckillChangeStateImple;
    private SeckillDelImple seckillDelImple;
    private OnItemClickListener onItemClickListener;
    /**
     * Must be set before any publish, unpublish or delete succeeds, since both success callbacks
     * call it without a null check.
     */
    private SeckillManagementAdapter.OnRefreshListener onRefreshListener;

    // 定义一个接口，用于处理RecyclerView项的点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Lets the owning screen reload after a successful state change or delete; the adapter itself
     * never changes itemList.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    // 构造函数
    public SeckillManagementAdapter(Context context, List<Map<String,Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Each presenter gets this adapter as its callback target, so its results arrive on the
        // getData overloads and the shared start, finish and error callbacks below.
        seckillChangeStateImple = new SeckillChangeStateImple(context,this);
        seckillDetailsImple = new SeckillDetailsImple(context,this);
        seckillDelImple = new SeckillDelImple(context,this);

    }

    // 定义一个ViewHolder类，用于持有每个项的视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public Button dataButton;
        public TextView timeView;
        public TextView stateView;
        public Button deleteButton;
        public Button releaseButton;
        public Button unreleaseButton;
        public Button editButton;
        public Button detailsButton;
        public ViewHolder(View view) {
            super(view);
            // 绑定名称、时间、状态和操作按钮的视图
            nameView = view.findViewById(R.id.item_seckill_management_tv_name);
            dataButton = view.findViewById(R.id.item_order_business_btn_data);
            timeView = view.findViewById(R.id.item_seckill_management_tv_time);
            stateView = view.findViewById(R.id.item_seckill_management_tv_state);
            deleteButton = view.findViewById(R.id.item_order_business_btn_del);
            releaseButton = view.findViewById(R.id.item_order_business_btn_release);
            unreleaseButton = view.findViewById(R.id.item_order_business_btn_unrelease);
            editButton = view.findViewById(R.id.item_order_business_btn_edit);
            detailsButton = view.findViewById(R.id.item_order_business_btn_details);
        }
    }

    @Override
    public SeckillManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载每个项的布局并创建ViewHolder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_management, parent, false);
        return new SeckillManagementAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SeckillManagementAdapter.ViewHolder holder, final int position) {
        // Every value is cast straight from the map: a missing String key yields null, while a
        // missing activityStats throws NullPointerException when unboxed to int, and a non-Integer
        // value throws ClassCastException.
        String shopId = (String) itemList.get(position).get("shopId");
        String activityId = (String) itemList.get(position).get("activityId");
        String activityName = (String) itemList.get(position).get("activityName");
        int activityStats = (int) itemList.get(position).get("activityStats");
        String startDate = (String) itemList.get(position).get("startDate");
        String endDate = (String) itemList.get(position).get("endDate");
        // Status is computed from this text at bind time, so a row's label does not change as time
        // passes until the row is bound again.
        String nowTime = DateUtil.getDateAndTime();
        // 全部隐藏
        clearState(holder);
        // activityStats 0 means unpublished (未发布) and offers delete, release and edit. Any other
        // value counts as published and is split by time: compareDate(now, start) == -1 gives not
        // yet started (暂未开始) with only unrelease; compareDate(end, now) == -1 gives ended (已结束)
        // with delete and data; otherwise it is in progress (进行中) with data only.
        if (activityStats==0){
            holder.stateView.setText("未发布");
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.releaseButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.stateView.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            if (DateUtil.compareDate(nowTime,startDate)==-1){
                holder.stateView.setText("暂未开始");
                holder.unreleaseButton.setVisibility(View.VISIBLE);
                holder.stateView.setTextColor(context.getResources().getColor(R.color.red));
            }else if (DateUtil.compareDate(endDate,nowTime)==-1){
                holder.stateView.setText("已结束");
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.dataButton.setVisibility(View.VISIBLE);
                holder.stateView.setTextColor(context.getResources().getColor(R.color.text_gray_6));
            }else {
                holder.stateView.setText("进行中");
                holder.stateView.setTextColor(context.getResources().getColor(R.color.green));
                holder.dataButton.setVisibility(View.VISIBLE);
            }
        }

        holder.nameView.setText(activityName);
        // Shows startDate, 至 and endDate joined with no spaces. The button listeners set after
        // this are replaced on every bind, so each captures the ids of the row this holder
        // currently shows, and the item click reports the bind-time position.
        holder.timeView.setText(startDate+"至"+endDate);
        // 点击数据
        holder.dataButton.setOnClickListener(v-> onDetailsClicked(shopId,activityId,activityName,v));
        // 点击删除
        holder.deleteButton.setOnClickListener(v->onDeleteClicked(activityId,v));
        // 点击发布
        holder.releaseButton.setOnClickListener(v->onReleaseClicked(activityId,v));
        // 点击取消发布
        holder.unreleaseButton.setOnClickListener(v->onUnreleaseClicked(activityId,v));
        // 点击详情
        holder.detailsButton.setOnClickListener(v->openDetailsActivity(activityId,v));
        // 点击编辑
        holder.editButton.setOnClickListener(v-> openEditActivity(activityId,v));
        // 设置项的点击监听器
        holder.itemView.setOnClickListener(v->onItemClicked(holder,position,v));
    }

    @Override
    public int getItemCount() {
        // 返回列表中的项数
        return itemList.size();
    }

    // 设置项的点击监听器
    public void setOnItemClickListener(SeckillManagementAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    // 设置刷新页面的监听器
    public void setOnRefreshListener(SeckillManagementAdapter.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    // 隐藏全部
    private void clearState(ViewHolder holder) {
        // Called before each status decision: holders are recycled, so without this reset, buttons
        // shown for a previous row would stay visible. It hides exactly these five
        // status-dependent buttons and leaves the details button visible on every row.
        holder.dataButton.setVisibility(View.GONE);
        holder.releaseButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);
        holder.unreleaseButton.setVisibility(View.GONE);

    }

    // 点击数据
    private void onDetailsClicked(String shopId,String activityId,String activityName,View v){
        // Uses the three-argument overload so the activity name reaches the data dialog.
        requestForDetails(shopId,activityId,activityName);
    }

    // 点击删除
    private void onDeleteClicked(String activityId,View v){
        showDelDialog(activityId);
    }

    // 点击发布
    private void onReleaseClicked(String activityId,View v){
        // Publish and unpublish open the same dialog; the flag only picks the prompt text, and
        // confirming sends the same change-state request.
        showChangeStateDialog(true,activityId);
    }

    // 点击取消发布
    private void onUnreleaseClicked(String activityId,View v){
        // Passing false only changes the prompt to the unpublish wording.
        showChangeStateDialog(false,activityId);
    }


    // 打开详情页
    private void openDetailsActivity(String activityId,View v){
        // Only activityId is passed as an extra, for both the details and edit screens.
        Intent intent = new Intent(context, SeckillDetailsActivity.class);
        //设置ID
        intent.putExtra("activityId",activityId);
        context.startActivity(intent);
    }

    // 打开编辑界面
    private void openEditActivity(String activityId,View v){
        Intent intent = new Intent(context, SeckillEditActivity.class);
        //设置ID
        intent.putExtra("activityId",activityId);
        //启动
        context.startActivity(intent);
    }

    // 点击
    private void onItemClicked(SeckillManagementAdapter.ViewHolder holder,int position,View v){
        // 触发回调方法，将点击的视图和位置传递给监听器
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.itemView, position);
        }
    }

    // 请求改变状态的接口
    private void requestForChangeState(String activityId){
        // The map built here is identical for publish and unpublish, so the direction of the
        // change is not carried in this request; the result arrives in
        // getData(SeckillChangeStateModel).
        Map<String,Object> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("imageUrl","");
        seckillChangeStateImple.seckillChangeState(map);
    }

    // 请求删除的接口
    private void requestForDel(String activityId){
        // The result arrives in getData(SeckillDelModel).
        seckillDelImple.seckillDel(activityId);
    }

    // 通过详情接口请求数据
    private void requestForDetails(String seckillShopId,String seckillAcId){
        // Goes through the details presenter, whose result reaches getData(SeckillDetailsModel),
        // which only reports a non-"0" code and opens no dialog.
        seckillDetailsImple.seckillDetails(seckillShopId,seckillAcId);
    }


    // 请求详情数据接口
    private void requestForDetails(String seckillShopId,String seckillAcId,String seckillAcName){
        // Sends a GET whose path ends with the shop id and the activity id; unlike the
        // two-argument overload, the activity name stays in scope here for the dialog.
        OkHttpStoreManager.get("https://m.store.example/gateway/store-platform/activity/provider/kill/findCondition/"
                + seckillShopId + "/" + seckillAcId, new BaseCallBack<SeckillDetailsModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SeckillDetailsModel seckillDetailsModel) {
                //  请求成功
                 String code = seckillDetailsModel.getCode();
                // Code "0" means success; any other value, including null, shows the server's
                // message instead of the dialog.
                if (!"0".equals(code)) {
                    ToastUtils.showToast(context,seckillDetailsModel.getMessage());
                } else {
                    showDataDialog(seckillDetailsModel.getData(),seckillAcName);
                }
            }

            // HTTP error codes and transport failures both end in the same network-error toast
            // (网络错误).
            @Override
            public void onError(int code) {
                ToastUtils.showToast(context, "网络错误");

            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(context, "网络错误");

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 使用详情数据显示对话框
    private void showDataDialog(SeckillDetailsModel.Data data, String seckillAcName) {
        // Inflated with a null parent because the dialog window's params, set below to full width,
        // content height and centered, control the size.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.item_seckill_data, null);
        Dialog bottomDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(dialogView);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        // The text views are filled after show(); they belong to dialogView, so the values appear
        // in the dialog that is already visible.
        bottomDialog.show();
        TextView seckillAcNameView = dialogView.findViewById(R.id.item_seckill_data_tv_name);
        TextView timeView = dialogView.findViewById(R.id.item_seckill_data_tv_time);
        TextView amountView = dialogView.findViewById(R.id.item_seckill_data_tv_amount);
        TextView orderView = dialogView.findViewById(R.id.item_seckill_data_tv_order_num);
        TextView numView = dialogView.findViewById(R.id.item_seckill_data_tv_person_num);
        Button cancelBt = dialogView.findViewById(R.id.item_seckill_data_btn_close);
        seckillAcNameView.setText(seckillAcName);
        String time = data.getStartDate()+"至"+data.getEndDate();
        timeView.setText(time);
        // The amount is turned into a String before CommUtil formats it; for example, if getAmount
        // returns the double 12.5, the formatter receives "12.5".
        String amount = CommUtil.getCurrencyFormt(String.valueOf(data.getAmount()));
        amountView.setText(amount);
        orderView.setText(String.valueOf(data.getCountOrder()));
        numView.setText(String.valueOf(data.getCountPerson()));
        cancelBt.setOnClickListener(v->bottomDialog.dismiss());
    }

    /**
     * Acts only on errors; a success code leaves the screen unchanged.
     */
    @Override
    public void getData(SeckillDetailsModel seckOrderDetailsModel) {
        String code = seckOrderDetailsModel.getCode();
        if (!"0".equals(code)) {
            ToastUtils.showToast(context, seckOrderDetailsModel.getMessage());
        }

    }

    /**
     * One empty override serves each listener interface that declares this callback, so none of
     * the three presenters shows a loading state.
     */
    @Override
    public void onRequestStart() {

    }

    /**
     * A "0" code asks the owner to reload the list; any other code shows the server message and
     * leaves the list as it is.
     */
    @Override
    public void getData(SeckillChangeStateModel seckillChangeStateModel) {
        String code = seckillChangeStateModel.getCode();
        if (!"0".equals(code)) {
            ToastUtils.showToast(context, seckillChangeStateModel.getMessage());
        } else {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    // 展示改变状态窗口
    private void showChangeStateDialog(boolean isShow,String activityId){
        String content = "";
        // isShow true prompts to confirm publishing (是否确认发布); false prompts to confirm
        // unpublishing (是否确认取消发布).
        if (isShow){
            content="是否确认发布";
        }else {
            content="是否确认取消发布";
        }
        // Cancel only dismisses the dialog; Confirm dismisses it and then sends the request, so
        // nothing is sent unless the user confirms.
        new CustomDialog2.Builder(context).setMessage(content)//设置对话框描述
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//取消按钮响应事件
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();//取消弹出框
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestForChangeState(activityId);
            }
        }).create().show();
    }

    // 展示删除确认窗口
    private void showDelDialog(String activityId) {
        // Delete also needs confirmation; only the Confirm button calls requestForDel.
        new CustomDialog2.Builder(context).setMessage("是否确认删除")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//取消按钮响应事件
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();//取消弹出框
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestForDel(activityId);
                    }
                }).create().show();
    }

    /**
     * Handled the same way as the change-state result: success triggers a list refresh through the
     * OnRefreshListener, which must already be set.
     */
    @Override
    public void getData(SeckillDelModel seckillDelModel) {
        String code = seckillDelModel.getCode();
        if (!"0".equals(code)) {
            ToastUtils.showToast(context, seckillDelModel.getMessage());
        } else {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Error messages passed to this callback are not shown to the user.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
