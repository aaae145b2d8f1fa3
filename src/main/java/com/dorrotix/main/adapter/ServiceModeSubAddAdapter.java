/*
 * Shows editable rows, each with a name field and a sort field, backed by maps in the caller's
 * list. TextWatchers attached when a holder is created copy typed text back into the map of
 * whichever row the holder currently shows, so the list always holds the current input. addData
 * appends a row and redraws the list. The delete button, visible in edit mode, only reports the
 * row position to OnItemDeleteListener. Delete results arriving through getData either toast the
 * server message or call the refresh listener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.decorate.SeatDelModel;
import com.dorrotix.main.model.decorate.SeatUpdateModel;
import com.dorrotix.main.presenter.decorate.seatDel.SeatDelImple;
import com.dorrotix.main.presenter.decorate.seatDel.SeatDelListener;
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateImple;
import com.dorrotix.main.presenter.decorate.seatUpdate.SeatUpdateListener;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements the request listeners so that the request objects created in the constructor deliver
 * their results here.
 */
public class ServiceModeSubAddAdapter extends RecyclerView.Adapter<ServiceModeSubAddAdapter.ViewHolder>
        implements SeatUpdateListener, SeatDelListener {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView deleteText;
        public EditText nameEdit;
        public EditText sortEdit;

        /**
         * 构造方法，完成相关初始化
         *
         * @param itemView 行布局
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nameEdit = itemView.findViewById(R.id.item_seat_et_name);
            sortEdit = itemView.findViewById(R.id.item_seat_et_sort);
            deleteText = itemView.findViewById(R.id.item_seat_tv_delete);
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

    public interface OnItemDeleteListener {
        /**
         * 删除事件
         *
         * @param position 列表项位置
         */
        void onDelete(int position);
    }

    public interface OnRefreshListener {
        /**
         * 刷新事件
         */
        void onRefresh();
    }

    private Context context;

    /**
     * Shared with the caller. addData and the text watchers both change this same list.
     */
    private List<Map<String, Object>> itemList;

    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;
    private OnRefreshListener onRefreshListener;

    private SeatUpdateImple seatUpdateImple;
    private SeatDelImple seatDelImple;

    @Override
    public void getData(SeatUpdateModel seatUpdateModel) {
    }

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
    public ServiceModeSubAddAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        seatUpdateImple = new SeatUpdateImple(context, this);
        seatDelImple = new SeatDelImple(context, this);
    }

    /**
     * 添加数据
     *
     * @param itemData 要添加的数据
     */
    public void addData(Map<String, Object> itemData) {
        // notifyDataSetChanged rebinds every row. The new map must contain a Boolean "edit" value,
        // or binding it will throw.
        itemList.add(itemData);
        notifyDataSetChanged();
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
        // "0" means success. Any other code, null included, toasts the server message.
        if (!"0".equals(seatDelModel.getCode())) {
            ToastUtils.showToast(context, seatDelModel.getMessage());
        } else {
            // Not null-checked, so the refresh listener must be set before a delete result can
            // arrive.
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
     * 列表项删除事件
     *
     * @param onItemDeleteListener 列表项删除监听器
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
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
        // "name" and "sort" are cast to String and may be null. "edit" must be a non-null Boolean.
        String name = (String) itemList.get(position).get("name");
        String sort = (String) itemList.get(position).get("sort");
        boolean edit = (boolean) itemList.get(position).get("edit");
        // Values are copied from the map on every bind. Text typed into these fields is stored
        // back into the map by the watchers added in onCreateViewHolder.
        viewHolder.nameEdit.setText(name);
        // These setText calls also fire the watchers. The null-or-empty rule in watchText keeps a
        // null value null, because setText(null) yields empty text.
        viewHolder.sortEdit.setText(sort);
        // Both branches are set, so a recycled holder does not keep the previous row's visibility.
        if (edit) {
            viewHolder.deleteText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteText.setVisibility(View.GONE);
        }
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself is not removed here. The delete listener, which is called without
                // a null check, receives the position bound for this row and must update the list.
                onItemDeleteListener.onDelete(position);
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
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seat,
                viewGroup, false);
        // Watchers are added once per holder here and not in onBindViewHolder, so each field only
        // ever has one watcher, however often it is rebound.
        final ViewHolder holder = new ViewHolder(itemView);
        watchText(holder, holder.nameEdit, "name");
        watchText(holder, holder.sortEdit, "sort");
        return holder;
    }

    /**
     * 将输入内容写回当前行数据
     *
     * @param holder   行对象
     * @param editText 输入框
     * @param key      数据键
     */
    private void watchText(final ViewHolder holder, EditText editText, final String key) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is resolved when the text changes, not when the row was bound, so a
                // recycled holder writes into the row it shows now. NO_POSITION skips the write.
                int pos = holder.getAdapterPosition();
                // The write is skipped only when the stored value is null and the text is empty.
                // For example, a null "sort" stays null after binding, while a stored "3" cleared
                // by the user becomes "".
                if (pos != RecyclerView.NO_POSITION
                        && (itemList.get(pos).get(key) != null || s.length() > 0)) {
                    itemList.get(pos).put(key, s.toString());
                }
            }
        });
    }
}
