/*
 * Lists service-time entries. Each row shows a weekday label built by CommUtil.getWeeks and a
 * "start-end" time range formatted by DateUtil. The delete action opens a confirmation dialog,
 * then asks ServiceTimeDelImple to delete that entry's id; the result arrives in getData, which
 * either toasts the server message or calls the optional refresh listener. Edit clicks and row
 * clicks are forwarded, with the bound position, to optional listeners.
 */
package com.dorrotix.main.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeDelModel;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel;
import com.dorrotix.main.presenter.shop.servicetime.del.ServiceTimeDelImple;
import com.dorrotix.main.presenter.shop.servicetime.del.ServiceTimeDelListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DateUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

/**
 * Implements the delete listener so that the request object created in the constructor reports
 * back here.
 */
public class ServiceTimeAdapter extends RecyclerView.Adapter<ServiceTimeAdapter.ViewHolder>
        implements ServiceTimeDelListener {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView deleteText;
        public TextView editText;
        public TextView timeText;
        public TextView weekText;

        /**
         * 构造方法，完成相关初始化
         *
         * @param itemView 行布局
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_service_time_tv_time);
            weekText = itemView.findViewById(R.id.item_service_time_tv_week);
            deleteText = itemView.findViewById(R.id.item_service_time_tv_del);
            editText = itemView.findViewById(R.id.item_service_time_tv_edit);
        }
    }

    public interface OnEditClickListener {
        /**
         * 编辑事件处理
         *
         * @param view     行布局
         * @param position 列表项位置
         */
        void onEditClick(View view, int position);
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

    /**
     * Typed as Activity because this value is given to both the dialog builder and the delete
     * request object.
     */
    private Activity context;

    private List<ServiceTimeListModel.Data> itemList;

    private OnEditClickListener onEditClickListener;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    /**
     * A single delete request object serves all rows.
     */
    private ServiceTimeDelImple serviceTimeDelImple;

    /**
     * 构造方法，完成相关初始化
     *
     * @param context  上下文
     * @param itemList 要渲染的数据
     */

    public ServiceTimeAdapter(Activity context, List<ServiceTimeListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
        serviceTimeDelImple = new ServiceTimeDelImple(context, this);
    }

    /**
     * 删除
     *
     * @param id 要删除的id
     */
    private void confirmDelete(long id, DialogInterface dialog, int which) {
        // The dialog is dismissed before the request starts. The which argument is not used.
        dialog.dismiss();
        requestForServiceTimeDel(id);
    }

    /**
     * 请求删除
     *
     * @param id 要删除的id
     */
    private void requestForServiceTimeDel(final Long id) {
        // The primitive id is boxed to Long by the call from confirmDelete.
        serviceTimeDelImple.serviceTimeDel(id);
    }

    /**
     * 显示删除对话框
     *
     * @param id 要删除的id
     */
    private void showDelDialog(final long id) {
        CustomDialog3.Builder builder = new CustomDialog3.Builder(context);
        // The positive button hands off to confirmDelete, and the negative button only dismisses
        // the dialog.
        builder.setMessage("删除该营业时间吗").setPositiveButton("删除",
                (dialog, which) -> confirmDelete(id, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Request start, finish and error callbacks are left empty.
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

    @Override
    public void getData(ServiceTimeDelModel serviceTimeDelModel) {
        // "0" is success. Any other code, including null, shows the server message.
        if (!"0".equals(serviceTimeDelModel.getCode())) {
            ToastUtils.showToast(context, serviceTimeDelModel.getMessage());
        } else {
            // Null-checked, so a refresh listener is optional for this adapter.
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * 编辑点击事件
     *
     * @param onEditClickListener 编辑点击监听器
     */
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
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
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String weeks = itemList.get(position).getWeekbatch();
        String startServiceTime = itemList.get(position).getStartServiceTime();
        String endServiceTime = itemList.get(position).getEndServiceTime();
        viewHolder.weekText.setText(CommUtil.getWeeks(weeks));
        // Both ends go through the same formatter and are joined with a single hyphen.
        viewHolder.timeText.setText(DateUtil.subSToTimeString(startServiceTime) + "-"
                + DateUtil.subSToTimeString(endServiceTime));
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the button is clicked, at the position captured when the row
                // was bound.
                long id = itemList.get(position).getId();
                showDelDialog(id);
            }
        });
        viewHolder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit and row-click listeners are optional and are checked for null on every
                // click.
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClick(viewHolder.itemView, position);
                }
            }
        });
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
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_time,
                viewGroup, false);
        return new ViewHolder(itemView);
    }
}
