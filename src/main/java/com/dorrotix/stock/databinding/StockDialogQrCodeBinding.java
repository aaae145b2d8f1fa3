/*
 * Gives typed access to six views of the stock_dialog_qr_code layout: two image views and four
 * text views. Callers obtain instances only through the static inflate and bind methods. Each
 * short overload fills in DataBindingUtil.getDefaultComponent, and the longer ones pass this
 * layout's id to ViewDataBinding to build or find the matching binding. The view fields are set
 * once by the constructor and are final afterwards.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

public abstract class StockDialogQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogOrderQrCodeIvCode;

  @NonNull
  public final ImageView dialogOrderQrCodeIvPic;

  @NonNull
  public final TextView dialogOrderQrCodeTvAmount;

  @NonNull
  public final TextView dialogOrderQrCodeTvName;

  @NonNull
  public final TextView dialogOrderQrCodeTvNum;

  @NonNull
  public final TextView dialogOrderQrCodeTvOrderNo;

  /**
   * Takes the views in this parameter order, which is unrelated to their slot numbers. The
   * subclass is responsible for pairing each slot with the right parameter.
   */
  public StockDialogQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogOrderQrCodeIvCode,
      ImageView dialogOrderQrCodeIvPic,
      TextView dialogOrderQrCodeTvAmount,
      TextView dialogOrderQrCodeTvName,
      TextView dialogOrderQrCodeTvNum,
      TextView dialogOrderQrCodeTvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOrderQrCodeIvCode = dialogOrderQrCodeIvCode;
    this.dialogOrderQrCodeIvPic = dialogOrderQrCodeIvPic;
    this.dialogOrderQrCodeTvAmount = dialogOrderQrCodeTvAmount;
    this.dialogOrderQrCodeTvName = dialogOrderQrCodeTvName;
    this.dialogOrderQrCodeTvNum = dialogOrderQrCodeTvNum;
    this.dialogOrderQrCodeTvOrderNo = dialogOrderQrCodeTvOrderNo;
  }

  @NonNull
  public static StockDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true the tree is added to root; when
    // false root is only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding ViewDataBinding associates
    // with it.
    return ViewDataBinding.<StockDialogQrCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static StockDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and its XML layout parameters
    // are not resolved.
    return ViewDataBinding.<StockDialogQrCodeBinding>inflateInternal(inflater, R.layout.stock_dialog_qr_code, null, false, component);
  }

  public static StockDialogQrCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from stock_dialog_qr_code rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the base for this layout id.
    return (StockDialogQrCodeBinding)bind(component, view, R.layout.stock_dialog_qr_code);
  }
}
