/*
 * Wraps one seat size entity as a list row and exposes it, with a range label, for data binding.
 * Row, delete and edit taps become events on the parent ViewModel's uc holder, which the activity
 * observes.
 */
package com.dorrotix.catering.ui.seat.size;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CateringSeatSizeItemViewModel extends ItemViewModel<CateringSeatSizeViewModel> {
    public ObservableField<CateringSeatSizePageEntity> entity = new ObservableField<>();
    public ObservableField<String> num = new ObservableField<>();

    //条目的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fires on every row tap; the activity acts on it only in select mode.
            viewModel.uc.selectSizeItem.setValue(entity.get());
        }
    });

    //删除点击
    public BindingCommand onDelClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends just the id, which the confirmation dialog later passes to the delete request.
            viewModel.uc.showDelDialog.setValue(entity.get().getId());
        }
    });

    //编辑点击
    public BindingCommand onUpdateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.uc.showUpdateDialog.setValue(entity.get());
        }
    });

    public CateringSeatSizeItemViewModel(@NonNull CateringSeatSizeViewModel viewModel, CateringSeatSizePageEntity model) {
        super(viewModel);
        this.entity.set(model);
        // The label shows the range in full-width parentheses; for example, min 2 and max 6 give
        // （2-6）.
        this.num.set("（" + model.getMinNum() + "-" + model.getMaxNum() + "）");
    }
}
