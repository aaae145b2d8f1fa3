/*
 * Lists orders with tabs that filter by status codes, a search box, and pull-to-refresh and
 * load-more, all driving StockOrderSaleViewModel. The activity passes UI input to the view model's
 * refresh and paging calls. It observes the view model's single-shot events to show the cancel,
 * confirm-receipt and QR-code dialogs and to stop the refresh indicators. Dialog confirmations
 * call back into the view model, and successful cancels and confirmations reload the list from
 * page one.
 */
package com.dorrotix.stock.ui.stock.sale.order.page;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityOrderSaleBinding;
import com.dorrotix.stock.entity.StockQRCodeEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockOrderSaleActivity extends BaseActivity<StockActivityOrderSaleBinding, StockOrderSaleViewModel> {

    @Override
    public void initData() {
        super.initData();
        // No tab has been selected yet, so state is still null and this request sends a null state.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrder();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_order_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockOrderSaleViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockOrderSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        binding.orderTitle.titleTopTvName.setText("进货订单");
        binding.orderTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

        // The listener returns false, so the editor still performs its default handling of the
        // action after the search starts.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        addTabListener();

        // Each observer turns one view-model event into a dialog or into stopping a refresh
        // indicator, and stops receiving events with this activity's lifecycle.
        viewModel.uc.showCancelOrderDialog.observe(this, result -> showCancelOrderDialog(result));
        viewModel.uc.showCompleteDialog.observe(this, result -> showCompleteDialog(result));
        viewModel.uc.showQRCodeDialog.observe(this, result -> showQRCodeDialog(result));
        viewModel.uc.finishRefreshing.observe(this, result -> finishRefresh(result));
        viewModel.uc.finishLoadmore.observe(this, result -> finishLoadMore(result));
    }

    /**
     * Only the keyboard's search action reloads. refreshData() with no argument keeps the current
     * tab's state and reads the search text from the view model.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.refreshData();
        }
        return false;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void addTabListener() {
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab index to the comma-separated status codes used as the query state.
                // For example, position 2 gives "1,10" and position 0 gives all nine codes. Any
                // index past 4 leaves state null.
                int position = tab.getPosition();
                String state = null;
                if (position == 0) {
                    state = "0,1,2,3,4,5,7,8,10";
                } else if (position == 1) {
                    state = "0";
                } else if (position == 2) {
                    state = "1,10";
                } else if (position == 3) {
                    state = "3,7";
                } else if (position == 4) {
                    state = "4,5,8";
                }
                // Stores the state on the view model before reloading, so later load-more pages
                // and searches keep this filter. Reselecting the current tab does nothing because
                // onTabReselected is empty.
                viewModel.refreshData(state);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Only the positive button cancels the order; the negative button just closes the dialog.
     */
    private void showCancelOrderDialog(String orderNo) {
        MaterialDialogUtils.showBasicDialog(this, "温馨提示", "是否确认取消订单")
                .onPositive((dialog, action) -> cancelOrder(orderNo, dialog, action))
                .onNegative((dialog, action) -> dialog.dismiss())
                .show();
    }

    /**
     * The confirmation dialog is closed first, then the request starts and opens the view model's
     * progress dialog.
     */
    private void cancelOrder(String orderNo, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        viewModel.requestCancelOrder(orderNo);
    }

    private void showCompleteDialog(StockOrderPageEntity pageEntity) {
        MaterialDialogUtils.showBasicDialog(this, "温馨提示", "是否确认收货")
                .onPositive((dialog, action) -> confirmReceipt(pageEntity, dialog, action))
                .onNegative((dialog, action) -> dialog.dismiss())
                .show();
    }

    /**
     * Chooses the confirm endpoint by shipping fee. A fee of 0 calls requestStockConfirmOrder with
     * orderNo and shopId; any other fee calls requestConfirmOrder with orderNo alone. Both reload
     * the list when they succeed.
     */
    private void confirmReceipt(StockOrderPageEntity pageEntity, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();

        if (pageEntity.getShippingFee() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", pageEntity.getOrderNo());
            map.put("shopId", pageEntity.getShopId());
            viewModel.requestStockConfirmOrder(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", pageEntity.getOrderNo());
            viewModel.requestConfirmOrder(map);
        }
    }

    private void showQRCodeDialog(StockQRCodeEntity qrCodeEntity) {
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_qr_code);
        dialog.show();

        View view = dialog.getCustomView();

        TextView tvName = view.findViewById(R.id.dialog_order_qr_code_tv_name);
        TextView tvNum = view.findViewById(R.id.dialog_order_qr_code_tv_num);
        TextView tvAmount = view.findViewById(R.id.dialog_order_qr_code_tv_amount);
        TextView tvOrderNo = view.findViewById(R.id.dialog_order_qr_code_tv_order_no);
        ImageView ivPic = view.findViewById(R.id.dialog_order_qr_code_iv_pic);
        ImageView ivCode = view.findViewById(R.id.dialog_order_qr_code_iv_code);

        tvName.setText(qrCodeEntity.getGoodsName());
        // %d needs an integer count, so a count of 3 yields "共3件商品".
        tvNum.setText(String.format("共%d件商品", qrCodeEntity.getGoodsNum()));
        tvOrderNo.setText("订单号：" + qrCodeEntity.getOrderNo());

        // The total is the unit amount times the item count, computed as a double; for example,
        // 12.5 × 2 gives "25.0", which is then passed to the currency formatter.
        String goodsAmount = String.valueOf(qrCodeEntity.getGoodsAmount().doubleValue() * qrCodeEntity.getGoodsNum());
        // fromHtml renders the font tag, so only the price part is coloured.
        tvAmount.setText(Html.fromHtml("付款 <font color='#EF4B49'>¥" + CommUtil.getCurrencyFormt(goodsAmount) + "</font>"));

        Glide.with(this).load(qrCodeEntity.getGoodsImage()).into(ivPic);
        // The QR image is built from the string the view model received from createQRCode,
        // converted into a bitmap.
        ivCode.setImageBitmap(ConvertUtil.stringtoBitmap(qrCodeEntity.getQrData()));
    }

    /**
     * The event's value is ignored; it only stops the pull-to-refresh animation.
     */
    private void finishRefresh(Object result) {
        binding.refresh.finishRefresh();
    }

    private void finishLoadMore(Object result) {
        binding.refresh.finishLoadMore();
    }
}
