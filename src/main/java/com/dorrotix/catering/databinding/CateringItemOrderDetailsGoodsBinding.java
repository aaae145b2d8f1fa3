/*
 * Declares the typed binding for the catering_item_order_details_goods row, which holds the row's
 * CateringOrderDetailsItemViewModel and offers inflate and bind factories that return it. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, and that twin hands the layout id to ViewDataBinding.
 * CateringItemOrderDetailsGoodsBindingImpl supplies setViewModel and the view updates.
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

import com.dorrotix.catering.ui.order.details.CateringOrderDetailsItemViewModel;
import com.dorrotix.catering.R;

public abstract class CateringItemOrderDetailsGoodsBinding extends ViewDataBinding {
  /**
   * Assigned through setViewModel, where the subclass also marks the row dirty and asks for a
   * rebind. getViewModel returns it as stored, and it is null until a view model is set.
   */
  @Bindable
  public CateringOrderDetailsItemViewModel mViewModel;

  public CateringItemOrderDetailsGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CateringOrderDetailsItemViewModel viewModel);

  @Nullable
  public CateringOrderDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CateringItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it there only when attachToRoot is true, and
    // returns the binding ViewDataBinding creates for that layout.
    return ViewDataBinding.<CateringItemOrderDetailsGoodsBinding>inflateInternal(inflater, R.layout.catering_item_order_details_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CateringItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row gets no layout params from a parent and stays detached
    // until something adds it.
    return ViewDataBinding.<CateringItemOrderDetailsGoodsBinding>inflateInternal(inflater, R.layout.catering_item_order_details_goods, null, false, component);
  }

  public static CateringItemOrderDetailsGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemOrderDetailsGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from catering_item_order_details_goods.
    return (CateringItemOrderDetailsGoodsBinding)bind(component, view, R.layout.catering_item_order_details_goods);
  }
}
