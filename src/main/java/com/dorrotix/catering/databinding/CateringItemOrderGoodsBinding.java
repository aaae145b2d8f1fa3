/*
 * Declares the typed binding for the catering_item_order_goods row, which holds a
 * CateringOrderGoodsItemViewModel. Its inflate and bind factories return an instance for that
 * layout. Each factory without a component argument forwards DataBindingUtil's default component
 * to its deprecated overload, and that overload passes the layout id to ViewDataBinding. A
 * subclass supplies setViewModel.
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

import com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel;
import com.dorrotix.catering.R;

public abstract class CateringItemOrderGoodsBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel as stored, and null until setViewModel assigns it.
   */
  @Bindable
  public CateringOrderGoodsItemViewModel viewModel;

  public CateringItemOrderGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CateringOrderGoodsItemViewModel viewModel);

  @Nullable
  public CateringOrderGoodsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CateringItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the goods row under root, attaching it there only when attachToRoot is true.
    return ViewDataBinding.<CateringItemOrderGoodsBinding>inflateInternal(inflater, R.layout.catering_item_order_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CateringItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no parent layout params until
    // it is added somewhere.
    return ViewDataBinding.<CateringItemOrderGoodsBinding>inflateInternal(inflater, R.layout.catering_item_order_goods, null, false, component);
  }

  public static CateringItemOrderGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemOrderGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from catering_item_order_goods.
    return (CateringItemOrderGoodsBinding)bind(component, view, R.layout.catering_item_order_goods);
  }
}
