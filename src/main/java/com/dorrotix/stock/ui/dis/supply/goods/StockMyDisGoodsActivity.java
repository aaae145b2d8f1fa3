/*
 * Hosts the distribution goods list: it wires the title bar, search box and refresh layout to the
 * list ViewModel and turns that ViewModel's one-shot events into UI work. Pull-to-refresh and
 * load-more end when the ViewModel fires finishRefreshing or finishLoadmore, which stop the
 * layout's animations. A tapped row fires openDetails, which starts the details screen for a
 * result. When that screen returns RESULT_OK, as it does after a successful take-off, the list is
 * reloaded from page one.
 */
package com.dorrotix.stock.ui.dis.supply.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsBinding;
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsActivity;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockMyDisGoodsActivity extends BaseActivity<StockActivityMyDisGoodsBinding, StockMyDisGoodsViewModel> {

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("分销商品");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        // Both refresh events carry no payload; they only tell the refresh layout to stop its
        // header or footer animation.
        viewModel.uc.finishRefreshing.observe(this, o -> onRefreshFinished(o));
        viewModel.uc.finishLoadmore.observe(this, o -> onLoadMoreFinished(o));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        viewModel.uc.openDetails.observe(this, bundle -> onOpenDetails(bundle));
    }

    private void onOpenDetails(Bundle bundle) {
        // Request code 1 is the only code used here, and onActivityResult reacts to the result
        // code alone without checking it.
        startActivityForResult(new Intent(this, StockMyDisGoodsDetailsActivity.class).putExtras(bundle), 1);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRefreshFinished(Object obj){
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object obj){
        binding.refresh.finishLoadMore();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.refreshData();
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after the search starts.
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refreshData();
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_dis_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMyDisGoodsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this,factory).get(StockMyDisGoodsViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // A non-null value means the activity was recreated with retained state, such as after
        // rotation, and the ViewModel already holds the list, so the first page is requested only
        // on a fresh start.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods();
        }
    }
}
