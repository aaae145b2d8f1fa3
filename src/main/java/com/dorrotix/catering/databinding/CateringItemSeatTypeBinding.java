/*
 * Declares the data-binding contract for one seat-type list row built from layout
 * catering_item_seat_type. It holds the row's four views as final fields and the @Bindable view
 * model field. Instances come only from the static inflate or bind factories, which hand the work
 * to ViewDataBinding and return the concrete subclass. That subclass implements setViewModel so
 * that setting the model also schedules a rebind.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel;

public abstract class CateringItemSeatTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cateringTextview;

  @NonNull
  public final TextView cateringTextview3;

  @NonNull
  public final View cateringTextview4;

  @NonNull
  public final TextView cateringTextview5;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the binding pass.
   * Assigning it directly skips requestRebind, so the views would not refresh.
   */
  @Bindable
  public CateringSeatTypeItemViewModel mViewModel;

  public CateringItemSeatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cateringTextview, TextView cateringTextview3, View cateringTextview4,
      TextView cateringTextview5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateringTextview = cateringTextview;
    this.cateringTextview3 = cateringTextview3;
    this.cateringTextview4 = cateringTextview4;
    this.cateringTextview5 = cateringTextview5;
  }

  public abstract void setViewModel(@Nullable CateringSeatTypeItemViewModel viewModel);

  @Nullable
  public CateringSeatTypeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CateringItemSeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component. Here root and
    // attachToRoot decide whether the inflated row is added to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringItemSeatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attachment, so layout params from a parent are not applied
    // to the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat_type, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat_type, root, attachToRoot, component);
  }

  public static CateringItemSeatTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemSeatTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a catering_item_seat_type layout, since
    // ViewDataBinding.bind picks the binding class from the layout id.
    return (CateringItemSeatTypeBinding) ViewDataBinding.bind(component, view, R.layout.catering_item_seat_type);
  }
}
