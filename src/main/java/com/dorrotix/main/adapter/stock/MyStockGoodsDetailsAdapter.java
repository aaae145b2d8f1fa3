/*
 * Shows one row per goods spec of a stocked item, with supply and retail price, stock and sold
 * counts, lock amounts and lock period, and a button to apply for deducting the lock amount. A
 * button tap opens a confirmation dialog. Confirming builds a StockApplyDeductExpensesVo from the
 * row and sends it through StockApplyDeductExpensesImple. The adapter is that presenter's
 * listener: getData shows a toast when the code is not "0", otherwise a success dialog whose
 * button finishes the Activity. disShopId is shared: binding shows the button only when it is
 * non-empty, and each request carries it.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel;
import com.dorrotix.main.model.stock.StockApplyDeductExpensesModel;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.main.presenter.stock.applyDeductExpenses.StockApplyDeductExpensesImple;
import com.dorrotix.main.presenter.stock.applyDeductExpenses.StockApplyDeductExpensesListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DateUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

public class MyStockGoodsDetailsAdapter extends RecyclerView.Adapter<MyStockGoodsDetailsAdapter.ViewHolder>
        implements StockApplyDeductExpensesListener {

    /**
     * This must be an Activity, not just a Context, because dismissAndFinish calls finish on it
     * and the presenter is built with it.
     */
    private Activity context;
    private List<MyStockGoodsDetailsNewModel.Data.GoodsSpec> itemList;

    private StockApplyDeductExpensesImple stockApplyDeductExpensesImple;

    /**
     * Call setDisShopId before rows are bound, or rebind afterwards, because onBindViewHolder
     * reads this field to decide whether the submit button is visible. It is also copied into each
     * request.
     */
    private String disShopId;

    public void setDisShopId(String disShopId) {
        this.disShopId = disShopId;
    }

    public MyStockGoodsDetailsAdapter(Activity context, List<MyStockGoodsDetailsNewModel.Data.GoodsSpec> itemList) {
        this.context = context;
        this.itemList = itemList;

        // The adapter registers itself as the listener, so request results arrive in getData and
        // in the three empty callbacks below.
        stockApplyDeductExpensesImple = new StockApplyDeductExpensesImple(context, MyStockGoodsDetailsAdapter.this);
    }

    @Override
    public MyStockGoodsDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_stock_goods_details, parent, false);
        return new MyStockGoodsDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyStockGoodsDetailsAdapter.ViewHolder holder, final int position) {

        String applyState = itemList.get(position).getApplyState();
        String forceFree = itemList.get(position).isForceFree();

        int stockNum = itemList.get(position).getStockNum();
        int goodsSpecSaleNum = itemList.get(position).getGoodsSpecSaleNum();
        double supplyAmount = itemList.get(position).getSupplyAmount();
        double retailAmount = itemList.get(position).getRetailAmount();
        double stockCreditPre = itemList.get(position).getStockCreditPre();
        long amount = itemList.get(position).getAmount();
        long freeAmount = itemList.get(position).getFreeAmount();
        // Total supply value; for example, supplyAmount 12.5 and stockNum 4 give 50.0.
        double miPrice = (double) supplyAmount * stockNum;

        // If getStockDayRecord() fails before the day count is read, this stays 0 and the
        // lock-limit text shows 0. If only the start date is missing, the day count read in the
        // try block is kept.
        int lockAmountDay = 0;
        // Any exception (null record, null date, a date the helpers cannot handle) is caught. The
        // two date texts are then cleared in this bind.
        try {
            String stockDate = itemList.get(position).getStockDayRecord().getStartDate();
            lockAmountDay = itemList.get(position).getStockDayRecord().getLockAmountDay();

            // Only the text before the first space is kept as the start day. Its dashes become
            // slashes for display, and DateUtil derives the end day from it and lockAmountDay.
            String goodsStockDate = stockDate.split(" ")[0];
            String stockDateEnd = DateUtil.getNextDate(DateUtil.subColonToDateString(goodsStockDate), lockAmountDay);

            holder.lockDayText.setText("锁额有效期:"
                    + goodsStockDate.replace("-", "/")
                    + "-"
                    + DateUtil.addLineToDateString(stockDateEnd, "/"));
            holder.startDateText.setText(stockDate);
        } catch (Exception e) {
            e.printStackTrace();
            holder.lockDayText.setText("");
            holder.startDateText.setText("");
        }

        holder.stockAmountText.setText(CommUtil.getCurrencyFormt(String.valueOf(supplyAmount)));
        holder.retailAmountText.setText(CommUtil.getCurrencyFormt(String.valueOf(retailAmount)));
        holder.totalAmountText.setText(CommUtil.getCurrencyFormt(String.valueOf(miPrice)));
        // amount and freeAmount are held in hundredths of the shown value, so 1234 becomes about
        // 12.34 before CommUtil formats it.
        holder.freezeTotalText.setText(CommUtil.getCurrencyFormt(String.valueOf(amount * 0.01)));
        holder.unfreezeText.setText(CommUtil.getCurrencyFormt(String.valueOf(freeAmount * 0.01)));
        holder.stockNumText.setText(String.valueOf(stockNum));
        // stockCreditPre is widened to double here, so an integer 30 prints as "30.0" inside the
        // label.
        holder.freezeRatioText.setText("赊货锁额( " + stockCreditPre + "%)/元");
        holder.lockLimitText.setText(String.valueOf(lockAmountDay));
        holder.soldNumText.setText(String.valueOf(goodsSpecSaleNum));

        // Without a disShopId the apply button is hidden entirely, whatever setState below sets on
        // it.
        if (isSupply(disShopId)) {
            holder.submitButton.setVisibility(View.VISIBLE);
        } else {
            holder.submitButton.setVisibility(View.GONE);
        }

        // forceFree must not be null. "0" marks the lock as still active, and any other value
        // marks it as released.
        if (forceFree.equals("0")) {
            holder.stateText.setText("锁额中");
            holder.stateText.setTextColor(context.getResources().getColor(R.color.orange_stock));
            holder.stateText.setBackgroundResource(R.drawable.bg_border_rec_orange_3);
        } else {
            holder.stateText.setText("已解锁");
            holder.stateText.setTextColor(context.getResources().getColor(R.color.text_gray_9));
            holder.stateText.setBackgroundResource(R.drawable.bg_border_rec_gray1);
        }

        setState(holder, applyState, forceFree);

        // Every bind resets the row to collapsed, so a recycled holder never keeps another item's
        // expanded details.
        holder.arrowCheckBox.setChecked(false);
        holder.detailsLayout.setVisibility(View.GONE);

        holder.lockDayLayout.setOnClickListener((v) -> {
            // The checkbox state is read before it is flipped: a checked arrow means the details
            // were open, so they are hidden.
            boolean isCheck = holder.arrowCheckBox.isChecked();

            holder.arrowCheckBox.setChecked(!isCheck);
            if (isCheck) {
                holder.detailsLayout.setVisibility(View.GONE);
            } else {
                holder.detailsLayout.setVisibility(View.VISIBLE);
            }
        });

        holder.submitButton.setOnClickListener((v) -> {
            onSubmitClick(position, v);
        });

        // The listener is looked up when the row is clicked, so it can be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * 申请抵扣赊货锁额
     */
    private void applyDeductExpenses(int i) {
        //商品编号
        String goodsNo = itemList.get(i).getGoodsNo();
        long goodsSpecId = itemList.get(i).getGoodsSpecId();

        //赊货锁额比例
        int stockCreditPre = itemList.get(i).getStockCreditPre();
        //供货金额
        double supplyAmount = itemList.get(i).getSupplyAmount();
        //当前库存
        int goodsSpecStock = itemList.get(i).getGoodsSpecStock();

        // The request carries the shop id, goods number, the provider id from Constants, lock
        // ratio, supply cost and current stock of the tapped row, all read from itemList when the
        // user confirms.
        StockApplyDeductExpensesVo vo = new StockApplyDeductExpensesVo();
        // A goodsSpecId of -1 leaves the VO's spec id unset, so the request is sent without one.
        if (goodsSpecId != -1) {
            vo.setGoodsSpecId(goodsSpecId);
        }
        vo.setDisShopId(disShopId); //店铺id
        vo.setGoodsNo(goodsNo); //商品编号
        vo.setProviderId(Constants.PROVIDER_ID); //供货商id
        vo.setStockCreditPre(stockCreditPre); //赊货锁额比例
        vo.setStockSupplyCost(supplyAmount); //供货金额
        vo.setSurplusGoodsNum(goodsSpecStock); //当前库存

        requestForApplyDeductExpenses(vo);
    }

    /**
     * 抵扣赊货锁额
     */
    private void onSubmitClick(int i, View v) {
        showSubmitDialog(i);
    }

    /**
     * 确认申请
     */
    private void confirmApply(int i, DialogInterface dialog, int which) {
        // The confirmation is dismissed first; the result of the request then arrives in getData.
        dialog.dismiss();
        applyDeductExpenses(i);
    }

    /**
     * 关闭当前页面
     */
    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishing the hosting Activity closes the whole screen after a successful application,
        // not just this row.
        context.finish();
    }

    /**
     * 验证是否是供货上申请
     *
     * @return true：供货商申请
     */
    private boolean isSupply(String disShopId) {
        // Returns true for any non-null, non-empty id; both null and "" count as not a supplier
        // application.
        return !TextUtils.isEmpty(disShopId) ? true : false;
    }

    /**
     * 申请抵扣锁额
     */
    private void requestForApplyDeductExpenses(StockApplyDeductExpensesVo vo) {
        stockApplyDeductExpensesImple.stockApplyDeductExpenses(vo);
    }

    /**
     * 设置数据
     */
    private void setState(ViewHolder holder, String applyState, String forceFree) {

        // Empty applyState enables the button only while forceFree is "0". applyState "0" and "1"
        // disable it. "2" enables it again while forceFree is "0" and disables it otherwise. Any
        // other applyState leaves the button with the text and enabled state it already had.
        if (TextUtils.isEmpty(applyState)) {
            if (forceFree.equals("0")) {
                setView(holder, true, "申请扣除锁额");
            } else {
                setView(holder, false, "已扣除锁额");
            }
        } else {
            if (applyState.equals("0")) {
                setView(holder, false, "已申请，等待审核");
            } else if (applyState.equals("1")) {
                setView(holder, false, "已扣除锁额");
            } else if (applyState.equals("2")) {
                if (forceFree.equals("0")) {
                    setView(holder, true, "申请被拒绝，您可以重新申请");
                } else {
                    setView(holder, false, "已扣除锁额");
                }
            }
        }
    }

    /**
     * 设置提交按钮的可用状态和文字
     */
    private void setView(ViewHolder holder, Boolean b, String text) {
        // Enabled buttons get blue text and disabled ones gray, so the colour always follows the
        // enabled flag set here.
        holder.submitButton.setEnabled(b);
        holder.submitButton.setText(text);
        if (b) {
            holder.submitButton.setTextColor(context.getResources().getColor(R.color.blue_goods));
        } else {
            holder.submitButton.setTextColor(context.getResources().getColor(R.color.text_gray_9));
        }
    }

    /**
     * 显示自定义dialog
     */
    private void showSubmitDialog(int i) {
        // The dialog is not cancelable, so it closes only through its two buttons, and only the
        // positive button leads to the request.
        new CustomDialog.Builder(context)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("申请成功后，锁额将进入您的余额")
                .setPositiveButton("确认申请", (dialog, which) -> {
                    confirmApply(i, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * 提交成功显示
     */
    private void showSuccDialog() {
        new CustomDialog.Builder(context)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("申请已提交")
                .setPositiveButton("确定", (dialog, which) -> {
                    dismissAndFinish(dialog, which);
                })
                .create()
                .show();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View v, int position);
    }

    /**
     * These presenter callbacks do nothing here; only getData reacts to a request.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void getData(StockApplyDeductExpensesModel model) {
        // Code "0" means success. Because the check is written as "0".equals, a null code counts
        // as failure and its message is shown.
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
        } else {
            showSuccDialog();
        }
    }

    /**
     * Looks up the row's views once per inflated row. The casts require
     * item_my_stock_goods_details to use these exact widget types for each id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout lockDayLayout;
        public TextView lockDayText;
        public LinearLayout detailsLayout;
        public CheckBox arrowCheckBox;
        public TextView stateText;

        public TextView stockAmountText;
        public TextView stockNumText;
        public TextView retailAmountText;
        public TextView totalAmountText;
        public TextView freezeRatioText;
        public TextView freezeTotalText;
        public TextView lockLimitText;
        public TextView soldNumText;
        public TextView unfreezeText;
        public TextView startDateText;

        public Button submitButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            lockDayLayout = (RelativeLayout) itemView.findViewById(R.id.item_my_stock_goods_details_rl_lock_day);
            lockDayText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_lock_day);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.item_my_stock_goods_details_ll_details);
            arrowCheckBox = (CheckBox) itemView.findViewById(R.id.item_my_stock_goods_details_checkbox_arrow);
            stateText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_state);
            stockAmountText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_stock_amount);
            stockNumText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_stock_num);
            retailAmountText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_retail_amount);
            totalAmountText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_total_amount);
            freezeRatioText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_freeze_ratio);
            freezeTotalText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_freeze_total);
            lockLimitText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_lock_limit);
            soldNumText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_sold_num);
            unfreezeText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_unfreeze);
            startDateText = (TextView) itemView.findViewById(R.id.item_my_stock_goods_details_tv_start_date);
            submitButton = (Button) itemView.findViewById(R.id.item_my_stock_goods_details_btn_submit);
        }
    }
}
