/*
 * Shows the shop's records for one year with their summed amount. On start it fills the year list
 * and requests the current year. The view model then publishes the formatted total, which is drawn
 * with an enlarged leading part. Tapping the year selector publishes the year list, which opens a
 * picker; the chosen year reloads the records.
 */
package com.dorrotix.stock.ui.stock.supply.applyrecord;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.StockActivitySupplyApplyRecordBinding;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import view.HtmlTagHandler;

public class StockApplyRecordActivity extends BaseActivity<StockActivitySupplyApplyRecordBinding, StockApplyRecordViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.stock_activity_supply_apply_record;
    }

    @Override
    public void initData() {
        super.initData();
        // initData must run before the request, so that createDate holds the current year and
        // yearList is filled for the picker.
        viewModel.initData();
        viewModel.requestApplyRecord();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.myGoodsTitle.titleTopTvName.setText("非核销明细");
        binding.myGoodsTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        viewModel.uc.setAmount.observe(this, amount -> showAmount(amount));

        showYearSelectDialog();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Splits off the last three characters as the small tail: for "1234.56" the large part is
     * "1234" and the tail is ".56". The large part is wrapped in the custom mfont tag with a size
     * attribute, and HtmlTagHandler handles that tag when fromHtml renders it.
     */
    private void showAmount(String amount) {
        String amountBig = amount.substring(0, amount.length() - 3);
        String amountSmall = amount.substring(amount.length() - 3);
        binding.tvAmount.setText(Html.fromHtml("¥<mfont size='66px'>"+amountBig+"</mfont>"
                +amountSmall, null, new HtmlTagHandler("mfont")));
    }

    private void showYearSelectDialog() {
        viewModel.uc.showYearDialog.observe(this, list -> showYearPicker(list));
    }

    private void showYearPicker(List<String> list) {
        MaterialDialog dialog = MaterialDialogUtils
                .showBasicListDialog(StockApplyRecordActivity.this, "请选择年份", list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialog.dismiss();
                        // The chosen string goes to refreshData, which clears the current rows and
                        // requests that year.
                        viewModel.refreshData(list.get(position));
                    }
                }).build();
        dialog.show();
    }

    @Override
    public StockApplyRecordViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(StockApplyRecordViewModel.class);
    }
}
