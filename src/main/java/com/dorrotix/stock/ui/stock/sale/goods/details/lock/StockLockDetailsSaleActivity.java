/*
 * Shows the lock details for one goods spec item and lets the user start an unlock request for it.
 * The item arrives as the "entity" parcelable extra, is kept in a field, and is handed to the view
 * model in initData, which fills every displayed value. The view model then drives the screen
 * through two events: one opens the apply dialog with a stock count, the other opens the success
 * dialog. The apply dialog calls back into the view model's request only after its agreement
 * checkbox is ticked, and confirming the success dialog closes the screen.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityLockDetailsSaleBinding;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 锁额详情
 */
public class StockLockDetailsSaleActivity extends BaseActivity<StockActivityLockDetailsSaleBinding, StockLockDetailsSaleViewModel> {

    /**
     * Set only in initParam and only when extras exist; otherwise it stays null and is still
     * passed to the view model.
     */
    private StockGoodsDetailsSaleSpecEntity.GoodsSpecItem entity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_lock_details_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The item must be read here before initData passes it to the view model.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("entity");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(entity);
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViewObservable() {
        // The title bar and back arrow come from the included lockTitle layout.
        binding.lockTitle.titleTopTvName.setText("锁额详情");
        binding.lockTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        // The Integer carried by showApplyDialog is the spec stock count, and it is inserted into
        // the dialog message.
        viewModel.uc.showApplyDialog.observe(this, integer -> onApplyDialogChanged(integer));
        viewModel.uc.showApplySuccDialog.observe(this, o -> onApplySuccDialogChanged(o));
    }

    /**
     * 显示申请扣费dialog
     */
    private void onApplyDialogChanged(Integer stock) {
        showApplyDialog(stock);
    }

    /**
     * 提交申请成功对话框
     */
    private void onApplySuccDialogChanged(Object o) {
        // The dialog cannot be cancelled, so the positive button is the only way out, and it
        // finishes the activity.
        MaterialDialogUtils.showBasicDialogNoCancel(this, "提示", "申请已提交")
                .cancelable(false)
                .onPositive((dialog, which) -> onApplySuccDialogConfirm(dialog, which))
                .show();
    }

    private void onApplySuccDialogConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public StockLockDetailsSaleViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockLockDetailsSaleViewModel.class);
    }

    /**
     * 申请协议
     */
    private void onApplyAgreementConfirm(CheckBox checkBox, MaterialDialog dialog, View view) {
        // The request is blocked until the agreement box is ticked; the dialog stays open so the
        // user can tick it and retry.
        boolean isCheck = checkBox.isChecked();
        if (!isCheck) {
            ToastUtils.showShort("请同意协议");
            return;
        }
        // The dialog is closed before the request starts; the view model shows its own loading
        // dialog during the call.
        dialog.dismiss();
        //请求网络
        viewModel.requestApplyDeductExpenses();
    }

    /**
     * 显示申请
     */
    private void showApplyDialog(int stock) {
        // The dialog's content, checkbox, agreement link and buttons come from the custom layout
        // stock_dialog_lock_apply.
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_lock_apply);
        dialog.show();
        // The count goes straight into the warning, so a stock of 5 tells the user that 5 items in
        // the original order will be cleared.
        String titleName = "请仔细阅读《赊货解锁协议》，并确认是否发起主动解锁，解锁后你原订单中" + stock + "件库存将清零，需要你重新发起进货，方可进行商品销售。";
        View customView = dialog.getCustomView();
        ((TextView) customView.findViewById(R.id.stock_dialog_tv_content)).setText(titleName);

        // The agreement link opens the "/main/web" route with a url and title read from SPUtils
        // under the keys SHJSXY_URL and SHJSXY.
        CheckBox checkBox = customView.findViewById(R.id.stock_dialog_checkbox);
        ((TextView) customView.findViewById(R.id.stock_dialog_tv_agreement)).setOnClickListener(v -> ARouter.getInstance().build("/main/web")
                .withString("url", SPUtils.getInstance().getString("SHJSXY_URL"))
                .withString("title", SPUtils.getInstance().getString("SHJSXY"))
                .navigation()
        );
        Button btnConfirm = customView.findViewById(R.id.stock_dialog_confirm);
        Button btnCancel = customView.findViewById(R.id.stock_dialog_cancel);
        // Confirm goes through the checkbox check before any request, while cancel only closes the
        // dialog and sends nothing.
        btnConfirm.setOnClickListener(v -> onApplyAgreementConfirm(checkBox, dialog, v));
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

}
