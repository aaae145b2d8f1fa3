/*
 * Shows the stocked goods list screen. It binds the layout to a StockMyGoodsViewModel obtained
 * through the app factory, starts the first page load, and wires the title bar, search key and
 * refresh widget to that view model. Refresh and load-more completion events from the view model
 * close the matching indicator on binding.refresh.
 */
package com.dorrotix.stock.ui.stock.supply.goods;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyGoodsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockMyGoodsActivity extends BaseActivity<StockActivityMyGoodsBinding, StockMyGoodsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMyGoodsViewModel initViewModel() {
        // The factory supplies the repository-taking constructor, and ViewModelProviders hands
        // back the same instance for this activity across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockMyGoodsViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        //请求商品数据
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods();
        }
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("进货商品");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v->onBackClick(v));

        viewModel.uc.finishRefreshing.observe(this, v->onRefreshFinished(v));
        viewModel.uc.finishLoadmore.observe(this, v->onLoadMoreFinished(v));

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * Only the IME search action restarts the list from page one with the current search text.
     * Returning false leaves the event unconsumed, so the editor's default handling still runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            viewModel.refreshData();
        }
        return false;
    }

    private void onLoadMoreFinished(Object v) {
        binding.refresh.finishLoadMore();
    }

    private void onRefreshFinished(Object v) {
        binding.refresh.finishRefresh();
    }

    private void onBackClick(View v) {
        finish();
    }


}
