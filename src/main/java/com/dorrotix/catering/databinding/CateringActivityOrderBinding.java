/*
 * Declares the binding for the order screen layout. It holds typed references to the included
 * title binding, the refresh layout and the tab layout, and a bindable view model. Every static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind with the
 * catering_activity_order layout id. The overloads without a component pass DataBindingUtil's
 * default component. A subclass implements setViewModel, which stores the model that getViewModel
 * returns.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.order.CateringOrderViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CateringActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final CateringIncludeTitleBinding orderTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Written through setViewModel and may be null; a null model leaves the bound views fed with
   * null values on the next rebind.
   */
  @Bindable
  public CateringOrderViewModel viewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks (the implementation passes
   * 2); the three views arrive already resolved from the inflated hierarchy.
   */
  public CateringActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CateringIncludeTitleBinding orderTitle, SmartRefreshLayout refresh, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTitle = orderTitle;
    this.refresh = refresh;
    this.tablayout = tablayout;
  }

  public abstract void setViewModel(@Nullable CateringOrderViewModel viewModel);

  @Nullable
  public CateringOrderViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CateringActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; the one-argument inflate
    // and bind follow the same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates catering_activity_order under root, attaching it only when
    // attachToRoot is true, and returns the binding tied to that layout.
    return ViewDataBinding.<CateringActivityOrderBinding>inflateInternal(inflater, R.layout.catering_activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static CateringActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy; the caller is responsible
    // for adding binding.getRoot() to a parent.
    return ViewDataBinding.<CateringActivityOrderBinding>inflateInternal(inflater, R.layout.catering_activity_order, null, false, component);
  }

  public static CateringActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringActivityOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a catering_activity_order hierarchy, because
    // the base bind picks the binding class by that layout id.
    return (CateringActivityOrderBinding)bind(component, view, R.layout.catering_activity_order);
  }
}
