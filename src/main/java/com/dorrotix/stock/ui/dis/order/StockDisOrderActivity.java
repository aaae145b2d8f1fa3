/*
 * Hosts the distribution order list screen. It binds the StockDisOrderViewModel obtained through
 * AppViewModelFactory and wires the title bar, search box and tabs to the view model's reload
 * methods. It also stops the refresh layout's spinners when the view model fires its finish
 * events. The first page is requested in initData.
 */
package com.dorrotix.stock.ui.dis.order;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityDisOrderBinding;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockDisOrderActivity extends BaseActivity<StockActivityDisOrderBinding, StockDisOrderViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_dis_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockDisOrderViewModel initViewModel() {
        // Going through ViewModelProviders ties the view model to this activity, so a
        // configuration change reuses the same instance with its list.
        AppViewModelFactory factory =AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this,factory).get(StockDisOrderViewModel.class);
    }

    /**
     * 标题栏返回按钮点击
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViewObservable() {
        binding.orderTitle.titleTopTvName.setText("分销订单");
        binding.orderTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

        // Only the IME search action reloads, and it uses the search text bound to the view model.
        // Returning false leaves the event unconsumed.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.refreshData();
            }
            return false;
        });

        addTabListener();

        // The view model fires these events right after starting a request, so the spinners stop
        // without waiting for the response.
        viewModel.uc.finishRefreshing.observe(this, aVoid -> onRefreshFinished(aVoid));
        viewModel.uc.finishLoadmore.observe(this, aVoid -> onLoadMoreFinished(aVoid));
    }

    private void onRefreshFinished(Object aVoid) {
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object aVoid) {
        binding.refresh.finishLoadMore();
    }

    private void addTabListener() {
        // Each selected tab maps its position to a fixed state string and reloads from page one
        // through refreshData(state). A position with no case leaves state null, and null is
        // passed on unchanged. Reselecting a tab does nothing, so tapping the current tab does not
        // reload.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String state = null;
                switch (tab.getPosition()) {
                    case -1:
                        state = "0,1,2,3,4,5,7,8,10";
                        break;
                    case 0:
                        state = "1";
                        break;
                    case 1:
                        state = "-1";
                        break;
                    case 2:
                        state = "0";
                        break;
                    case 3:
                        state = "10";
                        break;
                    case 4:
                        state = "4";
                        break;
                }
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

    @Override
    public void initData() {
        super.initData();
        // getLastNonConfigurationInstance is null on a fresh start, so the first page is requested
        // only then and not again for a retained view model.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrder();
        }
    }
}
