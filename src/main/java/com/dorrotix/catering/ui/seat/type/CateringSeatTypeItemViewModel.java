/*
 * Wraps one seat type for a row of the list and turns the row's taps into events on the owning
 * CateringSeatTypeViewModel's uc, which the activity observes. Select and edit post the wrapped
 * entity, delete posts only its id, and the activity decides what happens next.
 */
package com.dorrotix.catering.ui.seat.type;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CateringSeatTypeItemViewModel extends ItemViewModel<CateringSeatTypeViewModel> {

    /**
     * Set once in the constructor and read by the row layout and the three commands.
     */
    public ObservableField<CateringSeatTypePageEntity> entity = new ObservableField<>();

    public CateringSeatTypeItemViewModel(@NonNull CateringSeatTypeViewModel viewModel, CateringSeatTypePageEntity data) {
        super(viewModel);
        this.entity.set(data);
    }


    //条目点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //通知Activity选择
            viewModel.uc.selectTypeItem.setValue(entity.get());
        }
    });

    //删除
    public BindingCommand onDelClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //通知Activity删除
            viewModel.uc.showDelDialog.setValue(entity.get().getId());
        }
    });

    //编辑
    public BindingCommand onUpdateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //通知Activity编辑
            viewModel.uc.showUpdateDialog.setValue(entity.get());
        }
    });

}
