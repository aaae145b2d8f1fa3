/*
 * Shows the details of one order. It reads the order number from the launching Intent's extras and
 * gets its ViewModel through the app-wide factory. It asks that ViewModel to load the order and
 * binds it to the layout as the viewModel variable. It dials whatever phone number the ViewModel
 * emits on uc.onCall.
 */
package com.dorrotix.stock.ui.dis.order.details;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.base.utils.TelPhoneUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityDisOrderDetailsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockDisOrderDetailsActivity extends BaseActivity<StockActivityDisOrderDetailsBinding, StockDisOrderDetailsViewModel> {

    private String orderNo;

    private void onBackClick(View view) {
        finish();
    }

    private void dialPhone(String phone) {
        TelPhoneUtils.telPhone(this, "拨打电话", phone);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_dis_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // getLastNonConfigurationInstance is null on a fresh start, so the order is loaded then.
        // After a recreation that carried retained state over, the retained ViewModel already
        // holds the data and the request is skipped.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrderDetails(orderNo);
        }
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // orderNo stays null when there are no extras or no "orderNo" key, and that null is
            // then passed on to requestOrderDetails.
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void initViewObservable() {
        //订阅
        binding.includeTitle.titleTopTvName.setText("订单详情");
        binding.includeTitle.titleTopIvBack.setOnClickListener(view -> onBackClick(view));
        // The ViewModel's call command posts the contact phone here. The observer is tied to this
        // Activity's lifecycle, so dialing only happens while it is active.
        viewModel.uc.onCall.observe(this, phone ->
                dialPhone(phone)
        );
    }

    @Override
    public StockDisOrderDetailsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockDisOrderDetailsViewModel.class);
    }
}
