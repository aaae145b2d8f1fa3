/*
 * Renders a list of seats from maps that must hold the keys "edit", "seatName", "vacancy",
 * "seatSort" and "seatId". Each row switches between a view mode, which shows a state switch, and
 * an edit mode, which shows update and delete actions. Toggling the switch sends an update
 * request. Delete asks for confirmation first, then sends a delete request, and the result comes
 * back through getData(SeatDelModel), which either toasts the server message or asks the refresh
 * listener to reload. The context, the row list and the two request objects are shared by every
 * row.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.config.SeatUpdateActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.decorate.SeatDelModel;
import com.dorrotix.main.model.decorate.SeatUpdateModel;
import com.dorrotix.main.presenter.decorate.seatDel.SeatDelImple;
import com.dorrotix.main.presenter.decorate.seatDel.SeatDelListener;
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateImple;
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateListener;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Implements both request listeners so that the request objects built in the constructor report
 * their results back to this adapter.
 */
public class ServiceModeSubAdapter extends RecyclerView.Adapter<ServiceModeSubAdapter.ViewHolder>
        implements SeatUpdateListener, SeatDelListener {
    /**
     * Looks up the row's views once for each inflated layout, so that binding a recycled row only
     * sets values and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout stateLayout;
        public Switch stateSwitch;
        public TextView deleteText;
        public TextView nameText;
        public TextView sortText;
        public TextView stateText;
        public TextView updateText;
        public EditText nameEdit;
        public EditText sortEdit;

        /**
         * 构造方法，完成相关初始化
         *
         * @param itemView 行布局
         */
        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout listLayout = itemView.findViewById(R.id.item_service_mode_sub_ll_list);
            LinearLayout addLayout = itemView.findViewById(R.id.item_service_mode_sub_ll_add);
            stateLayout = itemView.findViewById(R.id.item_service_mode_sub_ll_state);
            nameText = itemView.findViewById(R.id.item_service_mode_sub_tv_name);
            sortText = itemView.findViewById(R.id.item_service_mode_sub_tv_sort);
            stateText = itemView.findViewById(R.id.item_service_mode_sub_tv_state);
            nameEdit = itemView.findViewById(R.id.item_service_mode_sub_et_name);
            sortEdit = itemView.findViewById(R.id.item_service_mode_sub_et_sort);
            updateText = itemView.findViewById(R.id.item_service_mode_sub_tv_update);
            deleteText = itemView.findViewById(R.id.item_service_mode_sub_tv_delete);
            stateSwitch = itemView.findViewById(R.id.item_service_mode_sub_switch);
        }
    }

    public interface OnItemClickListener {
        /**
         * 列表项点击事件
         *
         * @param view     行布局
         * @param position 行位置
         */
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        /**
         * 数据刷新回调
         */
        void onRefresh();
    }

    private Context context;

    /**
     * Held by reference as the caller passed it. Every map must carry the five keys with the types
     * that onBindViewHolder casts to.
     */
    private List<Map<String, Object>> itemList;

    private OnItemClickListener onItemClickListener;

    private OnRefreshListener onRefreshListener;

    /**
     * One update and one delete request object serve all rows of this adapter.
     */
    private SeatUpdateImple seatUpdateImple;

    private SeatDelImple seatDelImple;

    /**
     * Update responses are not acted on here. The state text set in the switch click stays as it
     * is, whatever the server answers.
     */
    @Override
    public void getData(SeatUpdateModel seatUpdateModel) {
    }

    /**
     * Request start, finish and error callbacks do nothing for either request.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * 构造方法，完成相关初始化
     *
     * @param context  上下文
     * @param itemList 要渲染的数据
     */
    public ServiceModeSubAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Passing this routes the responses to the matching getData overload.
        seatUpdateImple = new SeatUpdateImple(context, this);
        seatDelImple = new SeatDelImple(context, this);
    }

    /**
     * 删除机位
     *
     * @param seatId 要删除的机位ID
     */
    private void showDelDialog(final Integer seatId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // The positive button dismisses the dialog before it starts the request. The negative
        // button only dismisses it.
        builder.setTitle("提示").setMessage("确认删除该类型")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        // The shop id is read from shared preferences when the user confirms; it
                        // is not stored in the row.
                        params.put("shopId", SPUtils.getInstance().getString("shopId"));
                        params.put("seatId", seatId);
                        requestForSeatDel(params);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 请求删除
     *
     * @param params 参数
     */
    private void requestForSeatDel(Map<String, Object> params) {
        seatDelImple.seatDel(params);
    }

    /**
     * 修改机位
     *
     * @param params 参数
     */
    private void requestForSeatUpdate(Map<String, Object> params) {
        seatUpdateImple.seatUpdate(params);
    }

    @Override
    public void getData(SeatDelModel seatDelModel) {
        // A code of "0" means success. Any other code, including null (because "0".equals(null) is
        // false), shows the server message instead.
        if (!"0".equals(seatDelModel.getCode())) {
            ToastUtils.showToast(context, seatDelModel.getMessage());
        } else {
            // The listener is called without a null check, so setOnRefreshListener must be called
            // before a delete can complete.
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * 列表项点击事件
     *
     * @param onItemClickListener 列表项点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 数据刷新监听
     *
     * @param onRefreshListener 监听器
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 渲染给定位置的列表项
     *
     * @param viewHolder 行对象
     * @param position   列表项位置
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The casts unbox directly, so a missing "edit", "seatSort" or "seatId" key, or a value of
        // the wrong type, throws during binding.
        boolean edit = (boolean) itemList.get(position).get("edit");
        String seatName = (String) itemList.get(position).get("seatName");
        String vacancy = (String) itemList.get(position).get("vacancy");
        int seatSort = (int) itemList.get(position).get("seatSort");
        final int seatId = (int) itemList.get(position).get("seatId");
        // Both branches set all three views, so a recycled holder never keeps the previous row's
        // visibility.
        if (edit) {
            viewHolder.stateLayout.setVisibility(View.GONE);
            viewHolder.updateText.setVisibility(View.VISIBLE);
            viewHolder.deleteText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateLayout.setVisibility(View.VISIBLE);
            viewHolder.updateText.setVisibility(View.GONE);
            viewHolder.deleteText.setVisibility(View.GONE);
        }
        // "Y" shows the seat as unused with the switch off. Any other value, for example "N",
        // shows it as used with the switch on. The vacancy value must not be null.
        if (vacancy.equals("Y")) {
            viewHolder.stateText.setText("未使用");
            viewHolder.stateSwitch.setChecked(false);
        } else {
            viewHolder.stateText.setText("已使用");
            viewHolder.stateSwitch.setChecked(true);
        }
        viewHolder.nameText.setText(seatName);
        viewHolder.sortText.setText(String.valueOf(seatSort));
        // The edit fields start out with the same name and sort values that the labels show.
        viewHolder.nameEdit.setText(seatName);
        viewHolder.sortEdit.setText(String.valueOf(seatSort));
        // The update screen receives the row's four values under the same keys that the map uses.
        viewHolder.updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeatUpdateActivity.class);
                intent.putExtra("seatId", seatId);
                intent.putExtra("seatName", seatName);
                intent.putExtra("seatSort", seatSort);
                intent.putExtra("vacancy", vacancy);
                context.startActivity(intent);
            }
        });
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // above never send requests. By the time of the click, isChecked already holds the new
        // state: switching on shows "已使用" and sends vacancy "N", switching off sends "Y".
        viewHolder.stateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state;
                if (viewHolder.stateSwitch.isChecked()) {
                    viewHolder.stateText.setText("已使用");
                    state = "N";
                } else {
                    viewHolder.stateText.setText("未使用");
                    state = "Y";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("shopId", SPUtils.getInstance().getString("shopId"));
                params.put("seatId", seatId);
                params.put("vacancy", state);
                requestForSeatUpdate(params);
            }
        });
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog(seatId);
            }
        });
        // The position is the one captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            }
        });
    }

    /**
     * 创建行布局
     *
     * @param viewGroup 根布局
     * @param viewType  行布局类型
     * @return 行布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_mode_sub,
                viewGroup, false);
        return new ViewHolder(itemView);
    }
}
