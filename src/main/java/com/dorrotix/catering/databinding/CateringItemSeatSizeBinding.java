/*
 * Declares the typed binding for the seat-size list item layout. It exposes four text views, one
 * plain view and the bindable view-model field. setViewModel is left to the subclass. The static
 * inflate and bind helpers pass R.layout.catering_item_seat_size to ViewDataBinding, use the
 * default component when none is given, and return the result as this type.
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
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel;

public abstract class CateringItemSeatSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cateringTextview;

  @NonNull
  public final TextView cateringTextview2;

  @NonNull
  public final TextView cateringTextview3;

  /**
   * This field is declared as a plain View, not a TextView.
   */
  @NonNull
  public final View cateringTextview4;

  @NonNull
  public final TextView cateringTextview5;

  /**
   * The subclass's setViewModel sets this field and getViewModel returns it.
   */
  @Bindable
  public CateringSeatSizeItemViewModel viewModel;

  /**
   * The views come from the subclass's bindings array. _localFieldCount is how many observable
   * fields the subclass may register.
   */
  public CateringItemSeatSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cateringTextview, TextView cateringTextview2, TextView cateringTextview3,
      View cateringTextview4, TextView cateringTextview5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateringTextview = cateringTextview;
    this.cateringTextview2 = cateringTextview2;
    this.cateringTextview3 = cateringTextview3;
    this.cateringTextview4 = cateringTextview4;
    this.cateringTextview5 = cateringTextview5;
  }

  public abstract void setViewModel(@Nullable CateringSeatSizeItemViewModel viewModel);

  @Nullable
  public CateringSeatSizeItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CateringItemSeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringItemSeatSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates catering_item_seat_size and returns the binding registered for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat_size, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat_size, null, false, component);
  }

  public static CateringItemSeatSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemSeatSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from catering_item_seat_size.
    return (CateringItemSeatSizeBinding)ViewDataBinding.bind(component, view, R.layout.catering_item_seat_size);
  }
}
