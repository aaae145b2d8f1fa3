package com.dorrotix.stock.ui.stock.sale.shop;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.base.utils.TelPhoneUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityShopListSaleBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 供应商列表
 **/
public class StockShopListSaleActivity extends BaseActivity<StockActivityShopListSaleBinding, StockShopListSaleViewModel> {

    /** 返回 */
    private void onBackClick(View view) {
        finish();
    }

    /** 拨打电话 */
    private void callPhone(String phone) {
        // The number comes from the item's call event. It is the raw cellphone, not the dashed
        // form shown in the row.
        TelPhoneUtils.telPhone(this, "拨打电话", phone);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_shop_list_sale;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the supplier list. Each call appends to the view model's list without clearing it,
        // so calling it again shows every supplier twice. After a configuration change the retained
        // view model already holds the list, so it is loaded only once.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestShopList();
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("我的供应商");
        binding.includeTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

        //拨打电话
        viewModel.uc.call.observe(this, phone -> callPhone(phone));
    }

    @Override
    public StockShopListSaleViewModel initViewModel() {
        //这里使用自定义ViewModelFactory来创建ViewModel，用来对有参构造的ViewModel进行创建
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // the list and its events outlive a rotation.
        return ViewModelProviders.of(this, factory).get(StockShopListSaleViewModel.class);
    }
}
