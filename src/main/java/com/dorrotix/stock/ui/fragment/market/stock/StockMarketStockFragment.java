/*
 * Runs the stock market goods screen: it inflates its layout, binds the view model into it, and in
 * initData asks the view model for the popup info and then the first page of goods. The view model
 * reports that a refresh or load-more has been handled through two single-fire events, and the
 * fragment answers each by closing the matching indicator on the refresh layout.
 */
package com.dorrotix.stock.ui.fragment.market.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.FragmentStockMarketStockBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class StockMarketStockFragment extends BaseFragment<FragmentStockMarketStockBinding, StockMarketStockViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stock_market_stock;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMarketStockViewModel initViewModel() {
        // The factory is built from the host activity's application, so the fragment must be
        // attached when this runs.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(StockMarketStockViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.requestPopupInfo();
        viewModel.requestGoods();
    }

    @Override
    public void initViewObservable() {
        //刷新完成
        viewModel.uc.finishRefreshing.observe(this, o -> onRefreshFinished(o));
        //加载更多完成
        viewModel.uc.finishLoadmore.observe(this, o -> onLoadMoreFinished(o));
    }

    private void onRefreshFinished(Object o){
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object o){
        binding.refresh.finishLoadMore();
    }
}
