/*
 * Shows the supply-management application screen. It inflates the layout, binds the view model
 * into it under the viewModel variable, and sets the title text and back button. It gets
 * StockShopKindApplyViewModel through the app's shared factory, so the view model's
 * repository-taking constructor can be used.
 */
package com.dorrotix.stock.ui.stock.supply.apply;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityShopKindApplyBinding;
import com.alibaba.android.arouter.facade.annotation.Route;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * The route path lets ARouter open this screen by its path string instead of by class reference.
 */
@Route(path = "/market/supply/apply")
public class StockShopKindApplyActivity extends BaseActivity<StockActivityShopKindApplyBinding, StockShopKindApplyViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_shop_kind_apply;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("供货管理");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public StockShopKindApplyViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(StockShopKindApplyViewModel.class);
    }
}
