/*
 * Row model for one seat in the seat list, holding the seat's page entity and whether it is in
 * use. Tapping the row opens CateringSeatDetailsActivity with the entity passed as a Parcelable
 * under the key seatPageEntity. The switch sends the row's id and isUse value to the parent's
 * requestSeatUpdate, and a successful update reloads the whole list.
 */
package com.dorrotix.catering.ui.seat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotix.catering.entity.seat.CateringSeatAddVo;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;
import com.dorrotix.catering.ui.seat.details.CateringSeatDetailsActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CateringSeatItemViewModel extends ItemViewModel<CateringSeatViewModel> {
    public ObservableField<CateringSeatPageEntity> entity = new ObservableField<>();
    /**
     * Starts from the entity's value. onSwitchClick sends whatever isUse holds at click time, not
     * the value stored in the entity.
     */
    public ObservableBoolean isUse=new ObservableBoolean();
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putParcelable("seatPageEntity",entity.get());
            viewModel.startActivity(CateringSeatDetailsActivity.class,bundle);
        }
    });
    public BindingCommand onSwitchClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            CateringSeatAddVo seatAddVo=new CateringSeatAddVo();
            seatAddVo.setId(entity.get().getId());
            seatAddVo.setUse(isUse.get());
            viewModel.requestSeatUpdate(seatAddVo);
        }
    });

    public CateringSeatItemViewModel(@NonNull CateringSeatViewModel viewModel, CateringSeatPageEntity seatPageEntity) {
        super(viewModel);
        entity.set(seatPageEntity);
        isUse.set(seatPageEntity.isUse());
    }
}
