/*
 * Shows the order workbench, a tabbed list of orders filtered by state and backed by
 * CateringOrderViewModel. Selecting a tab maps its position to a state code and asks the view
 * model to reload from the first page. The view model's finishRefreshing and finishLoadmore events
 * are observed here to stop the refresh view's indicators. The title bar's back button closes the
 * screen, and its right-hand button opens CateringConfigActivity. The first page is requested in
 * initData, after the binding and the view model are in place.
 */
package com.dorrotix.catering.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivityOrderBinding;
import com.dorrotix.catering.ui.config.CateringConfigActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 工作台
 */
@Route(path = "/catering/list")
public class CateringOrderActivity extends BaseActivity<CateringActivityOrderBinding, CateringOrderViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.orderTitle.titleTopTvName.setText("工作台");
        binding.orderTitle.titleTopIvBack.setOnClickListener(view -> onBackClick(view));
        binding.orderTitle.titleTopTvRight.setVisibility(View.VISIBLE);
        binding.orderTitle.titleTopTvRight.setText("门店配置");
        binding.orderTitle.titleTopTvRight.setOnClickListener(view -> onConfigClick(view));
        addTabListener();
        viewModel.uc.finishRefreshing.observe(this, o -> onFinishRefresh(o));
        viewModel.uc.finishLoadmore.observe(this, o -> onFinishLoadMore(o));
    }

    @Override
    public CateringOrderViewModel initViewModel() {
        // CateringOrderViewModel's constructor needs a repository as well as the Application, so
        // the app's factory is passed instead of the default one.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(CateringOrderViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // This is null on a fresh start. After a configuration change the retained view model
        // still holds its list, so the first page is not requested again.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestOrder();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfigClick(View view) {
        startActivity(CateringConfigActivity.class);
    }

    private void onFinishRefresh(Object o) {
        binding.refresh.finishRefresh();
    }

    private void onFinishLoadMore(Object o) {
        binding.refresh.finishLoadMore();
    }

    private void addTabListener() {
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 become states "1", "2" and "3", and any other position
                // sends a null state. The reload clears the list and starts again at page 1.
                int position = tab.getPosition();
                String state = null;
                if (position == 0) {
                    state = "1";
                } else if (position == 1) {
                    state = "2";
                } else if (position == 2) {
                    state = "3";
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
}
