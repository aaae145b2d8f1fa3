/*
 * Wraps one TaskPageEntity as a task list row, holding it in an observable field for the row
 * layout and passing the owning TaskListViewModel to the base item class.
 */
package com.dorrotix.task.ui.task;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.task.entity.list.TaskPageEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class TaskListItemViewModel extends ItemViewModel<TaskListViewModel> {
    public ObservableField<TaskPageEntity> entity = new ObservableField<>();

    public TaskListItemViewModel(@NonNull TaskListViewModel viewModel, TaskPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
