/*
 * Binds rebate campaign items into list rows and sends delete, publish and unpublish requests for
 * them. Each row's status label and visible buttons come from the item's state and from comparing
 * its start and end dates with the current time. Delete and state changes go through a
 * confirmation dialog, then to presenters built in the constructor, which report back to this
 * adapter's getData overloads. A reply with code "0" from create or delete calls onRefreshListener
 * without a null check, so setOnRefreshListener must be called before any request can finish.
 * Other codes show the server message as a toast.
 */
package com.dorrotix.main.adapter.rebate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.rebate.ShareRebateDataActivity;
import com.dorrotix.main.dialog.CustomDialog2;
import com.dorrotix.main.model.rebate.ShareRebateCreateModel;
import com.dorrotix.main.model.rebate.ShareRebateDelModel;
import com.dorrotix.main.model.rebate.ShareRebatePageModel;
import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.presenter.rebate.create.ShareRebateCreateImple;
import com.dorrotix.main.presenter.rebate.create.ShareRebateCreateListener;
import com.dorrotix.main.presenter.rebate.del.ShareRebateDelImple;
import com.dorrotix.main.presenter.rebate.del.ShareRebateDelListener;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsImple;
import com.dorrotix.main.presenter.seckill.details.SeckillDetailsListener;
import com.dorrotix.main.util.DateUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励返佣-营销数据适配器
 */
