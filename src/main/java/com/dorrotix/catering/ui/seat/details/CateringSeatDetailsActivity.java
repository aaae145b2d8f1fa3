/*
 * Shows one seat's details screen: it takes a CateringSeatPageEntity from the launching Intent,
 * hands it to CateringSeatDetailsViewModel, and draws the seat's QR string as a bitmap. The view
 * model raises events that this screen turns into Android work: opening the size or type picker
 * for a result, or asking for delete confirmation in a dialog. Picker results come back through
 * onActivityResult and are passed to the view model according to their request code.
 */
package com.dorrotix.catering.ui.seat.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivitySeatDetailsBinding;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeActivity;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeActivity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class CateringSeatDetailsActivity extends BaseActivity<CateringActivitySeatDetailsBinding,CateringSeatDetailsViewModel> {
    /**
     * Request codes for startActivityForResult. onActivityResult tells the two pickers apart only
     * by these values, so they must differ.
     */
    private int CODE_SIZE = 1;
    private int CODE_TYPE = 2;
    /**
     * Null when the Intent has no extras, and the view model then treats the screen as creating a
     * new seat.
     */
    private CateringSeatPageEntity seatPageEntity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.catering_activity_seat_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // initData passes seatPageEntity on, so this lookup must run before it. The key
        // "seatPageEntity" must match the key the caller uses for the parcelable.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            seatPageEntity = bundle.getParcelable("seatPageEntity");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(seatPageEntity);
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("座位详情");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        if (seatPageEntity != null) {
            // Guarded because a new seat has no entity and so no QR string to convert.
            binding.seatDetailsIvQr.setImageBitmap(ConvertUtil.stringtoBitmap(seatPageEntity.getQr()));
        }
        // Each event is a SingleLiveEvent fired from a BindingCommand in the view model. The
        // payload of the two picker events is ignored.
        viewModel.uc.toSeatSize.observe(this, this::openSeatSize);
        viewModel.uc.toSeatType.observe(this, this::openSeatType);
        viewModel.uc.showDelDialog.observe(this, this::showSeatDelDialog);
    }

    private void onBackClick(View view){
        finish();
    }
    private void openSeatSize(Object o){
        Intent intent = new Intent(this, CateringSeatSizeActivity.class);
        // The "select" extra is set to true for the picker. Its choice comes back in
        // onActivityResult under CODE_SIZE, with sizeId and sizeName extras.
        intent.putExtra("select",true);
        startActivityForResult(intent,CODE_SIZE);
    }
    private void openSeatType(Object o){
        Intent intent = new Intent(this, CateringSeatTypeActivity.class);
        intent.putExtra("select",true);
        startActivityForResult(intent,CODE_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the view model's current size
        // and type stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == CODE_SIZE) {
                    Bundle extras = data.getExtras();
                    // For example, a result with sizeId 4 stores 4 in the view model's request
                    // body and shows sizeName on screen.
                    final int sizeId = extras.getInt("sizeId");
                    final String sizeName = extras.getString("sizeName");
                    viewModel.setSeatSize(sizeId,sizeName);
                } else if (requestCode == CODE_TYPE) {
                    Bundle extras = data.getExtras();
                    final int typeId = extras.getInt("typeId");
                    final String typeName = extras.getString("typeName");
                    viewModel.setSeatType(typeId,typeName);
                }
            }
        }
    }

    private void showSeatDelDialog(Integer id){
        MaterialDialog.Builder deleteDialog = MaterialDialogUtils.showBasicDialogNoTitle(this, "是否删除该座位");
        // Only the positive button deletes. The id is the one the view model put into
        // showDelDialog.
        deleteDialog.onPositive((dialog, which) -> confirmSeatDelete(id,dialog,which)).onNegative((dialog, which) -> dialog.dismiss());
        deleteDialog.show();
    }
    private void confirmSeatDelete(Integer id,MaterialDialog dialog, DialogAction which){
        // The dialog is closed first. The request then runs, and the view model finishes the
        // screen when a result arrives.
        dialog.dismiss();
        viewModel.requestSeatDel(id);
    }
    @Override
    public CateringSeatDetailsViewModel initViewModel() {
        // A factory is needed because the view model's constructor takes an Application and a
        // CateringRepository, not no arguments.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CateringSeatDetailsViewModel.class);
    }
}
