/*
 * Typed view holder for the item_viewpager layout: it exposes the tvContent TextView and the
 * ViewPagerItemViewModel variable, and leaves the binding work to its concrete subclass. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.item_viewpager, and
 * bind wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.dorrotix.task.ui.viewmodel.ViewPagerItemViewModel;

public abstract class ItemViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  public ViewPagerItemViewModel viewPagerItemViewModel;

  public ItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * ItemViewpagerBindingImpl marks the model dirty and schedules a rebind instead of touching the
   * TextView directly.
   */
  public abstract void setViewModel(@Nullable ViewPagerItemViewModel viewPagerItemViewModel);

  @Nullable
  public ViewPagerItemViewModel getViewModel() {
    return viewPagerItemViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true the view is added to
   * it.
   */
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a view with no parent that is not attached; the caller must add its root.
   */
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewpager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewpager, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_viewpager, looked up by that layout id with the
   * default component.
   */
  public static ItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewpagerBinding)ViewDataBinding.bind(component, view, R.layout.item_viewpager);
  }
}
