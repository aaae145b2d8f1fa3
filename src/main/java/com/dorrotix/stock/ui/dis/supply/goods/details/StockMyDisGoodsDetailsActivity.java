/*
 * Shows one distribution goods item and lets the user take it off distribution. The goods number
 * arrives in the launching Intent's extras, and initData uses it to request both the item's
 * details and its spec list. The title bar's right button opens a confirmation dialog, and
 * confirming calls the ViewModel's take-off request. When that succeeds the ViewModel fires
 * uc.finish, and the screen returns RESULT_OK so the list screen reloads.
 */
package com.dorrotix.stock.ui.dis.supply.goods.details;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityMyDisGoodsDetailsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockMyDisGoodsDetailsActivity extends BaseActivity<StockActivityMyDisGoodsDetailsBinding, StockMyDisGoodsDetailsViewModel> {

    private String goodsNo; //商品编号

    @Override
    public void initViewObservable() {
        binding.stockIncludeTitle.titleTopTvName.setText("商品详情");
        binding.stockIncludeTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

        //删除按钮
        binding.stockIncludeTitle.titleTopTvRight.setVisibility(View.VISIBLE);
        binding.stockIncludeTitle.titleTopTvRight.setText("下架商品");
        binding.stockIncludeTitle.titleTopTvRight.setOnClickListener(v -> onDelClick(v));

        // uc.finish fires only after the take-off request reports a result, so RESULT_OK is never
        // set for a cancelled or failed attempt.
        viewModel.uc.finish.observe(this, o -> onDelSuccess(o));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDelClick(View v) {
        showDelDialog();
    }

    private void onDelSuccess(Object obj){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        if (getLastNonConfigurationInstance() == null) {
            // goodsNo is filled by initParam; if the Intent had no extras, it is still null here
            // and is passed on unchanged.
            viewModel.requestGoodsDetails(goodsNo);
            viewModel.requestGoodsSpecList(goodsNo);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_my_dis_goods_details;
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
    public StockMyDisGoodsDetailsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockMyDisGoodsDetailsViewModel.class);
    }

    /**
     * 删除提示
     */
    private void showDelDialog() {
        // The dialog is shown before its custom view is read, and both controls are looked up in
        // that view by the ids defined in stock_dialog_dis_del.
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_dis_del);
        dialog.show();
        View customView = dialog.getCustomView();
        Button btnConfirm = customView.findViewById(R.id.btn_confirm);
        ImageView ivCancel = customView.findViewById(R.id.iv_cancel);

        btnConfirm.setOnClickListener(v -> onDelConfirm(dialog, v));

        ivCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void onDelConfirm(MaterialDialog dialog, View v) {
        // Confirming closes the dialog and hands off to the ViewModel; the screen stays open until
        // uc.finish arrives.
        dialog.dismiss();
        viewModel.requestDisGoodsDel();
    }

}
