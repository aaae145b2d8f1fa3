/*
 * Shows rebate messages, binding the content and time of each MsgListModel.Data.X and then looking
 * up the rebate amount and points for the row's transaction number. onBindViewHolder tags the
 * amount view with that number and blanks the amount and points. requestForRebateList then posts a
 * one-record page query through OkHttpStoreManager, and its callback writes results only when the
 * tag still equals the number it asked for. Rows with an empty transaction number send no request.
 * The details button opens MainBalanceActivity, and a row click goes to the optional listener.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.account.assets.MainBalanceActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.msg.MsgListModel;
import com.dorrotix.main.model.shop.RebateListShopModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//返利信息
public class MsgListRebateAdapter extends RecyclerView.Adapter<MsgListRebateAdapter.ViewHolder> {

    private List<MsgListModel.Data.X> itemList;
    /**
     * Used to start MainBalanceActivity from the details button and to show toasts from the
     * network callback.
     */
    private Context context;


    public MsgListRebateAdapter(Context context, List<MsgListModel.Data.X> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(MsgListRebateAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    //创建布局用于显示
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_rebate,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = itemList.get(position).getContent();
        String time = itemList.get(position).getCreateDate();
        // The relate id is the transaction number sent to the rebate query, and the shop id goes
        // with it as a filter.
        String transNo = itemList.get(position).getRelateId();
        String shopId = itemList.get(position).getShopId();


        holder.content.setText(content);
        holder.time.setText(time);


        //查看详情按钮点击事件
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen with the boolean extra "msg" set to true;
                // nothing specific to the row is passed.
                Intent intent = new Intent(context, MainBalanceActivity.class);
                intent.putExtra("msg",true);
                context.startActivity(intent);
            }
        });


        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

        // The tag holds the row's current transaction number. A response for an older bind finds a
        // different tag and is discarded, so a recycled row never shows another message's rebate.
        holder.amount.setTag(transNo);
        holder.amount.setText("");
        holder.point.setText("");
        //空消息过滤
        if (!TextUtils.isEmpty(transNo)){
            requestForRebateList(holder, shopId,transNo);//网络请求
        }else {
            holder.amount.setText("");
            holder.point.setText("");
        }


    }


    //获取数据项的总数
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //ViewHolder用于缓存控件，提高效率
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;//返利原因
        public TextView time;//时间
        public TextView details;//查看详情
        public TextView point;//赠送积分
        public TextView amount;// 返利金额

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_rebate_tv_content);//返利原因
            point = itemView.findViewById(R.id.item_rebate_tv_point);//赠送积分
            amount = itemView.findViewById(R.id.item_rebate_tv_amount);// 返利金额
            details = itemView.findViewById(R.id.item_rebate_tv_details);//查看详情
            time = itemView.findViewById(R.id.item_tv_time);//时间
        }
    }

    /**
     * 根据订单号获取返利金额和返利积分
     * @param transNo 订单号
     */
    private void requestForRebateList(ViewHolder viewHolder,String shopId ,String transNo){

        // Asks for page 1 with a page size of 1, because only the first matching rebate is shown.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",1);
        params.put("pageSize",1);

        // The filters are the provider id constant, the shop id and the transaction number, passed
        // to postJson alongside the paging map.
        Map<String,Object> map = new HashMap<>();
        map.put("providerId", Constants.PROVIDER_ID);
        map.put("shopId",shopId);
        map.put("transNo",transNo);//订单号
        OkHttpStoreManager.postJson("https://m.shop.example/gateway/store-platform/shop/findShopRebatePage", params,map, new BaseCallBack<RebateListShopModel>() {
            @Override
            public void onStart() {
                //开始请求
            }

            @Override
            public void onSuccess(RebateListShopModel rebateListShopModel) {
                // A non-"0" code is toasted before the tag check, so a response for a row that has
                // moved on can still show a message.
                if (!"0".equals(rebateListShopModel.getCode())){
                    //请求失败提示
                    ToastUtils.showToast(context,rebateListShopModel.getMessage());
                    return;
                }
                if (!transNo.equals(viewHolder.amount.getTag())){
                    return;
                }
                // A total of 0 means there is no rebate record and the fields stay blank;
                // getList().get(0) below relies on this check.
                if (rebateListShopModel.getData().getTotal()==0){
                    return;
                }

                RebateListShopModel.Data.X rebateListModel = rebateListShopModel.getData().getList().get(0);//返回数据只需要其一

                // The amount is scaled by 0.01 before formatting: 100 becomes 1.0, and
                // String.valueOf passes "1.0" to CommUtil.getCurrencyFormt. Points get the suffix
                // 点.
                viewHolder.amount.setText(CommUtil.getCurrencyFormt(String.valueOf(rebateListModel.getAmount() * 0.01)));
                viewHolder.point.setText(rebateListModel.getPoint()+"点");
            }

            // Server errors and transport failures leave the blank values set during binding.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {
                //请求完成
            }
        });
    }
}
