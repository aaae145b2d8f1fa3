/*
 * Typed view holder for the task_activity_task_details layout: it exposes the binding of the
 * included title layout as taskDetailsTitle and holds the TaskDetailsViewModel variable, while a
 * concrete subclass performs the binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.task_activity_task_details, and bind wraps a view
 * already inflated from that layout. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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
import com.dorrotix.task.ui.task.details.TaskDetailsViewModel;

public abstract class TaskActivityTaskDetailsBinding extends ViewDataBinding {
  /**
   * A nested binding object for the included layout, so the title's views are reached through it
   * rather than directly on this class.
   */
  @NonNull
  public final TaskIncludeTitleBinding taskDetailsTitle;

  /**
   * Returned by getViewModel; it is null until a model is set.
   */
  @Bindable
  public TaskDetailsViewModel taskDetailsViewModel;

  public TaskActivityTaskDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaskIncludeTitleBinding taskDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskDetailsTitle = taskDetailsTitle;
  }

  /**
   * Declared abstract so the binding implementation decides how a new model is stored and applied.
   */
  public abstract void setViewModel(@Nullable TaskDetailsViewModel taskDetailsViewModel);

  @Nullable
  public TaskDetailsViewModel getViewModel() {
    return taskDetailsViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true the inflated view is
   * added to it.
   */
  @NonNull
  public static TaskActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated view has no parent and is not attached, so the caller adds its root.
   */
  @NonNull
  public static TaskActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_activity_task_details, null, false, component);
  }

  /**
   * Uses the default component; the two-argument form takes an explicit one.
   */
  public static TaskActivityTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskActivityTaskDetailsBinding)ViewDataBinding.bind(component, view, R.layout.task_activity_task_details);
  }
}
