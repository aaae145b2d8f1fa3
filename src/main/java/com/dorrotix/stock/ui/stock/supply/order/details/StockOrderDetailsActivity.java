/*
 * Shows a supply order's details screen. initParam reads the order number from the launching
 * intent, initData asks the view model to load that order, and initViewObservable wires the title
 * bar and subscribes to the view model's UI events. Those events either start a phone call or open
 * the agree or refuse refund dialog, and each dialog's confirm button calls back into the view
 * model to send the matching request. initData relies on orderNo having been set by initParam
 * beforehand.
 */
package com.dorrotix.stock.ui.stock.supply.order.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.TelPhoneUtils;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivityOrderDetailsBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * <p>
 * 描述：订单详情
 */
public class StockOrderDetailsActivity extends BaseActivity<StockActivityOrderDetailsBinding, StockOrderDetailsViewModel> {

    // 接口参数
    private String orderNo;


    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        // 拨打电话
        TelPhoneUtils.telPhone(this, "拨打电话", phone);
    }

    /**
     * 显示拒绝对话框
     */
    private void onShowRefuseDialog(Object o) {
        // The event payload is ignored, because the view model fires this event with call() and
        // only the signal matters.
        showRefuseDialog();
    }

    /**
     * 显示同意对话框
     */
    private void onShowAgreeDialog(Object o) {
        showAgreeDialog();
    }

    /**
     * 同意对话框 -> 确认同意
     */
    private void onAgreeConfirmClick(MaterialDialog dialog, View v) {
        dialog.dismiss();
        viewModel.requestAgreeRefund();
    }

    /**
     * 拒绝对话框 -> 确认拒绝
     */
    private void onRefuseConfirmClick(EditText editText, MaterialDialog dialog, View v) {
        // The text is trimmed so a reason of only spaces counts as empty. In that case a toast is
        // shown and the dialog stays open for the user to type again.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写拒绝理由");
            return;
        }
        // The reason is sent only after the dialog closes, and the view model reloads the order
        // once the server accepts it.
        dialog.dismiss();
        viewModel.requestRefuseRefund(content);
    }

    /**
     * 显示同意对话框
     */
    private void showAgreeDialog() {
        // The dialog is shown before its custom view is read, and the buttons get their listeners
        // afterwards. Cancel just dismisses without sending any request.
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_order_refund_agree);
        dialog.show();
        View contentView = dialog.getCustomView();

        Button btnConfirm = contentView.findViewById(R.id.dialog_order_refund_confirm);
        Button btnCancel = contentView.findViewById(R.id.dialog_order_refund_cancel);
        btnConfirm.setOnClickListener(v -> onAgreeConfirmClick(dialog, v));
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 显示拒绝对话框
     */
    private void showRefuseDialog() {
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.stock_dialog_order_refund_refuse);
        dialog.show();
        View contentView = dialog.getCustomView();

        EditText etContent = contentView.findViewById(R.id.dialog_order_refund_refuse_et_content);
        Button btnConfirm = contentView.findViewById(R.id.dialog_order_refund_refuse_btn_confirm);
        Button btnCancel = contentView.findViewById(R.id.dialog_order_refund_refuse_btn_cancel);
        btnConfirm.setOnClickListener(v -> onRefuseConfirmClick(etContent, dialog, v));
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockOrderDetailsViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Built through the app-wide factory so the view model receives its repository, and scoped
        // to this activity by ViewModelProviders.
        return ViewModelProviders.of(this, factory).get(StockOrderDetailsViewModel.class);
    }

    @Override
    public void initParam() {
        // With no extras, orderNo stays null, and that null is what initData passes to
        // requestOrder.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("订单详情");
        binding.includeTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));
        // UI事件监听
        viewModel.uc.onCall.observe(this, s -> callPhone(s));
        viewModel.uc.showRefuseDialog.observe(this, o -> onShowRefuseDialog(o));
        viewModel.uc.showAgreeDialog.observe(this, o -> onShowAgreeDialog(o));
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.requestOrder(orderNo);
    }
}
