/*
 * Shows a paged list of stock sales orders held by StockSalesOrderViewModel, which the activity
 * gets through AppViewModelFactory and binds into the layout. The first page is requested in
 * initData. The search key and the tab bar restart the list through the ViewModel's refreshData,
 * and each tab picks the order-state string used as the request's filter. The activity stops the
 * refresh layout's spinners when the ViewModel fires its finishRefreshing and finishLoadmore
 * events.
 */
package com.dorrotix.stock.ui.stock.sale.saleorder.page;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySalesOrderBinding;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockSalesOrderActivity extends BaseActivity<StockActivitySalesOrderBinding,StockSalesOrderViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_sales_order;
    }

    @Override
    public void initData() {
        super.initData();
        // getLastNonConfigurationInstance() is null on a fresh launch. After a configuration
        // change the retained ViewModel already holds its list, and requesting again would append
        // the same page a second time.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrder();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.orderTitle.titleTopTvName.setText("销售订单");
        binding.orderTitle.titleTopIvBack.setOnClickListener(this::onBackClicked);

        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        addTabListener();

        // The ViewModel fires both events right after it starts a request, not when the request
        // returns, so the spinners stop before the data arrives.
        viewModel.uc.finishRefreshing.observe(this, this::onFinishRefresh);
        viewModel.uc.finishLoadmore.observe(this, this::onFinishLoadMore);
    }

    private void onFinishLoadMore(Object unused) {
        binding.refresh.finishLoadMore();
    }

    private void onFinishRefresh(Object unused) {
        binding.refresh.finishRefresh();
    }

    @Override
    public StockSalesOrderViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockSalesOrderViewModel.class);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action reloads the list, using the current tab's state and
        // the ViewModel's content text. Returning false leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            viewModel.refreshData();
        }
        return false;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void addTabListener() {
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // maps the selected tab to the order state filter
                int position = tab.getPosition();
                String state = null;
                // Example: selecting position 1 sends state "-1". A position above 4 leaves state
                // null, and refreshData(String) stores that null and passes it on as the filter.
                if (position== -1)
                    state="0,1,2,3,4,5,7,8,10";
                else if (position == 0)
                    state="1";
                else if (position == 1)
                    state="-1";
                else if (position == 2)
                    state="0";
                else if (position == 3)
                    state="10";
                else if (position == 4)
                    state="4";
                viewModel.refreshData(state);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
