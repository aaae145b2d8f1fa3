/*
 * Lists orders for receipt printing, each row showing amount, order number, date, a delivery-mode
 * label, an optional seat number and a print button. The button's look depends on whether the
 * order has already been printed. A tap sends the order number to TextPrintImple, which reports
 * back through getData. On code "0" the owner is asked to refresh, so the printed flag is
 * reloaded; any other code shows the server message as a toast.
 */
package com.dorrotix.main.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.receipt.ReceiptOrderListModel;
import com.dorrotix.main.model.receipt.TextPrintModel;
import com.dorrotix.main.presenter.receipt.order.print.TextPrintImple;
import com.dorrotix.main.presenter.receipt.order.print.TextPrintListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

/**
 * 打印列表-订单列表适配器
 */
public class ReceiptOrderListAdapter extends RecyclerView.Adapter<ReceiptOrderListAdapter.ViewHolder> implements TextPrintListener {
    private Context context;
    private List<ReceiptOrderListModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Built with this adapter as its listener, so print results arrive at getData.
     */
    private TextPrintImple textPrintImple;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Caches the views of one item_receipt_order_list row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView nameText;
        public TextView seatText;
        public TextView orderNoText;
        public TextView amountText;
        public Button printButton;

        public ViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.item_receipt_order_list_tv_time);
            nameText = view.findViewById(R.id.item_receipt_order_list_tv_name);
            seatText = view.findViewById(R.id.item_receipt_order_list_tv_seat);
            orderNoText = view.findViewById(R.id.item_receipt_order_list_tv_order_no);
            amountText = view.findViewById(R.id.item_receipt_order_list_tv_amount);
            printButton = view.findViewById(R.id.item_receipt_order_list_btn);
        }
    }

    public ReceiptOrderListAdapter(Context context, List<ReceiptOrderListModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;

        textPrintImple = new TextPrintImple(context, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_receipt_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        double discount = itemList.get(position).getDiscount();
        String shippingMode = itemList.get(position).getShippingMode();
        String orderNo = itemList.get(position).getOrderNo();
        String orderDate = itemList.get(position).getOrderDate();
        Integer seatSort = itemList.get(position).getSeatSort();
        int isprinting = itemList.get(position).getIsprinting();    // 打印状态（0：未打印，1：已打印）

        // The amount shown is the discount field, formatted by CommUtil from its string form.
        holder.amountText.setText(CommUtil.getCurrencyFormt(String.valueOf(discount)));
        holder.orderNoText.setText(orderNo);
        holder.timeText.setText(orderDate);
        // Codes "0" to "3" map to delivery labels, and any other code leaves the label empty.
        // shippingMode must be non-null because equals is called on it.
        String name = "";
        if(shippingMode.equals("0")){
            name = "快递物流";
        }else if(shippingMode.equals("1")){
            name = "到店自提";
        }else if(shippingMode.equals("2")){
            name = "商家上门";
        }else if(shippingMode.equals("3")){
            name = "店内消费";
        }

        // seatSort is boxed and checked for null first, so no null unboxing happens. A missing
        // seat and 0 both hide the label, while 5, for example, shows "#5号".
        if(seatSort == null || seatSort == 0){
            holder.seatText.setVisibility(View.GONE);
        }else{
            holder.seatText.setVisibility(View.VISIBLE);
            holder.seatText.setText("#" + seatSort + "号");
        }
        holder.nameText.setText(name);

        // 0 gives the filled "打印小票" style and any other value the outlined "再打一次" style. Each
        // branch sets text, color and background, so a recycled row keeps none of the other style.
        if(isprinting == 0){
            holder.printButton.setText("打印小票");
            holder.printButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.printButton.setBackgroundResource(R.drawable.bg_solid_rec_blue_5);
        }else{
            holder.printButton.setText("再打一次");
            holder.printButton.setTextColor(context.getResources().getColor(R.color.blue_goods));
            holder.printButton.setBackgroundResource(R.drawable.bg_border_rec_blue_5);
        }

        // The print request goes out on each tap with no confirmation, so a printed order can be
        // printed again.
        holder.printButton.setOnClickListener(v -> {
            onPrintClicked(orderNo, v);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * No loading or error display happens for print requests.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String errerMsg) {

    }

    private void onPrintClicked(String orderNo, View v) {
        requestTextPrint(orderNo);
    }

    // 订单打印
    private void requestTextPrint(String orderNo) {
        textPrintImple.TextPrint(orderNo);
    }

    @Override
    public void getData(TextPrintModel model) {
        // Success is code "0" only; any other code, including null, shows the server message and
        // skips the refresh.
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }

        // If no refresh listener has been set, a successful print leaves the row as bound until it
        // is rebound.
        if(onRefreshListener != null){
            onRefreshListener.onRefresh();
        }
    }
}
