/*
 * Shows each e-card project item as a row of editable fields (name, price, count, details) and
 * lets the user delete a row. The adapter keeps the list object the caller passed in, not a copy,
 * so a delete changes the caller's list directly. After a delete it rebinds every row and passes
 * the shortened list to the refresh listener. Row clicks go to the item click listener with the
 * position captured when the row was bound.
 */
package com.dorrotix.main.adapter.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.ecard.card.ECardAddVo;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class ECardProjectAdapter extends RecyclerView.Adapter<ECardProjectAdapter.ViewHolder> {

    /**
     * AdapterView点击事件监听
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Called after each delete, with the list that has already lost the removed item.
     */
    private OnRefreshListener onRefreshListener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * Same list object the caller passed in, so deletes here also change the caller's list.
     */
    private List<ECardAddVo.X> itemList;

    public ECardProjectAdapter(Context context, List<ECardAddVo.X> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static interface OnItemClickListener {

        /**
         * RecyclerView 子项点击事件接口
         */
        void onItemClick(View view, int position);
    }

    public static interface OnRefreshListener {

        /**
         * RecyclerView 刷新接口
         */
        void onRefresh(List<ECardAddVo.X> itemList);
    }

    /**
     * 绑定RecyclerView子项点击事件
     * @param onItemClickListener 监听参数
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // If reading or formatting the item throws, the trace is printed and the fields keep
        // whatever text they had before; the click listeners below are still attached.
        try {
            String projectName = itemList.get(position).getProjectName();// 项目名
            double projectPrice = itemList.get(position).getProjectPrice();// 价格
            String projectDetails = itemList.get(position).getProjectDetails();// 详情
            int projectFrequency =itemList.get(position).getProjectFrequency();// 次数

            viewHolder.nameText.setText(projectName);
            // The price is turned into a string first because CommUtil.getCurrencyFormt formats
            // string input.
            viewHolder.amountText.setText(CommUtil.getCurrencyFormt(String.valueOf(projectPrice)));
            viewHolder.timeText.setText(String.valueOf(projectFrequency));
            viewHolder.detailsText.setText(projectDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not taken from the bind argument,
                // because earlier deletes shift later rows; NO_POSITION means the holder is no
                // longer tied to a row, so the click is ignored.
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                itemList.remove(currentPosition);
                // Rebinding every row refreshes the positions that the row click listeners
                // captured, so they stay correct after the removal.
                notifyDataSetChanged();
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(itemList);
                }
            }
        });

        // 设置子项点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time; a delete rebinds all rows, so
                    // this value is refreshed after each removal.
                    onItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false so the RecyclerView attaches the view itself while the parent's
        // layout params still apply.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_e_card_project, viewGroup, false);

        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteIcon;
        public EditText nameText;
        public EditText amountText;
        public EditText timeText;
        public EditText detailsText;

        public ViewHolder(View itemView) {
            super(itemView);

            deleteIcon = (ImageView) itemView.findViewById(R.id.item_e_card_project_iv_delete);
            nameText = (EditText) itemView.findViewById(R.id.item_e_card_project_et_name);
            amountText = (EditText) itemView.findViewById(R.id.item_e_card_project_et_amount);
            timeText = (EditText) itemView.findViewById(R.id.item_e_card_project_et_time);
            detailsText = (EditText) itemView.findViewById(R.id.item_e_card_project_et_details);
        }
    }
}
