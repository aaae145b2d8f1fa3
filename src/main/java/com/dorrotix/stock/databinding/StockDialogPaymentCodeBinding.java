/*
 * Supplies the entry points that bind the stock_dialog_payment_code layout, which exposes no view
 * fields of its own. Each static inflate or bind overload fills in
 * DataBindingUtil.getDefaultComponent when no component is given. The overloads then hand this
 * layout id to ViewDataBinding, which returns the subclass registered for it.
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

public abstract class StockDialogPaymentCodeBinding extends ViewDataBinding {
  /**
   * Only forwards to the base. The local field count is how many observable slots the base tracks,
   * and this layout's subclass passes 0.
   */
  public StockDialogPaymentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StockDialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true the tree is added to root,
    // and when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockDialogPaymentCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_payment_code, root, attachToRoot, component);
  }

  @NonNull
  public static StockDialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached for the caller to
    // place.
    return ViewDataBinding.<StockDialogPaymentCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_payment_code, null, false, component);
  }

  public static StockDialogPaymentCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogPaymentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the base returns for this layout id.
    return (StockDialogPaymentCodeBinding)bind(component, view, R.layout.stock_dialog_payment_code);
  }
}
