/*
 * Shows GroupOrderListModel.Data.X.GroupOrderCustomer objects in item_group_order_customer cells,
 * each with the nickname and an avatar loaded by Glide into a CircularImage. GroupOrderAdapter
 * creates one instance per outer row, hands it that row's customer list and lays the cells out
 * three to a row. The list is kept by reference and read live, and taps go to an optional click
 * listener.
 */
package com.dorrotix.main.adapter.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.group.GroupOrderListModel;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;

import java.util.List;

public class GroupOrderCustomerAdapter extends RecyclerView.Adapter<GroupOrderCustomerAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<GroupOrderListModel.Data.X.GroupOrderCustomer> itemList;
    private GroupOrderCustomerAdapter.OnItemClickListener onItemClickListener;
    public GroupOrderCustomerAdapter(Context context, List<GroupOrderListModel.Data.X.GroupOrderCustomer> itemList){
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
    public void setOnItemClickListener(GroupOrderCustomerAdapter.OnItemClickListener listener) {
        this.onItemClickListener= listener;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    //绑定布局
    @Override
    public GroupOrderCustomerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_order_customer,parent,false);
        return new GroupOrderCustomerAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupOrderCustomerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final String avatar=itemList.get(position).getAvatar();
        final String nickname=itemList.get(position).getNickname();

        holder.nameText.setText(nickname);
        // If the avatar fails to load, Glide shows head_customer instead. The load follows the
        // lifecycle of the context passed to the constructor.
        Glide.with(context).load(avatar)
                .error(R.drawable.head_customer)
                .into(holder.avatarImage);
        //行点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
    //绑定视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * CircularImage comes from the project's view package, and findViewById's generic return
         * lets the lookup assign it without a cast.
         */
        public CircularImage avatarImage;
        public TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage =  itemView.findViewById(R.id.item_group_order_customer_circularimage);
            nameText =  itemView.findViewById(R.id.item_group_order_customer_tv_name);


        }

    }

}
