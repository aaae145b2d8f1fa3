/*
 * Hosts the distribution-goods list and binds it to the shared list view model. It passes the
 * search action to refreshData and stops the refresh layout's refresh or load-more animation when
 * the view model signals. When a row is clicked, it opens the details screen for a result. A
 * RESULT_OK from that screen, which the details activity sets after a deletion, triggers
 * refreshData so the list restarts from page one.
 */
package com.dorrotix.stock.ui.dis.sale.goods;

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
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsSaleBinding;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleActivity;

import me.goldze.mvvmhabit.base.BaseActivity;

public class StockMyDisGoodsSaleActivity extends BaseActivity<StockActivityMyDisGoodsSaleBinding, StockMyDisGoodsSaleViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_dis_goods_sale;
    }

    @Override
    public void initData() {
        super.initData();
        // getLastNonConfigurationInstance is non-null only when the activity is recreated with
        // retained state. So the first page is fetched once per fresh start, and a rotation keeps
        // the rows already loaded instead of requesting them again.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMyDisGoodsSaleViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this.getApplication())).get(StockMyDisGoodsSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        //头部
        binding.includeTitle.titleTopTvName.setText("分销商品");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);

        //搜索
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);


        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, o -> onRefreshFinished(o));
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.observe(this, o -> onLoadMoreFinished(o));
        viewModel.uc.openDetails.observe(this, bundle -> onOpenDetails(bundle));
    }

    private void onOpenDetails(Bundle bundle) {
        // Request code 1 is not checked on return; onActivityResult refreshes for any request that
        // finishes with RESULT_OK.
        startActivityForResult(new Intent(this, StockMyDisGoodsDetailsSaleActivity.class).putExtras(bundle), 1);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.refreshData();
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after the search refresh starts.
        return false;
    }

    private void onRefreshFinished(Object o) {
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refresh.finishLoadMore();
    }


    //返回刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refreshData();
        }
    }
}
