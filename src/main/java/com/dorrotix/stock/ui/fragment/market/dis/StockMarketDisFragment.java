/*
 * Shows the Dis goods list with pull-to-refresh and load-more, driven by StockMarketDisViewModel.
 * initData starts the popup request and the first-page goods request. The view model then signals
 * through its uc events when the refresh or load-more indicator should stop.
 */
package com.dorrotix.stock.ui.fragment.market.dis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.FragmentStockMarketDisBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class StockMarketDisFragment extends BaseFragment<FragmentStockMarketDisBinding, StockMarketDisViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stock_market_dis;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.requestPopupInfo();
        viewModel.requestGoods();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishRefreshing.observe(this, o -> onRefreshFinished(o));
        viewModel.uc.finishLoadmore.observe(this, o -> onLoadMoreFinished(o));
        viewModel.uc.showDisDialog.observe(this, show -> {
        });
    }

    /**
     * Built through AppViewModelFactory so the view model receives the StockRepository its
     * constructor requires.
     */
    @Override
    public StockMarketDisViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StockMarketDisViewModel.class);
    }

    /**
     * The view model fires this right after issuing the request, so the indicator stops before the
     * response arrives.
     */
    private void onRefreshFinished(Object o){
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object o){
        binding.refresh.finishLoadMore();
    }
}
