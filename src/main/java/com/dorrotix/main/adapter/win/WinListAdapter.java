/*
 * Lists marketing activities in a RecyclerView and turns each row's numeric state into action
 * buttons. Those buttons open the edit, add-stock or record screens, or trigger an immediate draw.
 * Each bind also fires a GET request for that activity's participant count and writes the result
 * back only if the row still shows the same activity. The adapter is also the result listener for
 * a WinImmediatelyImple built in its constructor. A confirmed draw goes through that object, and a
 * result with code "0" calls the caller's refresh listener, while any other code shows the message
 * in a toast.
 */
package com.dorrotix.main.adapter.win;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.win.WinAddGoodsStockActivity;
import com.dorrotix.main.activity.marketing.win.WinCreateActivity;
import com.dorrotix.main.activity.marketing.win.WinRecordActivity;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.marketing.win.activity.WinImmediatelyModel;
import com.dorrotix.main.model.marketing.win.activity.WinListModel;
import com.dorrotix.main.model.marketing.win.activity.WinUserNumModel;
import com.dorrotix.main.presenter.marketing.win.activity.immediately.WinImmediatelyImple;
import com.dorrotix.main.presenter.marketing.win.activity.immediately.WinImmediatelyListener;
import com.dorrotix.main.util.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class WinListAdapter extends RecyclerView.Adapter<WinListAdapter.ViewHolder> implements WinImmediatelyListener {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    private List<WinListModel.Data> itemList;
    /**
     * Created in the constructor with this adapter passed as its listener, which is how draw
     * results reach getData.
     */
    private WinImmediatelyImple winImmediatelyImple;

    public WinListAdapter(Context context, List<WinListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
        winImmediatelyImple = new WinImmediatelyImple(context, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView participantsView;
        public TextView timeView;
        public TextView quotaView;
        public Button firstButton;
        public Button secondButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_win_list_tv_name);
            participantsView = itemView.findViewById(R.id.item_win_list_tv_participants_num);
            timeView = itemView.findViewById(R.id.item_win_list_tv_time);
            quotaView = itemView.findViewById(R.id.item_win_list_tv_quota);
            LinearLayout btnLayout = itemView.findViewById(R.id.item_win_list_ll);
            firstButton = itemView.findViewById(R.id.item_win_list_btn1);
            secondButton = itemView.findViewById(R.id.item_win_list_btn2);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    public void getData(WinImmediatelyModel model) {
        // Written as "0".equals so that a null code falls to the toast branch instead of throwing.
        if ("0".equals(model.getCode())) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            ToastUtils.showToast(context, model.getMessage());
        }
    }

    @Override
    public void showError(String message) {}

    @Override
    public void onRequestStart() {}

    @Override
    public void onRequestFinish() {}

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int activityId = itemList.get(position).getActivityId();
        String activityType = itemList.get(position).getActivitytype();
        String name = itemList.get(position).getActivityName();
        String startDate = itemList.get(position).getStartDate();
        final int state = itemList.get(position).getState();
        final int quota = itemList.get(position).getQuota();

        holder.nameView.setText(name);
        holder.quotaView.setText("剩余名额：" + quota);
        holder.timeView.setText(startDate + "开始");

        // Both buttons are hidden first because holders are recycled. Without this, a row last
        // bound in state 1 would keep its first button when rebound to a state 0 or 2 item. Any
        // state other than 0, 1 or 2 ends with no buttons.
        holder.secondButton.setVisibility(View.GONE);
        holder.firstButton.setVisibility(View.GONE);
        if (state == 0) {
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.secondButton.setText("编辑");
        } else if (state == 1) {
            holder.firstButton.setVisibility(View.VISIBLE);
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.firstButton.setText("添加库存");
            holder.secondButton.setText("立即开奖");
        } else if (state == 2) {
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.secondButton.setText("查看中奖记录");
        }

        // Cleared before the request so a recycled row does not show the previous activity's count
        // while it waits.
        holder.participantsView.setText("");
        // activityId is boxed to an Integer here, and the same boxed value becomes the view tag
        // that the callback checks.
        requestForOrderDetails(holder, activityId);

        // Reachable only in state 1, the one state that shows this button. It opens the add-stock
        // screen with this row's id and type.
        holder.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WinAddGoodsStockActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("activityType", activityType);
                context.startActivity(intent);
            }
        });

        // state, activityId and activityType are captured at bind, so the action matches what this
        // row showed when last bound. State 1 asks for confirmation before any request is sent.
        holder.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    Intent intent = new Intent(context, WinCreateActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("activityType", activityType);
                    context.startActivity(intent);
                } else if (state == 1) {
                    showImmediatelyDialog(activityId);
                } else if (state == 2) {
                    Intent intent = new Intent(context, WinRecordActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("activityType", activityType);
                    context.startActivity(intent);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_list, parent, false);
        return new ViewHolder(view);
    }

    /* ---------------------- 已参与人数 ---------------------- */
    private void requestForOrderDetails(final ViewHolder viewHolder, Integer activityId) {
        // The tag marks which activity this row now shows. A newer bind overwrites it before an
        // older response arrives, so that response is dropped.
        viewHolder.participantsView.setTag(activityId);
        OkHttpManager.get("https://m.store.example/gateway/store-api/fullname/selectUserNumberByactivityId?activityId=" + activityId, new BaseCallBack<WinUserNumModel>() {
            @Override
            public void onSuccess(WinUserNumModel model) {
                // A code other than "0" leaves the field blank, as it was set during bind.
                if (!"0".equals(model.getCode())) {
                    return;
                }
                // Integer.equals compares values, so a tag of 42 matches only a response for
                // activity 42, even across separate boxed objects.
                if (!activityId.equals(viewHolder.participantsView.getTag())) {
                    return;
                }
                viewHolder.participantsView.setText("已参与人数：" + model.getData());
            }

            // Errors and network failures are ignored, which leaves the count field empty.
            @Override
            public void onError(int code) {}

            @Override
            public void onFailure(Call call, IOException e) {}

            @Override
            public void onStart() {}

            @Override
            public void onFinish() {}
        });
    }

    /* ---------------------- 立即开奖 ---------------------- */
    // 立即开奖提示框
    private void showImmediatelyDialog(final Integer activityId) {
        // The dialog is dismissed on either button, and only the positive one sends the draw
        // request.
        new CustomDialog3.Builder(context).setMessage("参与人数未达标\n是否立即开奖？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        requestForImmediately(activityId);
                    }
                })
                .create()
                .show();
    }

    // 请求立即开奖接口
    private void requestForImmediately(Integer activityId) {
        // Hands the id to the object created in the constructor with this adapter as its listener.
        winImmediatelyImple.winImmediately(activityId);
    }
}
