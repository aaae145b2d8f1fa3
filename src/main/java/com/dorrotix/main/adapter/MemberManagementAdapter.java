/*
 * Fills member rows from a list of maps, one map per member, read under the keys realName, mobile,
 * openShop, createDate, avatar and state. Each bind converts the raw values for display. A shop
 * badge shows only when openShop is true, the date is cut at its first space, and the state code
 * picks one of three labels. A contact button passes the member's name and number to
 * TelPhoneUtils, and a row tap goes to the optional listener with its position.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.TelPhoneUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class MemberManagementAdapter extends RecyclerView.Adapter<MemberManagementAdapter.ViewHolder> {

    private Context context;
    private List<Map<String,Object>> itemList ;
    private OnItemClickListener onItemClickListener ;

    public MemberManagementAdapter(Context context , List<Map<String, Object>> itemList){
        this.context = context ;
        this.itemList = itemList ;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }

    @Override
    public void onBindViewHolder(MemberManagementAdapter.ViewHolder holder, final int position) {

        String realName = (String) itemList.get(position).get("realName");
        String mobile = (String)itemList.get(position).get("mobile") ;
        // The cast unboxes the value, so every map must hold a Boolean under openShop; a missing
        // key or another type fails here.
        boolean openShop = (boolean) itemList.get(position).get("openShop") ;
        String createDate = (String)itemList.get(position).get("createDate") ;
        String avatar = (String) itemList.get(position).get("avatar") ;
        String state = (String) itemList.get(position).get("state");

        if(openShop) {
            holder.shopText.setVisibility(View.VISIBLE);
        }else {
            holder.shopText.setVisibility(View.GONE);
        }

        // Keeps only the text before the first space, so "A B" becomes "A"; an empty or null
        // value, or one with no space, is shown unchanged.
        if(!TextUtils.isEmpty(createDate) && createDate.contains(" ")){
            String[] array = createDate.split(" ") ;
            createDate = array[0] ;
        }

        // The number goes through CommUtil.addBarToMobile before display, while the dial button
        // uses the raw mobile value.
        holder.phoneText.setText(CommUtil.addBarToMobile(mobile));
        holder.nameText.setText(realName);
        holder.timeText.setText(createDate);

        // State codes "0", "1" and "2" each map to a fixed label; state must not be null, because
        // equals is called on it.
        if(state.equals("0")) {
            holder.stateText.setText("正常");
        }else if(state.equals("1")){
            holder.stateText.setText("冻结");
        }else if(state.equals("2")){
            holder.stateText.setText("禁用");
        }

        // The member_avatar drawable shows while the image loads and also when loading fails, for
        // example with a null avatar URL.
        Glide.with(context).load(avatar)
                .placeholder(R.drawable.member_avatar)
                .error(R.drawable.member_avatar)
                .into(holder.avatar) ;

        // The lambda captures this row's name and number, so a recycled holder gets the new
        // member's values on each bind.
        holder.contactButton.setOnClickListener(v -> dialPhone(realName,mobile,v));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public MemberManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_member_management,parent,false) ;
        return new MemberManagementAdapter.ViewHolder(view);
    }

    // 联系方式
    private void dialPhone(String realName, String mobile, View view){
        // Delegates to TelPhoneUtils.telPhone with the stored context and the tapped row's name
        // and number.
        TelPhoneUtils.telPhone(context, realName, mobile);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView avatar ;
        /**
         * shopText is the badge switched by openShop; contactButton is a TextView that acts as the
         * dial button.
         */
        public TextView nameText, shopText,phoneText,timeText,stateText,contactButton ;
        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_mm_iv_pic);
            nameText = itemView.findViewById(R.id.item_mm_tv_name);
            phoneText = itemView.findViewById(R.id.item_mm_tv_phone);
            timeText = itemView.findViewById(R.id.item_mm_tv_time);
            stateText = itemView.findViewById(R.id.item_mm_tv_state);
            shopText = itemView.findViewById(R.id.item_mm_tv_shop);
            contactButton = itemView.findViewById(R.id.item_mm_tv_contact) ;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }
}
