/*
 * Shows the sale details of one goods item, identified by the "goodsNo" extra. initParam reads
 * that extra and initData passes it to the view model before requesting the details and the goods
 * type list, so initParam must run first. initViewObservable sets up the title bar and subscribes
 * to the view model's uc events. Those events drive the shelf button text, the split-size price
 * display and the spec and type picker dialogs. A choice made in either dialog is handed back to
 * the view model, which owns all data and network calls.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyGoodsDetailsSaleBinding;
import com.dorrotix.stock.entity.GoodsTypeListEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import view.HtmlTagHandler;

public class StockMyGoodsDetailsSaleActivity extends BaseActivity<StockActivityMyGoodsDetailsSaleBinding,
        StockMyGoodsDetailsSaleViewModel> {
    /**
     * Stays null when the intent has no extras or no "goodsNo" key; it is passed to the view model
     * unchanged either way.
     */
    private String goodsNo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_goods_details_sale;
    }

    @Override
    public void initData() {
        super.initData();
        // The goods number must reach the view model before the two requests below, which run
        // against it.
        viewModel.initData(goodsNo);
        viewModel.requestGoodsDetails();
        viewModel.requestGoodsTypeList();
    }

    @Override
    public void initParam() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            goodsNo = bundle.getString("goodsNo");
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.stockIncludeTitle.titleTopTvName.setText("商品详情");
        binding.stockIncludeTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        binding.stockIncludeTitle.titleTopTvRight.setVisibility(View.VISIBLE);
        // The right-hand title button toggles the shelf state through the view model; its text is
        // set only once isShelf emits.
        binding.stockIncludeTitle.titleTopTvRight.setOnClickListener(v -> onShelfClick(v));

        // True shows the first label and false the second, so the button always offers the
        // opposite of the current shelf state.
        viewModel.uc.isShelf.observe(this, aBoolean -> updateShelfTitle(aBoolean));

        setAmount();
        showSpecDialog();
        showGoodsTypeDialog();
    }

    @Override
    public StockMyGoodsDetailsSaleViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(StockMyGoodsDetailsSaleViewModel.class);
    }

    // 返回
    private void onBackClick(View v) {
        finish();
    }

    // 上下架商品
    private void onShelfClick(View v) {
        viewModel.requestGoodsShelf();
    }

    private void updateShelfTitle(Boolean isShelf) {
        String title = isShelf ? "下架商品" : "上架商品";
        binding.stockIncludeTitle.titleTopTvRight.setText(title);
    }

    private void setAmount() {
        viewModel.uc.setAmount.observe(this, s -> {
            // Expects at least three characters and keeps the last three as the small-print tail;
            // for "128.50" the large part is "128" and the small part is ".50".
            String amountBig = s.substring(0, s.length() - 3);
            String amountSmall = s.substring(s.length() - 3);
            // Only the part wrapped in the custom mfont tag is enlarged to 54px by HtmlTagHandler,
            // while the currency sign and the tail keep the view's normal size.
            String str = "¥<mfont size='54px'>" + amountBig +
                    "</mfont>" + amountSmall;
            //显示的值带有不同的大小和格式
            binding.tvDiscount1.setText(Html.fromHtml(str, null,
                    new HtmlTagHandler("mfont")));
        });
    }

    private void showGoodsTypeList(GoodsTypeListEntity entity) {
        // Names are added in the entity's own order, so a dialog position maps straight back to
        // entity.get(which).
        List<String> StringList = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            StringList.add(entity.get(i).getGoodsTypeName());
        }
        MaterialDialogUtils.showBasicListDialog(this, "请选择类型", StringList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        GoodsTypeListEntity.GoodsTypeListEntityItem item = entity.get(which);
                        // Passes the whole selected item, not just its name, so the view model
                        // keeps the type's other fields.
                        viewModel.setGoodsTypeData(item);
                    }
                }).show();
    }

    private void showGoodsTypeDialog() {
        // Every new value posted to showGoodsTypeDialog opens a fresh dialog built from that list.
        viewModel.uc.showGoodsTypeDialog.observe(this, new Observer<GoodsTypeListEntity>() {
            @Override
            public void onChanged(@Nullable GoodsTypeListEntity entity) {
                showGoodsTypeList(entity);
            }
        });
    }

    private void showSpecList(StockGoodsDetailsSaleEntity entity) {
        List<String> StringList = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            // Each label joins both spec names through CommUtil, and the list order matches the
            // entity so `which` indexes it directly.
            StringList.add(CommUtil.getSpecName(entity.get(i).getGoodsSpecName(), entity.get(i).getGoodsSpecName2()));
        }
        MaterialDialogUtils.showBasicListDialog(this, "请选择规格", StringList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        // Choosing a spec here reaches the same setData call that a spec row's
                        // click uses.
                        viewModel.setData(entity.get(which));
                    }
                }).show();
    }

    private void showSpecDialog() {
        viewModel.uc.showSpecDialog.observe(this, new Observer<StockGoodsDetailsSaleEntity>() {
            @Override
            public void onChanged(@Nullable StockGoodsDetailsSaleEntity entity) {
                showSpecList(entity);
            }
        });
    }
}
