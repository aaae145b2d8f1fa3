/*
 * Shows the logistics details of one order. The order number arrives in the launch extras,
 * initData asks the view model to fetch it, and the layout binds to the view model's labels and
 * row list. The title bar's back icon finishes the activity.
 */
package com.dorrotix.stock.ui.stock.sale.order;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityLogisticsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockLogisticsActivity extends BaseActivity<StockActivityLogisticsBinding, StockLogisticsViewModel> {

    /**
     * Stays null when the activity is started without extras, and that null is then passed
     * straight to requestLogistics.
     */
    private String orderNo;

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // After a configuration change the retained view model already holds the rows.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestLogistics(orderNo);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_logistics;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.logisticsDetailsTitle.titleTopTvName.setText("物流信息");
        binding.logisticsDetailsTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public StockLogisticsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The shared factory supplies the repository the view model's constructor needs. Scoping
        // the view model to this activity is what lets it survive a rotation with its rows intact.
        return ViewModelProviders.of(StockLogisticsActivity.this, factory).get(StockLogisticsViewModel.class);
    }

    private void onBackClick(View v) {
        finish();
    }

}
