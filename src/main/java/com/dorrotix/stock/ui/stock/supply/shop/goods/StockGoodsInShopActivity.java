/*
 * Shows the goods one shop holds for the user: it reads the shop's id, name and logo from the
 * launching intent's extras, puts the name in the title bar and asks the view model for that
 * shop's goods. The view model keeps the name and logo so each goods row can pass them on. Once
 * the goods arrive it emits a formatted total through uc.setAmount, and this screen renders that
 * total with a larger font for its leading part. initData and initViewObservable read the fields
 * filled in initParam, so those fields are null if no extras were passed.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import view.HtmlTagHandler;

/**
 * 描述：商家商品
 */
public class StockGoodsInShopActivity extends BaseActivity<StockActivitySupplyGoodsInShopBinding, StockGoodsInShopViewModel> {
    private String stockShopId;//商家id
    private String stockShopName;//商家名称
    private String logo;//商家logo
    /**
     * 返回
     */
    private void onBackClick(View v){
        finish();
    }

    private void showAmount(String amount){
        //拟补总货值
        String amountBig = amount.substring(0, amount.length()-3);
        String amountSmall = amount.substring(amount.length()-3);
        // Only the leading part is wrapped in the custom mfont tag with a size attribute;
        // Html.fromHtml hands that unknown tag to the HtmlTagHandler registered for mfont, while
        // the currency sign and the trailing characters keep the view's own style.
        binding.tvAmount.setText(Html.fromHtml("¥<mfont size='66px'>"+amountBig+"</mfont>"+amountSmall, null, new HtmlTagHandler("mfont")));
    }

    private void setAmount(){
        // Observing with this activity as LifecycleOwner delivers totals only while the screen's
        // lifecycle allows it.
        viewModel.uc.setAmount.observe(this,amount->{
            showAmount(amount);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_goods_in_shop;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockGoodsInShopViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockGoodsInShopViewModel.class);
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // Without extras all three fields stay null, so the title is blank and requestGoods sends
        // a null stockShopId.
        if(bundle != null){
            stockShopId = bundle.getString("shopId");
            stockShopName = bundle.getString("shopName");
            logo = bundle.getString("logo");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Name and logo are handed over before the request so that rows built from the reply can
        // read them when clicked.
        viewModel.logo = logo;
        viewModel.shopName = stockShopName;
        viewModel.requestGoods(stockShopId);
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText(stockShopName);
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v->{
            onBackClick(v);
        });
        setAmount();
    }
}
