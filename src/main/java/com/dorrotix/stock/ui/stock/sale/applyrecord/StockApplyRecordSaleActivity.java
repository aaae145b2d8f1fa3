/*
 * Hosts a list screen whose rows and total come from StockApplyRecordSaleViewModel, and shows a
 * year picker. The total that uc.setAmount emits is drawn with an enlarged integer part. The
 * picker opens whenever uc.showYearDialog fires, and the chosen year goes back to refreshData,
 * which clears the rows and reloads them. initData fills the year list before the first request,
 * so that request already uses the current year.
 */
package com.dorrotix.stock.ui.stock.sale.applyrecord;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyApplyRecordSaleBinding;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import view.HtmlTagHandler;

public class StockApplyRecordSaleActivity extends BaseActivity<StockActivitySupplyApplyRecordSaleBinding, StockApplyRecordSaleViewModel> {

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 整数部分放大显示，最后三位（小数点和两位小数）正常显示
     */
    private void showAmount(String amount) {
        // Precondition: amount has at least three characters, and the last three are a point and
        // two decimals. For "1234.50", "1234" is wrapped in the mfont tag that HtmlTagHandler
        // sizes and ".50" follows at normal size. A shorter string makes substring throw.
        String amountBig = amount.substring(0, amount.length() - 3);
        String amountSmall = amount.substring(amount.length() - 3);
        binding.tvAmount.setText(Html.fromHtml("¥" + "<mfont size='66px'>" + amountBig + "</mfont>" + amountSmall, null, new HtmlTagHandler("mfont")));
    }

    private void showYearList(List<String> years) {
        // The dialog shows the same list object the ViewModel holds, so position indexes straight
        // back into years.
        MaterialDialogUtils.showBasicListDialog(this, "请选择年份", years)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The picker is dismissed first, then refreshData sets createDate to the
                        // picked year, bumps the request counter and reloads.
                        dialog.dismiss();
                        viewModel.refreshData(years.get(position));
                    }
                }).show();
    }

    private void showYearSelectDialog() {
        // This only registers the observer; the picker opens when the ViewModel's
        // onYearSelectClick posts yearList.
        viewModel.uc.showYearDialog.observe(this, data -> {
            showYearList(data);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_apply_record_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StockApplyRecordSaleViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StockApplyRecordSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("非核销明细");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

        viewModel.uc.setAmount.observe(this, amount -> {
            showAmount(amount);
        });
        // Both observers are registered here, before initData sends the first request.
        showYearSelectDialog();
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initData sets createDate to the current year and fills the years before
        // requestApplyRecord reads createDate. Reversed, the first request would use the "2021"
        // default.
        viewModel.initData();
        viewModel.requestApplyRecord();
    }
}
