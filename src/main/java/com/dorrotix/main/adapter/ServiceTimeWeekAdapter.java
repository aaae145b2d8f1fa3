/*
 * Shows one checkbox per weekday label and tracks which days are chosen as 1-based numbers
 * (position 0 is day 1). weekList holds the checked numbers and is updated as the user toggles
 * boxes. weekSelectedList holds numbers that are shown greyed out and disabled. Both lists can be
 * replaced by their setters, and getWeekList hands out the live list.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceTimeWeekAdapter extends RecyclerView.Adapter<ServiceTimeWeekAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        /**
         * 构造方法，完成相关初始化
         *
         * @param itemView 行布局
         */
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_service_time_week_checkbox_choose);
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

    private Context context;

    /**
     * The 1-based numbers of the checked days, kept in the order they were checked. The same
     * object is returned by getWeekList and replaced by setWeekList.
     */
    private List<Integer> weekList = new ArrayList<>();

    /**
     * Numbers in this list are drawn disabled, so they cannot be toggled.
     */
    private List<Integer> weekSelectedList = new ArrayList<>();

    private List<String> itemList;

    private OnItemClickListener onItemClickListener;

    /**
     * 构造方法，完成相关初始化
     *
     * @param context  上下文
     * @param itemList 要渲染的数据集
     */
    public ServiceTimeWeekAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * 选中周事件
     *
     * @param position 位置
     * @param view     行布局
     * @param isChecked 是否选中
     */
    private void onWeekChecked(int position, CompoundButton view, boolean isChecked) {
        // Position 2 maps to day 3. Integer.valueOf makes remove drop the value 3; a plain int
        // would remove by index instead.
        if (isChecked) {
            weekList.add(position + 1);
        } else {
            weekList.remove(Integer.valueOf(position + 1));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * 获取周列表
     *
     * @return 周列表
     */
    public List<Integer> getWeekList() {
        // Returns the live list, not a copy, so later check changes show up in what the caller
        // holds.
        return weekList;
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
     * 设置week
     *
     * @param weekList 星期
     */
    public void setWeekList(List<Integer> weekList) {
        // The caller's list is used directly and is changed by later checks. Call
        // notifyDataSetChanged afterwards to redraw the boxes.
        this.weekList = weekList;
    }

    /**
     * 设置队列中已选时间
     *
     * @param weekSelectedList 星期
     */
    public void setWeekSelectedList(List<Integer> weekSelectedList) {
        this.weekSelectedList = weekSelectedList;
    }

    /**
     * 渲染给定位置的列表项
     *
     * @param viewHolder 行对象
     * @param position   列表项位置
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String week = itemList.get(position);
        viewHolder.checkBox.setText(week);
        // The listener is detached before setChecked, so restoring a recycled box's state does not
        // fire onWeekChecked and alter weekList. It is re-attached below.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(weekList.contains(position + 1));
        // A disabled day still shows whatever checked state weekList gives it.
        if (weekSelectedList.contains(position + 1)) {
            viewHolder.checkBox.setTextColor(context.getResources()
                    .getColor(R.color.text_gray_9));
            viewHolder.checkBox.setEnabled(false);
        } else {
            viewHolder.checkBox.setTextColor(context.getResources()
                    .getColor(R.color.text_black_2));
            viewHolder.checkBox.setEnabled(true);
        }
        viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onWeekChecked(position,
                buttonView, isChecked));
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
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_service_time_week,
                viewGroup, false);
        return new ViewHolder(itemView);
    }
}
