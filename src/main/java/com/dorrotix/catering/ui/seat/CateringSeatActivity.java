/*
 * Seat management screen that shows the seat list held by CateringSeatViewModel and drives its
 * pull-to-refresh widget. It sets the title and back button. It observes the view model's
 * finishRefreshing and finishLoadmore events to close the widget's refresh and load-more
 * animations. Every onResume reloads the list from page one, so coming back from another screen
 * loads it again.
 */
package com.dorrotix.catering.ui.seat;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivitySeatBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CateringSeatActivity extends BaseActivity<CateringActivitySeatBinding, CateringSeatViewModel> {
    private void onBackClick(View view) {
        finish();
    }
    private void onRefreshFinished(Object object){
        binding.refresh.finishRefresh();
    }
    private void onLoadMoreFinished(Object object){
        binding.refresh.finishLoadMore();
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_seat;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        binding.seatSizeTitle.titleTopTvName.setText("座位管理");
        binding.seatSizeTitle.titleTopIvBack.setOnClickListener(view -> onBackClick(view));
        // The activity is the lifecycle owner here, so these events are only delivered while it is
        // active.
        viewModel.uc.finishRefreshing.observe(this,object ->onRefreshFinished(object));
        viewModel.uc.finishLoadmore.observe(this,object ->onLoadMoreFinished(object));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshData();
    }

    @Override
    public CateringSeatViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CateringSeatViewModel.class);
    }
}
