/*
 * Shows the goods that one supplier offers to the current shop. initParam reads the supplier id,
 * name and logo that a supplier row packed into the intent. initData then hands the name and logo
 * to the view model and starts the goods request. initViewObservable puts the supplier name in the
 * title bar and wires the back icon to finish.
 */
package com.dorrotix.stock.ui.stock.sale.shop.goods;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopSaleBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 供应商商品列表
 **/
public class StockGoodsInShopSaleActivity extends BaseActivity<StockActivitySupplyGoodsInShopSaleBinding, StockGoodsInShopSaleViewModel> {

    private String supplyShopId;
    private String supplyShopName;
    private String logo;


    /** 返回 */
    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // Without extras all three fields stay null, so the request goes out with a null supplier
        // id and the title shows no text.
        if (bundle != null) {
            supplyShopId = bundle.getString("shopId");
            supplyShopName = bundle.getString("shopName");
            logo = bundle.getString("logo");
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_goods_in_shop_sale;
    }

    @Override
    public void initData() {
        super.initData();
        // The name and logo are assigned on every creation, including recreation, so they are set
        // before any layout binding reads them.
        viewModel.logo = logo;
        viewModel.shopName = supplyShopName;
        // getLastNonConfigurationInstance is non-null only when the activity is recreated after a
        // configuration change. In that case the retained view model already holds the goods, and
        // requesting again would add them a second time.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods(supplyShopId);
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText(supplyShopName);
        binding.includeTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public StockGoodsInShopSaleViewModel initViewModel() {
        //这里使用自定义ViewModelFactory来创建ViewModel，用来对有参构造的ViewModel进行创建
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockGoodsInShopSaleViewModel.class);
    }
}
