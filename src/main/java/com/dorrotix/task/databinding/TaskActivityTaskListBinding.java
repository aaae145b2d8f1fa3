/*
 * Declares the views and the TaskListViewModel variable of the task list layout, and offers bind
 * and inflate entry points that return a binding of this type for that layout. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated overloads, which do the
 * actual work. A concrete subclass supplies setViewModel and the binding logic.
 */
package com.dorrotix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.R;
import com.dorrotix.task.ui.task.TaskListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TaskActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TaskIncludeTitleBinding taskListTitle;

  /**
   * Bindable field that the subclass's setViewModel writes and that is read during binding;
   * getViewModel returns it unchanged.
   */
  @Bindable
  public TaskListViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. refresh
   * and taskListTitle must already be resolved from the inflated layout.
   */
  public TaskActivityTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, TaskIncludeTitleBinding taskListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.taskListTitle = taskListTitle;
  }

  public static TaskActivityTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // task_activity_task_list.
    return (TaskActivityTaskListBinding)bind(component, view, R.layout.task_activity_task_list);
  }

  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params from the XML are not
    // applied.
    return (TaskActivityTaskListBinding)inflateInternal(inflater, R.layout.task_activity_task_list, null, false, component);
  }

  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, its layout params apply, and attachToRoot decides whether the view is
    // also added to it.
    return (TaskActivityTaskListBinding)inflateInternal(inflater, R.layout.task_activity_task_list, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable TaskListViewModel viewModel);

  @Nullable
  public TaskListViewModel getViewModel() {
    return viewModel;
  }
}
