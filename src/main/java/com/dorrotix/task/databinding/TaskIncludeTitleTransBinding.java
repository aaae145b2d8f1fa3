/*
 * Declares the four views of the task_include_title_trans layout and provides static bind and
 * inflate entry points that return this binding type. The view fields mirror the ones in
 * TaskIncludeTitleBinding, but this binding is tied to a different layout id, so the two types are
 * not interchangeable. The non-deprecated overloads fill in DataBindingUtil's default component
 * and delegate to the deprecated ones.
 */
package com.dorrotix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.R;

public abstract class TaskIncludeTitleTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final RelativeLayout titleTopRl;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  /**
   * The subclass supplies the views in slot order; titleTopRl is the root view.
   */
  public TaskIncludeTitleTransBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView titleTopIvBack, RelativeLayout titleTopRl,
      TextView titleTopTvName, TextView titleTopTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopRl = titleTopRl;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  /**
   * Uses the default component so callers need not pass one.
   */
  public static TaskIncludeTitleTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskIncludeTitleTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from task_include_title_trans; a view from another
    // layout will not yield this type.
    return (TaskIncludeTitleTransBinding)bind(component, view, R.layout.task_include_title_trans);
  }

  @NonNull
  public static TaskIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent ignores the root's layout params from the XML.
    return (TaskIncludeTitleTransBinding)inflateInternal(inflater, R.layout.task_include_title_trans, null, false, component);
  }

  @NonNull
  public static TaskIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout params; attachToRoot decides whether the view is also added
    // to that parent.
    return (TaskIncludeTitleTransBinding)inflateInternal(inflater, R.layout.task_include_title_trans, root, attachToRoot, component);
  }
}
