/*
 * Shows one distribution goods item with its specifications and lets the user delete it. The goods
 * number arrives as the goodsNo extra from the list screen, and initData uses it to request both
 * the details and the spec list. Deleting goes through a confirmation dialog and then the view
 * model's delete request. When that request succeeds, the view model raises finish, and this
 * activity returns RESULT_OK so the list reloads.
 */
package com.dorrotix.stock.ui.dis.sale.goods.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsDetailsSaleBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockMyDisGoodsDetailsSaleActivity extends BaseActivity<StockActivityMyDisGoodsDetailsSaleBinding, StockMyDisGoodsDetailsSaleViewModel> {
    /**
     * Stays null when the launching intent carries no extras.
     */
    private String goodsNo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_dis_goods_details_sale;
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests run only on a fresh start. After a configuration change, the retained view
        // model still holds the details and spec rows, and this also keeps the spec list from
        // being appended twice.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoodsDetails(goodsNo);
            viewModel.requestGoodsSpecList(goodsNo);
        }
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsNo = bundle.getString("goodsNo");
        }
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockMyDisGoodsDetailsSaleViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this.getApplication())).get(StockMyDisGoodsDetailsSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        //头部
        binding.stockIncludeTitle.titleTopTvName.setText("商品详情");
        binding.stockIncludeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        binding.stockIncludeTitle.titleTopTvRight.setVisibility(View.VISIBLE);
        binding.stockIncludeTitle.titleTopTvRight.setText("删除商品");
        binding.stockIncludeTitle.titleTopTvRight.setOnClickListener(this::onDeleteClick);
        //监听
        viewModel.uc.finish.observe(this, o -> onDeleteFinished(o));
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onDeleteClick(View view) {
        showDelDialog();
    }

    private void onDeleteFinished(Object o) {
        // RESULT_OK is what the list activity's onActivityResult checks before it refreshes.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    private void onDeleteConfirmed(MaterialDialog dialog, View view) {
        dialog.dismiss();
        viewModel.requestDisGoodsDel();
    }

    private void showDelDialog() {
        final MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_dis_del);
        dialog.show();
        View customView = dialog.getCustomView();
        Button btnConfirm = customView.findViewById(R.id.btn_confirm);
        ImageView ivClose = customView.findViewById(R.id.iv_cancel);

        // Confirming closes the dialog and sends the delete request; the cancel icon below only
        // dismisses the dialog.
        btnConfirm.setOnClickListener(v -> onDeleteConfirmed(dialog,v));

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
