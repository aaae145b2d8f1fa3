/*
 * Hosts the goods list screen and binds StockMyGoodsSaleViewModel. It wires the search key, the
 * tab bar and the refresh layout to that ViewModel. When the ViewModel fires uc.finishRefreshing
 * or uc.finishLoadmore, it stops the matching indicator. Both query changes, the search key and a
 * tab switch, go through refreshData, which resets paging and clears the rows, while the first
 * page is loaded from initData.
 */
package com.dorrotix.stock.ui.stock.sale.goods;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyGoodsSaleBinding;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockMyGoodsSaleActivity extends BaseActivity<StockActivityMyGoodsSaleBinding, StockMyGoodsSaleViewModel> {

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 点击搜索
     */
    private boolean onSearchAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            viewModel.refreshData();
        }
        // Returning false leaves the action unconsumed, so the keyboard's own handling still runs
        // after the reload starts.
        return false;
    }

    /**
     * 结束下拉刷新
     */
    private void onRefreshFinished(Object object) {
        // The ViewModel fires this right after it starts the request, so the indicator stops
        // before the response arrives.
        binding.refresh.finishRefresh();
    }

    /**
     * 结束加载更多
     */
    private void onLoadMoreFinished(Object object) {
        binding.refresh.finishLoadMore();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_goods_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMyGoodsSaleViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockMyGoodsSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("进货商品");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        binding.etSearch.setOnEditorActionListener((view, i, keyEvent) -> onSearchAction(view, i, keyEvent));
        //设置下拉刷新状态
        viewModel.uc.finishRefreshing.observe(this, o -> onRefreshFinished(o));
        //设置加载更多状态
        viewModel.uc.finishLoadmore.observe(this, o -> onLoadMoreFinished(o));

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 maps to shelf "1" and any other tab maps to "0"; refreshData(String)
                // stores the value and reloads from page one. Reselecting the current tab does
                // nothing.
                String shelf = tab.getPosition() == 0 ? "1" : "0";
                viewModel.refreshData(shelf);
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
        // The first page is requested only when getLastNonConfigurationInstance returns null.
        // Otherwise the ViewModel keeps its rows, and requestGoods would append a duplicate first
        // page.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods();
        }
    }
}
