/*
 * Shows the shop's seat-type list with dialogs for adding, editing and deleting types, and can
 * also act as a picker that returns a chosen type to its caller. The ViewModel owns the list, the
 * paging and the network calls. This screen observes its uc events and answers each one with a
 * dialog, a spinner update or a result. For edits, the screen builds a CateringSeatTypeAddVo from
 * the dialog text and the stored shopId and passes it to the ViewModel, which reloads the list on
 * success. Picker mode is fixed once, from the "select" extra in initParam.
 */
package com.dorrotix.catering.ui.seat.type;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivitySeatTypeBinding;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypeAddVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CateringSeatTypeActivity extends BaseActivity<CateringActivitySeatTypeBinding, CateringSeatTypeViewModel> {

    //是否是选择模式
    public boolean selectMode = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_seat_type;
    }

    @Override
    public int initVariableId() {
        // The layout's data-binding variable named viewModel receives the ViewModel through this
        // id.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        //是否是选择模式
        selectMode = getIntent().getBooleanExtra("select", false);
    }

    @Override
    public void initData() {
        super.initData();
        // Skips the initial load when the activity is recreated with a retained non-configuration
        // instance, so a list the ViewModel already holds is not loaded a second time.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestSeatType();
        }
    }

    @Override
    public CateringSeatTypeViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The app factory supplies the repository constructor argument, and ViewModelProviders
        // returns the same instance across recreation of this activity.
        return ViewModelProviders.of(this, factory).get(CateringSeatTypeViewModel.class);
    }

    @Override
    public void initViewObservable() {
        binding.seatSizeTitle.titleTopTvName.setText("类型区域");
        binding.seatSizeTitle.titleTopIvBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        //刷新完成
        viewModel.uc.finishRefreshing.observe(this, o -> {
            onRefreshFinished(o);
        });
        //加载完成
        viewModel.uc.finishLoadmore.observe(this, o -> {
            onLoadMoreFinished(o);
        });
        //选择item
        viewModel.uc.selectTypeItem.observe(this, entity -> {
            selectItem(entity);
        });
        //添加类型
        viewModel.uc.showAddDialog.observe(this, o -> {
            onAddDialogRequested(o);
        });
        //修改编辑
        viewModel.uc.showUpdateDialog.observe(this, entity -> {
            showTypeAddDialog(entity);
        });
        //删除类型
        viewModel.uc.showDelDialog.observe(this, integer -> {
            showTypeDelDialog(integer);
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 刷新结束
     */
    private void onRefreshFinished(Object o) {
        binding.refresh.finishRefresh();
    }

    /**
     * 加载更多结束
     */
    private void onLoadMoreFinished(Object o) {
        binding.refresh.finishLoadMore();
    }


    /**
     * 添加类型
     */
    private void onAddDialogRequested(Object o) {
        showTypeAddDialog(null);
    }

    /**
     * 选择模式下返回所选类型
     */
    private void selectItem(CateringSeatTypePageEntity type) {
        // In select mode the caller receives typeId and typeName in the result Intent and this
        // screen closes.
        if (selectMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", type.getId());
            bundle.putString("typeName", type.getShopTypeOneName());
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    }

    /**
     * 展示类型添加/编辑弹窗
     */
    private void showTypeAddDialog(CateringSeatTypePageEntity seatTypePageEntity) {
        MaterialDialog dialog = MaterialDialogUtils.showCustomDialog(this, R.layout.catering_dialog_seat_type);
        // The dialog is shown before its views are looked up from the custom view in
        // catering_dialog_seat_type.
        dialog.show();
        View customView = dialog.getCustomView();
        TextView tvTitle = customView.findViewById(R.id.dialog_seat_type_tv_title);
        EditText etName = customView.findViewById(R.id.dialog_seat_type_et_name);
        Button confirm = customView.findViewById(R.id.dialog_seat_type_btn_confirm);
        Button cancel = customView.findViewById(R.id.dialog_seat_type_btn_cancel);
        // A null entity means adding: the title keeps its layout text and the name field starts
        // empty.
        if (seatTypePageEntity != null) {
            tvTitle.setText("编辑类型");
            etName.setText(seatTypePageEntity.getShopTypeOneName());
        }
        confirm.setOnClickListener(v -> {
            // The entity captured here decides, inside submitSeatType, whether an update or an add
            // is sent.
            submitSeatType(etName, dialog, seatTypePageEntity, v);
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void submitSeatType(EditText etName, MaterialDialog dialog, CateringSeatTypePageEntity seatTypePageEntity, View v) {
        // Whitespace is trimmed first, so a name made only of spaces counts as empty; the toast
        // shows and the dialog stays open.
        String seatTypeName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(seatTypeName)) {
            ToastUtils.showShort("请输入类型名称");
            return;
        }
        dialog.dismiss();
        CateringSeatTypeAddVo vo = new CateringSeatTypeAddVo();
        vo.setShopRestaurantTypeName(seatTypeName);
        // shopId comes from shared preferences under the same key the ViewModel uses when loading
        // the list.
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        // Only an update carries the existing id; an add leaves it unset.
        if (seatTypePageEntity != null) {
            vo.setId(seatTypePageEntity.getId());
            viewModel.requestSeatTypeUpdate(vo);
        } else {
            viewModel.requestSeatTypeAdd(vo);
        }
    }

    private void showTypeDelDialog(Integer id) {
        // Deletion asks for confirmation first; only the positive button leads to
        // onDeleteConfirmed and the request.
        MaterialDialogUtils.showBasicDialogNoTitle(this, "是否删除该类型").onPositive((dialog, which) -> {
            onDeleteConfirmed(id, dialog, which);
        }).onNegative((dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    private void onDeleteConfirmed(Integer id, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // On success the ViewModel reloads the list from page 1.
        viewModel.requestSeatTypeDel(id);
    }
}
