/*
 * Each item_group_order row is filled from a string-keyed map and shows a name, a person count,
 * start and end times and a state label. Each row also holds a nested RecyclerView that lists that
 * entry's customers through GroupOrderCustomerAdapter. The map supplies the customer list under
 * groupOrderCustomerList, and that list is handed straight to the nested adapter. Row taps go to
 * the optional click listener, and the item list belongs to the caller and is read live.
 */
package com.dorrotix.main.adapter.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.group.GroupOrderListModel;

import java.util.List;
import java.util.Map;

public class GroupOrderAdapter extends RecyclerView.Adapter<GroupOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map must carry groupName, state, createDate and finishDate as String, customerNum as
     * Integer, and groupOrderCustomerList as a List of
     * GroupOrderListModel.Data.X.GroupOrderCustomer.
     */
    private List<Map<String,Object>> itemList;
    private GroupOrderAdapter.OnItemClickListener onItemClickListener;
    public GroupOrderAdapter(Context context, List<Map<String,Object>> itemList){
        super();
        this.context=context;
        this.itemList=itemList;
    }
    // 适配器自定义事件接口
    public interface OnItemClickListener {
        //点击
        void onItemClick(View view, int position);
    }
    //自定义事件监听
    public void setOnItemClickListener(GroupOrderAdapter.OnItemClickListener listener) {
        this.onItemClickListener= listener;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    //绑定布局
    @Override
    public GroupOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_order,parent,false);
        return new GroupOrderAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupOrderAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final String groupName=(String) itemList.get(position).get("groupName");
        final String state=(String) itemList.get(position).get("state");
        final String createDate=(String) itemList.get(position).get("createDate");
        final String finishDate=(String) itemList.get(position).get("finishDate");
        final int customerNum=(int) itemList.get(position).get("customerNum");
        // The generic cast is unchecked, so element types are not checked here and a list of
        // another type fails with ClassCastException only when the nested adapter reads an
        // element. A null list makes the nested adapter throw NullPointerException when it counts
        // items.
        final List<GroupOrderListModel.Data.X.GroupOrderCustomer> groupOrderCustomerList=(List<GroupOrderListModel.Data.X.GroupOrderCustomer>)itemList.get(position).get("groupOrderCustomerList");

        holder.nameText.setText(groupName);
        holder.personNumText.setText(String.format("%s人拼",customerNum));
        // Both dates are shown as the given strings, without parsing.
        holder.startTimeText.setText(String.format("开始时间：%s",createDate));
        holder.endTimeText.setText(String.format("结束时间：%s",finishDate));
        // State "0" maps to 拼团中, "1" to 拼团成功 and "2" to 拼团失败. Other values set no text, and a null
        // state throws NullPointerException.
        if(state.equals("0")){
            holder.stateText.setText("拼团中");
        }else if(state.equals("1")){
            holder.stateText.setText("拼团成功");
        }else if(state.equals("2")){
            holder.stateText.setText("拼团失败");
        }
        // Each bind builds a fresh nested adapter and a three-column GridLayoutManager, so
        // customers fill rows of three; for example, seven customers take three rows of 3, 3 and
        // 1.
        GroupOrderCustomerAdapter groupOrderCustomerAdapter=new GroupOrderCustomerAdapter(context, groupOrderCustomerList);
        holder.customerRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        holder.customerRecyclerView.setAdapter(groupOrderCustomerAdapter);

        //行点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Reports the position given to this bind, not a customer position inside the
                    // nested list.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
    //绑定视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView personNumText;
        public TextView stateText;
        public TextView startTimeText;
        public TextView endTimeText;
        public RecyclerView customerRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView picImage =  itemView.findViewById(R.id.item_group_order_iv_pic);
            nameText =  itemView.findViewById(R.id.item_group_order_tv_name);
            TextView discountText =  itemView.findViewById(R.id.item_group_order_tv_discount);
            stateText =  itemView.findViewById(R.id.item_group_order_tv_state);
            TextView amountText =  itemView.findViewById(R.id.item_group_order_tv_amount);
            startTimeText =  itemView.findViewById(R.id.item_group_order_tv_start_time);
            endTimeText =  itemView.findViewById(R.id.item_group_order_tv_end_time);
            personNumText =  itemView.findViewById(R.id.item_group_order_tv_person_num);
            customerRecyclerView =  itemView.findViewById(R.id.item_group_order_rv);

        }

    }

}
