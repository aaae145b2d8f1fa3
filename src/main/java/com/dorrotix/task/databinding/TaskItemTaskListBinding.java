/*
 * Declares the text view and the TaskListItemViewModel variable of the task_item_task_list layout,
 * and provides static bind and inflate entry points that return this binding type. A concrete
 * subclass implements setViewModel and the binding pass. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dorrotix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.R;
import com.dorrotix.task.ui.task.TaskListItemViewModel;

public abstract class TaskItemTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTv;

  /**
   * Bindable field written by the subclass's setViewModel; getViewModel returns it unchanged and
   * may return null before one is set.
   */
  @Bindable
  public TaskListItemViewModel viewModel;

  /**
   * itemTv must already be resolved from the inflated layout, and _localFieldCount tells the base
   * class how many observed objects the subclass tracks.
   */
  public TaskItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTv = itemTv;
  }

  public static TaskItemTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from task_item_task_list.
    return (TaskItemTaskListBinding)bind(component, view, R.layout.task_item_task_list);
  }

  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout params from the XML are not applied.
    return (TaskItemTaskListBinding)inflateInternal(inflater, R.layout.task_item_task_list, null, false, component);
  }

  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, its layout params apply, and attachToRoot decides whether the view is
    // also added to it.
    return (TaskItemTaskListBinding)inflateInternal(inflater, R.layout.task_item_task_list, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable TaskListItemViewModel viewModel);

  @Nullable
  public TaskListItemViewModel getViewModel() {
    return viewModel;
  }
}
