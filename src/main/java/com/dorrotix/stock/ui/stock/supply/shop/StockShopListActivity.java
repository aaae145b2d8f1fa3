/*
 * Hosts the searchable shop list: it wires the title bar's back button, reloads when the
 * keyboard's search action fires, and turns each phone number sent through the view model's call
 * event into a dial prompt. On a fresh launch it asks the view model for the first page of shops,
 * and the rows themselves are bound through the layout's viewModel variable.
 */
package com.dorrotix.stock.ui.stock.supply.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.base.utils.TelPhoneUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyShopListBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 描述：我要补货商品
 */
public class StockShopListActivity extends BaseActivity<StockActivitySupplyShopListBinding, StockShopListViewModel> {

    /**
     * 返回
     */
    private void onBackClick(View v){
        finish();
    }

    /**
     * 搜索事件
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        // Only the IME search action reloads; refreshData clears the list and requests again with
        // whatever search text the layout has bound into the view model's content field.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            viewModel.refreshData();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after the reload starts.
        return false;
    }

    private void callPhone(String phone){
        TelPhoneUtils.telPhone(this, "拨打电话", phone);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_shop_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockShopListViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockShopListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // This is null on a fresh launch, so the first load runs only then; after a configuration
        // change the retained view model keeps its list and is not asked again.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestShopList();
        }
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("赊货商品");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v->{
            onBackClick(v);
        });
        binding.etSearch.setOnEditorActionListener((v,actionId,event)->{
            return onEditorAction(v,actionId,event);
        });
        // Item rows set this event with the unformatted cellphone from their entity when their
        // call command fires.
        viewModel.uc.call.observe(this,phone->{
            callPhone(phone);
        });

    }
}
