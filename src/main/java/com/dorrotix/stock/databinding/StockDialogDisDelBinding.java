/*
 * Declares the typed binding for the stock_dialog_dis_del layout. It exposes the confirm button,
 * an icon, title and content text views, and a cancel icon, plus a bindable BaseViewModel. The
 * static inflate overloads all reach inflateInternal with this layout id, and bind reaches the
 * base bind, so the runtime supplies the concrete subclass that implements setViewModel. The view
 * fields are final and assigned once in the constructor, so callers work with them directly, for
 * example to set the title or the content text.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class StockDialogDisDelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView dialogDisIv;

  @NonNull
  public final TextView dialogDisTvContent;

  @NonNull
  public final TextView dialogDisTvTitle;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Current view model, possibly null. It is typed as BaseViewModel, so any subclass of it can be
   * bound.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can register. The view arguments
   * come from the layout mapping in the subclass.
   */
  public StockDialogDisDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView dialogDisIv, TextView dialogDisTvContent,
      TextView dialogDisTvTitle, ImageView ivCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dialogDisIv = dialogDisIv;
    this.dialogDisTvContent = dialogDisTvContent;
    this.dialogDisTvTitle = dialogDisTvTitle;
    this.ivCancel = ivCancel;
  }

  /**
   * Implemented by the concrete binding, which also stores the value into mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockDialogDisDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockDialogDisDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockDialogDisDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout; attachToRoot decides whether the new view is added to root or root
    // only gives layout parameters.
    return ViewDataBinding.<StockDialogDisDelBinding>inflateInternal(inflater, R.layout.stock_dialog_dis_del, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockDialogDisDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate, so the caller must place the returned root view itself, for example as a
    // dialog's content.
    return ViewDataBinding.<StockDialogDisDelBinding>inflateInternal(inflater, R.layout.stock_dialog_dis_del, null, false, component);
  }

  public static StockDialogDisDelBinding bind(@NonNull View view) {
    // Binds an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockDialogDisDelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout id.
    return (StockDialogDisDelBinding)bind(component, view, R.layout.stock_dialog_dis_del);
  }
}
