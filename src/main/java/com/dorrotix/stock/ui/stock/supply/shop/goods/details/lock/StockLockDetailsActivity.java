/*
 * Shows one goods spec item's locked-amount details and lets the user apply to have it deducted.
 * initParam copies the item, shop name and logo from the intent extras into fields, and initData
 * passes them on to the view model, so the extras must be read first. Two single-shot events from
 * the view model drive the dialogs: the first asks for confirmation and, on confirm, calls
 * requestApplyDeductExpenses; the second reports success and closes the screen once it is
 * acknowledged.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityLockDetailsBinding;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockLockDetailsActivity extends BaseActivity<StockActivityLockDetailsBinding, StockLockDetailsViewModel> {

    private StockGoodsDetailsSaleSpecEntity.GoodsSpecItem entity;

    private String stockShopName;

    private String logo;

    private void finishOnBack(View v) {
        finish();
    }

    /**
     * Raised by the view model's showApplyDialog event. The negative button only dismisses the
     * dialog, so a request is sent only when the positive button is pressed.
     */
    private void showApplyConfirmDialog(Object o) {
        MaterialDialogUtils.showBasicDialog(this, "温馨提示",
                "申请成功后，锁额将进入您的余额")
                .positiveText("确认申请")
                .onPositive((dialog, which) -> onApplyConfirmed(dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The confirmation closes before the request starts; the outcome comes back later as the
     * showApplySuccDialog event or as an error toast from the view model.
     */
    private void onApplyConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        viewModel.requestApplyDeductExpenses();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the positive button, which closes
     * both the dialog and the activity.
     */
    private void showApplySuccessDialog(Object o) {
        MaterialDialogUtils.showBasicDialogNoCancel(StockLockDetailsActivity.this,
                "提示", "申请已提交")
                .cancelable(false)
                .onPositive((dialog, which) -> onApplySuccessConfirmed(dialog, which))
                .show();
    }

    private void onApplySuccessConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_lock_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // These fields were filled by initParam; if the intent carried no extras, they are still
        // null here.
        viewModel.shopName.set(stockShopName);
        viewModel.logo.set(logo);
        viewModel.initData(entity);
    }

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getParcelable returns null when the key is absent, and that null is what initData
            // then receives.
            entity = (StockGoodsDetailsSaleSpecEntity.GoodsSpecItem) extras.getParcelable("entity");
            stockShopName = extras.getString("shopName");
            logo = extras.getString("logo");
        }
    }

    @Override
    public void initViewObservable() {
        binding.lockTitle.titleTopTvName.setText("锁额详情");
        binding.lockTitle.titleTopIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishOnBack(v);
            }
        });
        // Both events come from the view model's UIChangeObservable; the handlers ignore the
        // payload object.
        viewModel.uc.showApplyDialog.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                showApplyConfirmDialog(o);
            }
        });
        viewModel.uc.showApplySuccDialog.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                showApplySuccessDialog(o);
            }
        });
    }

    @Override
    public StockLockDetailsViewModel initViewModel() {
        // The shared factory supplies the StockRepository that the view model's constructor needs.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockLockDetailsViewModel.class);
    }

}
