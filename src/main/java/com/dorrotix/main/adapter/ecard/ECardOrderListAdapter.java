/*
 * Shows e-card orders as rows of item_e_card_order_list. Each row has the card name, the buyer's
 * name, the order number, the discounted price, a shortened creation date, the joined names of the
 * card's projects and a colored status label. All values come from the ECardOrderListModel.Data at
 * the bound position. Row clicks go with that position to an optional OnItemClickListener. The
 * host supplies the list at construction and must notify the adapter when it changes.
 */
package com.dorrotix.main.adapter.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.ecard.order.ECardOrderListModel;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;

public class ECardOrderListAdapter extends RecyclerView.Adapter<ECardOrderListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, and getItemCount reads its size on each call, so the caller must notify
     * after changing it.
     */
    private List<ECardOrderListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public ECardOrderListAdapter(Context context, List<ECardOrderListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ECardOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_card_order_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ECardOrderListAdapter.ViewHolder holder, int position) {
        String cardName = itemList.get(position).getCardName();
        String realName = itemList.get(position).getRealName();
        String orderNo = itemList.get(position).getOrderNo();
        String orderCreatedate = itemList.get(position).getOrderCreatedate();
        int orderStatus = itemList.get(position).getOrderStatus();
        double cardDiscount = itemList.get(position).getCardDiscount();
        List<ECardOrderListModel.Data.Cardinformatioproject> listCardinformatioproject = itemList.get(position).getListCardinformatioproject();

        holder.cardNameText.setText(cardName);
        // The real name goes through CommUtil.addUser before display. The price goes through
        // CommUtil.getCurrencyFormt, and the ¥ sign is put in front of the formatted result.
        holder.userNameText.setText(CommUtil.addUser(realName));
        holder.orderNumText.setText("订单号：" + orderNo);
        holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(cardDiscount)));
        // Keeps the part before the first space and turns dashes into slashes. If the date is
        // null, or only spaces so that split yields no element, the exception is caught and the
        // raw string is shown.
        try {
            String date = orderCreatedate.split(" ")[0].replace("-", "/");
            holder.dateText.setText(date);
        } catch (Exception e) {
            holder.dateText.setText(orderCreatedate);
        }

        // A bar and space follow each name, and cutting two characters removes the last bar and
        // space. With no projects the string stays empty and the cut is skipped.
        StringBuilder sb = new StringBuilder();
        if (!listCardinformatioproject.isEmpty()) {
            for (ECardOrderListModel.Data.Cardinformatioproject b : listCardinformatioproject) {
                sb.append(b.getProjectName()).append(" | ");
            }
        }
        String str = sb.toString();
        holder.projectText.setText(str.length() >= 2 ? str.substring(0, str.length() - 2) : str);

        // Codes 0 to 5 each map to a label and a background: 0 awaiting payment on yellow, 1 paid
        // on gray, 2 cancelled on gray, 3 refund refused on red, 4 refunded on yellow, and 5
        // refund in progress on yellow. Any other code sets neither, so the holder keeps whatever
        // a previous row left.
        if (orderStatus == 0) {
            holder.stateText.setText("待付款");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_yellow_3);
        } else if (orderStatus == 1) {
            holder.stateText.setText("已付款");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_gray_3);
        } else if (orderStatus == 2) {
            holder.stateText.setText("已取消");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_gray_3);
        } else if (orderStatus == 3) {
            holder.stateText.setText("拒绝退款");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_red_3);
        } else if (orderStatus == 4) {
            holder.stateText.setText("已退款");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_yellow_3);
        } else if (orderStatus == 5) {
            holder.stateText.setText("退款中");
            holder.stateText.setBackgroundResource(R.drawable.bg_solid_rec_yellow_3);
        }

        // Replaced on every bind. It reports the position captured here, so the host finds the
        // order in its own list by that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stateText;
        public TextView discountText;
        public TextView cardNameText;
        public TextView userNameText;
        public TextView projectText;
        public TextView dateText;
        public TextView orderNumText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.item_e_card_order_list_state);
            discountText = itemView.findViewById(R.id.item_e_card_order_list_tv_discount);
            cardNameText = itemView.findViewById(R.id.item_e_card_order_list_tv_card_name);
            projectText = itemView.findViewById(R.id.item_e_card_order_list_tv_project);
            dateText = itemView.findViewById(R.id.item_e_card_order_list_tv_date);
            userNameText = itemView.findViewById(R.id.item_e_card_order_list_tv_username);
            orderNumText = itemView.findViewById(R.id.item_e_card_order_list_tv_order_num);
        }
    }

    //リスナー
    public void setOnItemClickListener(ECardOrderListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnRefreshListener(ECardOrderListAdapter.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
