/*
 * Abstract binding for the catering_item_order layout, holding the order item view model. Its
 * static inflate and bind entry points pass that layout id to ViewDataBinding's inflateInternal or
 * bind, using the default component when none is given. The concrete subclass supplies
 * setViewModel and the view updates.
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

import com.dorrotix.catering.ui.order.CateringOrderItemViewModel;
import com.dorrotix.catering.R;

public abstract class CateringItemOrderBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings; set it through setViewModel so that a rebind is
   * scheduled, rather than by assigning it directly.
   */
  @Bindable
  public CateringOrderItemViewModel mViewModel;

  public CateringItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CateringOrderItemViewModel viewModel);

  @Nullable
  public CateringOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CateringItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CateringItemOrderBinding>inflateInternal(inflater, R.layout.catering_item_order, root, attachToRoot, component);
  }

  @NonNull
  public static CateringItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout params of the XML root are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<CateringItemOrderBinding>inflateInternal(inflater, R.layout.catering_item_order, null, false, component);
  }

  public static CateringItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from catering_item_order, since bind looks up the
    // binding by that layout id.
    return (CateringItemOrderBinding)bind(component, view, R.layout.catering_item_order);
  }
}
