/*
 * Shows the details of one goods item in a shop. initParam reads the goods number, shop name and
 * logo from the intent extras. initData then passes the shop name and logo to the ViewModel and
 * starts the details request, so it depends on initParam having filled those fields first.
 * initViewObservable sets the title and back button and listens for the ViewModel's spec-dialog
 * event. That event opens a list dialog of spec names, and the chosen entry goes back to the
 * ViewModel's setData.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyGoodsInShopDetailsBinding;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockGoodsInShopDetailsActivity extends BaseActivity<StockActivitySupplyGoodsInShopDetailsBinding,StockGoodsInShopDetailsViewModel> {
    //商品编号
    private String goodsNo;

    /**
     * Stored only to pass on to the ViewModel, whose list rows forward them to the lock detail
     * screen.
     */
    private String stockShopName;
    private String logo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_goods_in_shop_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockGoodsInShopDetailsViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(StockGoodsInShopDetailsViewModel.class);
    }

    @Override
    public void initData() {
        // If no extras arrived, goodsNo is still null here and is passed to the request as is.
        super.initData();
        //请求数据
        viewModel.logo = logo;
        viewModel.shopName = stockShopName;
        viewModel.requestGoodsDetails(goodsNo);
    }

    @Override
    public void initParam() {
        // Without extras the three fields stay null; this method does not stop the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsNo = bundle.getString("goodsNo");
            stockShopName = bundle.getString("shopName");
            logo = bundle.getString("logo");
        }
    }

    @Override
    public void initViewObservable() {
        //设置标题
        binding.stockIncludeTitle.titleTopTvName.setText("商品详情");
        // Finishes the activity, which returns to the previous screen.
        binding.stockIncludeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        //订阅LiveData
        viewModel.uc.showSpecDialog.observe(this,this::showSpecSelector);
    }

    /**
     * 返回按钮点击事件
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * The event may carry null when the spec button is tapped before the response has loaded.
     */
    private void showSpecSelector(StockGoodsDetailsSaleEntity entities) {
        //规格数据尚未加载
        if (entities == null) {
            return;
        }
        // Labels are built in the same order as the entries, so a dialog position points straight
        // at the matching entry.
        List<String> stockSpecNameList = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            stockSpecNameList.add(CommUtil.getSpecName(entities.get(i).getGoodsSpecName(), entities.get(i).getGoodsSpecName2()));
        }
        // Selecting a label closes the dialog and passes that entry to setData, which refreshes
        // the fields and rebuilds the lock rows.
        MaterialDialogUtils.showBasicListDialog(this, "请选择规格", stockSpecNameList).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                dialog.dismiss();
                viewModel.setData(entities.get(position));
            }
        }).show();
    }
}
