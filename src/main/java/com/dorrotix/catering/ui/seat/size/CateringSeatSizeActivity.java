/*
 * Shows the shop's seat sizes in a refreshable list and lets the user add, edit and delete them
 * through dialogs. When it is started with the "select" extra, the user can instead pick one size
 * and return it to the caller. The ViewModel does the network work and raises events in its uc
 * holder. This activity observes those events and answers each one by ending a refresh or
 * load-more, opening a dialog, or finishing with a result. Dialog input is checked here before a
 * value object is built and handed back to the ViewModel for an add or update request.
 */
package com.dorrotix.catering.ui.seat.size;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivitySeatSizeBinding;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizeAddVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CateringSeatSizeActivity extends BaseActivity<CateringActivitySeatSizeBinding, CateringSeatSizeViewModel> {

    /**
     * Read from the launching intent. When it is false, tapping a row does nothing, because
     * selectItem only acts in this mode.
     */
    public boolean selectMode = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_seat_size;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing extra defaults to false, so a plain launch opens the screen for managing sizes
        // rather than picking one.
        selectMode = this.getIntent().getBooleanExtra("select", false);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CateringSeatSizeViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The factory supplies the repository that the ViewModel's constructor needs, and
        // ViewModelProviders hands back the same instance to this activity across configuration
        // changes.
        return ViewModelProviders.of(this, factory).get(CateringSeatSizeViewModel.class);
    }

    @Override
    public void initViewObservable() {
        binding.seatSizeTitle.titleTopTvName.setText("容量设置");
        binding.seatSizeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        // showUpdateDialog and showAddDialog both open showSizeAddDialog: the edit event passes
        // the tapped entity, and the add event passes null so the dialog opens blank.
        viewModel.uc.finishRefreshing.observe(this, this::onRefreshFinished);
        viewModel.uc.finishLoadmore.observe(this, this::onLoadMoreFinished);
        viewModel.uc.selectSizeItem.observe(this, this::selectItem);
        viewModel.uc.showAddDialog.observe(this, this::onAddClick);
        viewModel.uc.showUpdateDialog.observe(this, this::showSizeAddDialog);
        viewModel.uc.showDelDialog.observe(this, this::showSizeDelDialog);
    }

    @Override
    public void initData() {
        super.initData();
        // A non-null retained object means the activity was recreated and the retained ViewModel
        // already holds its rows, so the first page is only requested on a fresh start.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestSeatSize();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefreshFinished(Object o) {
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refresh.finishLoadMore();
    }

    private void onAddClick(Object o) {
        showSizeAddDialog(null);
    }

    /**
     * Returns the chosen size's id and name as the "sizeId" and "sizeName" extras with RESULT_OK,
     * then closes the screen.
     */
    private void selectItem(CateringSeatSizePageEntity entity) {
        if (selectMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("sizeId", entity.getId());
            bundle.putString("sizeName", entity.getShopSizeName());
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    }

    /**
     * One dialog serves both add (entity null, default title, empty fields) and edit (entity
     * given, fields prefilled). On confirm it checks the inputs in order and stops at the first
     * failure with a toast, leaving the dialog open: name present, minimum present and at least 1,
     * maximum present and at least 1, minimum not above maximum. For example, min 2 and max 6
     * pass, while min 8 and max 6 fail the last check.
     */
    private void showSizeAddDialog(CateringSeatSizePageEntity entity) {
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.catering_dialog_seat_size);
        dialog.show();
        View customView = dialog.getCustomView();
        TextView tv_title = customView.findViewById(R.id.dialog_seat_size_tv_title);
        EditText et_name = customView.findViewById(R.id.dialog_seat_size_et_name);
        EditText et_min_num = customView.findViewById(R.id.dialog_seat_size_et_min_num);
        EditText et_max_num = customView.findViewById(R.id.dialog_seat_size_et_max_num);
        Button btn_confirm = customView.findViewById(R.id.dialog_seat_size_btn_confirm);
        Button btn_cancel = customView.findViewById(R.id.dialog_seat_size_btn_cancel);
        if (entity != null) {
            tv_title.setText("编辑容量");
            et_name.setText(entity.getShopSizeName());
            et_max_num.setText(String.valueOf(entity.getMaxNum()));
            et_min_num.setText(String.valueOf(entity.getMinNum()));
        }
        btn_confirm.setOnClickListener(v -> {
            String name = et_name.getText().toString().trim();
            String minNum = et_min_num.getText().toString().trim();
            String maxNum = et_max_num.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入桌型名称");
                return;
            } else if (TextUtils.isEmpty(minNum)) {
                ToastUtils.showShort("请输入最少人数");
                return;
            } else if (Integer.parseInt(minNum) < 1) {
                ToastUtils.showShort("最少人数不能小于1");
                return;
            } else if (TextUtils.isEmpty(maxNum)) {
                ToastUtils.showShort("请输入最多人数");
                return;
            } else if (Integer.parseInt(maxNum) < 1) {
                ToastUtils.showShort("最多人数不能小于1");
                return;
            } else if (Integer.parseInt(minNum) > Integer.parseInt(maxNum)) {
                ToastUtils.showShort("最多人数不能小于最少人数");
                return;
            }
            // The dialog is dismissed only after every check passes, so a rejected entry can be
            // corrected in place.
            dialog.dismiss();
            CateringSeatSizeAddVo addVo = new CateringSeatSizeAddVo();
            addVo.setShopSizeName(name);
            addVo.setMaxNum(Integer.valueOf(maxNum));
            addVo.setMinNum(Integer.valueOf(minNum));
            // The shop id comes from shared preferences under the same "shopId" key the ViewModel
            // uses when paging.
            addVo.setShopId(SPUtils.getInstance().getString("shopId"));
            // Setting the entity's id on the value object sends an update of that size; without an
            // id the request creates a new size.
            if (entity != null) {
                addVo.setId(entity.getId());
                viewModel.requestSeatSizeUpdate(addVo);
            } else {
                viewModel.requestSeatSizeAdd(addVo);
            }
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete, and a successful
     * delete makes the ViewModel reload the list from page 1.
     */
    private void showSizeDelDialog(Integer sizeId) {
        MaterialDialogUtils
                .showBasicDialogNoTitle(this, "是否删除该容量")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    viewModel.requestSeatSizeDel(sizeId);
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();

    }
}
