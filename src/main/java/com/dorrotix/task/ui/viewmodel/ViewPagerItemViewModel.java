/*
 * An item view model for one pager page that holds its text. Its onClick command sets that text as
 * the value of the parent HomeViewModel's itemClickEvent, so whatever observes the parent learns
 * which page was tapped.
 */
package com.dorrotix.task.ui.viewmodel;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewPagerItemViewModel extends ItemViewModel<HomeViewModel> {
    public String text;
    public ViewPagerItemViewModel(@NonNull HomeViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }

    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.itemClickEvent.setValue(text);
        }
    });
}
