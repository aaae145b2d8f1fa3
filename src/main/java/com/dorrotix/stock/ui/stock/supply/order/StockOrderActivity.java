/*
 * Shows the order list screen. It gets a StockOrderViewModel from the app factory, loads the first
 * page, and connects the title bar, search key, status tabs and refresh widget to it. Selecting a
 * tab maps its position to a comma-separated state filter and restarts the list. The view model's
 * uc events close the refresh and load-more indicators.
 */
package com.dorrotix.stock.ui.stock.supply.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityOrderBinding;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockOrderActivity extends BaseActivity<StockActivityOrderBinding, StockOrderViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockOrderViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockOrderViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();
        //请求订单数据
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrder();
        }
    }

    @Override
    public void initViewObservable() {

        binding.orderTitle.titleTopTvName.setText("进货订单");
        binding.orderTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // Only a change of selection triggers refreshData. The tab that is already selected when
        // the listener is added does not fire, so the first load uses the view model's default
        // state.
        addTabListener();

        viewModel.uc.finishRefreshing.observe(this, v -> onRefreshFinished(v));
        viewModel.uc.finishLoadmore.observe(this, v -> onLoadMoreFinished(v));
    }

    private void addTabListener() {
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String state = null;
                // Position 0 sends the same filter as the view model's default state. A position
                // outside 0 to 5 leaves state null, and refreshData stores that null as the new
                // filter.
                switch (position) {
                    case 0:
                        state = "0,1,2,3,4,5,7,8,10";
                        break;
                    case 1:
                        state = "1";
                        break;
                    case 2:
                        state = "-1";
                        break;
                    case 3:
                        state = "10";
                        break;
                    case 4:
                        state = "3,7";
                        break;
                    case 5:
                        state = "4";
                        break;
                }
                //请求订单数据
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

    private void onLoadMoreFinished(Object v) {
        binding.refresh.finishLoadMore();
    }

    private void onRefreshFinished(Object v) {
        binding.refresh.finishRefresh();
    }

    /**
     * Only the IME search action restarts from page one, using the current search text and tab
     * filter. Returning false lets the editor's default handling continue.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.refreshData();
        }
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }


}
