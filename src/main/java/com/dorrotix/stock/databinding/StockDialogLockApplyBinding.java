/*
 * Gives typed access to the five views of the stock_dialog_lock_apply layout: two buttons, a check
 * box and two text views. Callers get an instance from one of the static inflate or bind methods.
 * Each short overload supplies DataBindingUtil.getDefaultComponent and forwards to a longer
 * overload that passes this layout's id to ViewDataBinding, which returns the binding registered
 * for that id. The view fields are set once in the constructor and are final afterwards.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockDialogLockApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button stockDialogCancel;

  @NonNull
  public final CheckBox stockDialogCheckbox;

  @NonNull
  public final Button stockDialogConfirm;

  @NonNull
  public final TextView stockDialogTvAgreement;

  @NonNull
  public final TextView stockDialogTvContent;

  /**
   * Receives views that the subclass has already looked up. They arrive in this parameter order,
   * not in layout order, so the subclass alone decides which lookup slot feeds which field.
   */
  public StockDialogLockApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button stockDialogCancel,
      CheckBox stockDialogCheckbox,
      Button stockDialogConfirm,
      TextView stockDialogTvAgreement,
      TextView stockDialogTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockDialogCancel = stockDialogCancel;
    this.stockDialogCheckbox = stockDialogCheckbox;
    this.stockDialogConfirm = stockDialogConfirm;
    this.stockDialogTvAgreement = stockDialogTvAgreement;
    this.stockDialogTvContent = stockDialogTvContent;
  }

  @NonNull
  public static StockDialogLockApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. attachToRoot keeps LayoutInflater's meaning: when true the
    // inflated tree is added to root, and when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogLockApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockDialogLockApplyBinding>inflateInternal(inflater, R.layout.stock_dialog_lock_apply, root, attachToRoot, component);
  }

  @NonNull
  public static StockDialogLockApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root stays unattached and its
    // XML layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogLockApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockDialogLockApplyBinding>inflateInternal(inflater, R.layout.stock_dialog_lock_apply, null, false, component);
  }

  /**
   * Binds a view already inflated from stock_dialog_lock_apply instead of inflating a new tree.
   */
  public static StockDialogLockApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogLockApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base method returns for this layout id.
    return (StockDialogLockApplyBinding)bind(component, view, R.layout.stock_dialog_lock_apply);
  }
}