public class ShareRebatePageAdapter extends RecyclerView.Adapter<ShareRebatePageAdapter.ViewHolder> implements ShareRebateCreateListener, SeckillDetailsListener,
        ShareRebateDelListener {
    private Context context;
    /**
     * Held by reference and indexed by adapter position; dialogs and click handlers read it again
     * at click and confirm time, so later changes to this list affect which item they act on.
     */
    private List<ShareRebatePageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Called after a successful create or delete so the owner can reload the list and the row
     * shows its new state.
     */
    private OnRefreshListener onRefreshListener;
    /**
     * Publishing and unpublishing both go through this create presenter, which sends the item's
     * full fields with a new state.
     */
    private ShareRebateCreateImple shareRebateCreateImple;
    private SeckillDetailsImple seckillDetailsImple;
    private ShareRebateDelImple shareRebateDelImple;

    /**
     * Receives the row's root view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Caches the views of one item_share_rebate_page row; the visibility of the four buttons is
     * reset on each bind by clearState.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public Button dataButton;
        public TextView stateText;
        public Button delButton;
        public Button releaseButton;
        public Button unreleaseButton;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.item_share_rebate_page_tv_name);
            contentText = view.findViewById(R.id.item_share_rebate_page_tv_content);
            dataButton = view.findViewById(R.id.item_share_rebate_page_btn_data);
            timeText = view.findViewById(R.id.item_share_rebate_page_tv_time);
            stateText = view.findViewById(R.id.item_share_rebate_page_tv_state);
            delButton = view.findViewById(R.id.item_share_rebate_page_btn_del);
            releaseButton = view.findViewById(R.id.item_share_rebate_page_btn_release);
            unreleaseButton = view.findViewById(R.id.item_share_rebate_page_btn_unrelease);
        }
    }

    /**
     * Each presenter gets this adapter as its listener, so its results come back through the
     * matching getData overload.
     */
    public ShareRebatePageAdapter(Context context, List<ShareRebatePageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;

        shareRebateCreateImple = new ShareRebateCreateImple(context, this);
        seckillDetailsImple = new SeckillDetailsImple(context, this);
        shareRebateDelImple = new ShareRebateDelImple(context, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_rebate_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void getData(ShareRebateCreateModel model) {
        // Success is code "0" only; any other code, including null, shows the server message and
        // stops without refreshing.
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        onRefreshListener.onRefresh();
    }

    @Override
    public void getData(ShareRebateDelModel model) {
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        onRefreshListener.onRefresh();
    }

    /**
     * Only the failure path does anything here; a successful details reply changes nothing in the
     * list.
     */
    @Override
    public void getData(SeckillDetailsModel model) {
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = itemList.get(position).getName();
        String state = itemList.get(position).getState();
        // The ratio is held as a fraction and shown as the nearest whole percent.
        int rebateRatio = (int) Math.round(itemList.get(position).getRebateRatio() * 100.0);
        int id = itemList.get(position).getId();
        String startDate = itemList.get(position).getStartDate();
        String endDate = itemList.get(position).getEndDate();
        // The current time is taken once per bind, so a row's status only changes when it is bound
        // again.
        String now = DateUtil.getDateAndTime();

        // Holders are recycled, so buttons revealed for a previous item would stay visible without
        // this reset.
        clearState(holder);

        // 已关闭，未发布
        if(state.equals("CLOSED")){
            holder.stateText.setText("未发布");
            holder.delButton.setVisibility(View.VISIBLE);
            holder.releaseButton.setVisibility(View.VISIBLE);
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_red2);
        }else{
            // Any state other than CLOSED is treated as published. Only a -1 result from
            // compareDate selects a case; any other value falls through to the next check, and
            // running items get no extra button.
            if(DateUtil.compareDate(now, startDate) == -1){ // 未开始
                holder.stateText.setText("暂未开始");
                holder.unreleaseButton.setVisibility(View.VISIBLE);
                holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_orange2);
            }else{
                if(DateUtil.compareDate(endDate, now) == -1){   // 已结束
                    holder.stateText.setText("已结束");
                    holder.delButton.setVisibility(View.VISIBLE);
                    holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_gray_3);
                }else{  // 进行中
                    holder.stateText.setText("进行中");
                    holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_green);
                }
            }
        }

        holder.nameText.setText(name);
        // For example, a stored ratio of 0.125 becomes 12.5 and rounds to 13, shown as 返佣比例13%.
        holder.contentText.setText("返佣比例" + rebateRatio + "%");
        holder.timeText.setText(startDate + "-" + endDate);

        // The data screen gets the rounded whole percent, not the stored fraction.
        holder.dataButton.setOnClickListener(v -> {
            startDataActivity(id, name, rebateRatio, startDate, endDate, v);
        });
        holder.delButton.setOnClickListener(v -> {
            onDeleteClicked(id, v);
        });
        // Release and unrelease pass the position rather than the item, so the dialog reads the
        // item from itemList when it opens.
        holder.releaseButton.setOnClickListener(v -> {
            onReleaseClicked(position, v);
        });
        holder.unreleaseButton.setOnClickListener(v -> {
            onUnreleaseClicked(position, v);
        });

        holder.itemView.setOnClickListener(v -> {
            onItemClicked(holder, position, v);
        });
    }

    /**
     * 显示删除弹窗
     */
    private void showDelDialog(Integer id) {
        // Only the positive button sends the delete request; cancel just dismisses the dialog.
        new CustomDialog2.Builder(context)
                .setMessage("是否确认删除")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                requestForDel(id);
                            }
                        })
                .create().show();
    }

    /**
     * 显示改变状态弹窗
     */
    private void showChangeStateDialog(boolean state, int position) {
        // true publishes with state OPEN and false unpublishes with state CLOSED. id is read when
        // the dialog opens, while the other fields are read when confirm is pressed.
        int id = itemList.get(position).getId();
        itemList.get(position).getShopId();
        String str;
        String stateStr;

        if(state){
            str = "是否确认发布";
            stateStr = "OPEN";
        }else{
            str = "是否确认取消发布";
            stateStr = "CLOSED";
        }
        new CustomDialog2.Builder(context)
                .setMessage(str)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Every field is resent with only state changed, so the create
                                // presenter serves as the update path.
                                Map<String, Object> params = new HashMap<>();
                                params.put("id", id);
                                params.put("state", stateStr);
                                params.put("shopId", itemList.get(position).getShopId());
                                params.put("name", itemList.get(position).getName());
                                params.put("endDate", itemList.get(position).getEndDate());
                                params.put("startDate", itemList.get(position).getStartDate());
                                params.put("rebateNum", itemList.get(position).getRebateNum());
                                // The stored fraction is sent, not the rounded percent shown in
                                // the row.
                                params.put("rebateRatio", itemList.get(position).getRebateRatio());
                                params.put("isVirtual", itemList.get(position).isVirtual());
                                params.put("virtualNum", itemList.get(position).getVirtualNum());

                                requestForChangeState(params);
                            }
                        })
                .create().show();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * No loading or error display happens for any of the three presenters.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String errerMsg) {

    }

    /**
     * The data button is always shown; delete, publish and unpublish stay hidden until the state
     * branch in onBindViewHolder reveals the ones that apply.
     */
    private void clearState(ViewHolder holder) {
        holder.dataButton.setVisibility(View.VISIBLE);
        holder.releaseButton.setVisibility(View.GONE);
        holder.delButton.setVisibility(View.GONE);
        holder.unreleaseButton.setVisibility(View.GONE);
    }

    private void requestForDel(Integer id) {
        shareRebateDelImple.shareRebateDel(id);
    }

    private void requestForChangeState(Map<String, Object> params) {
        shareRebateCreateImple.shareRebateCreate(params);
    }

    private void requestForDetails(String shopId, String activityId) {
        seckillDetailsImple.seckillDetails(shopId, activityId);
    }

    private void startDataActivity(int id, String name, int rebateRatio,
                                   String startDate, String endDate, View v) {
        Intent intent = new Intent(context, ShareRebateDataActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("rebateRatio", rebateRatio);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        context.startActivity(intent);
    }

    private void onDeleteClicked(int id, View v) {
        showDelDialog(id);
    }

    private void onReleaseClicked(int position, View v) {
        showChangeStateDialog(true, position);
    }

    private void onUnreleaseClicked(int position, View v) {
        showChangeStateDialog(false, position);
    }

    /**
     * Does nothing if no item click listener has been set.
     */
    private void onItemClicked(ViewHolder holder, int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.itemView, position);
        }
    }
}
