/*
 * Data-binding base for the stock_item_text layout, with no variables and no public view fields.
 * It only forwards the local field count to ViewDataBinding and offers static factories that
 * inflate the layout or wrap an existing view. Each factory goes through ViewDataBinding and uses
 * the default component when none is given.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockItemTextBinding extends ViewDataBinding {
  public StockItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StockItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemTextBinding>inflateInternal(inflater, R.layout.stock_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static StockItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<StockItemTextBinding>inflateInternal(inflater, R.layout.stock_item_text, null, false, component);
  }

  public static StockItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must belong to the stock_item_text layout for the cast to hold.
    return (StockItemTextBinding)bind(component, view, R.layout.stock_item_text);
  }
}
