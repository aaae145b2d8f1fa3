/*
 * Screen that shows one catering order. It reads the order number from the extras of the intent
 * that launched it and hands that number to CateringOrderDetailsViewModel to load. It also sets
 * the title bar's text and back button. The layout is bound to the view model through the
 * viewModel binding variable, so every order field and the goods list come from that view model.
 */
package com.dorrotix.catering.ui.order.details;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivityOrderDetailsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CateringOrderDetailsActivity extends BaseActivity<CateringActivityOrderDetailsBinding, CateringOrderDetailsViewModel> {
    private String orderNo;
    private void onBackClick(View view) {
        finish();
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // orderNo is only assigned in initParam. If no extras arrived, it stays null and is still
        // passed on to requestOrder.
        viewModel.requestOrder(orderNo);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getExtras();
        if (null!=bundle){
            orderNo=bundle.getString("orderNo");
        }
    }

    @Override
    public void initViewObservable() {
        binding.orderTitle.titleTopTvName.setText("订单详情");
        binding.orderTitle.titleTopIvBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public CateringOrderDetailsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CateringOrderDetailsViewModel.class);
    }
}
