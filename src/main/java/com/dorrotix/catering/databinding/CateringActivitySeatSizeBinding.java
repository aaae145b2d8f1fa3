/*
 * Base binding for the seat-size screen. It holds the refresh layout, the button and the included
 * title binding from catering_activity_seat_size, plus the view model variable that a concrete
 * subclass sets through setViewModel. The static inflate and bind methods all pass that layout
 * resource to ViewDataBinding and use the default binding component unless a component is given.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CateringActivitySeatSizeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Button seatSizeBtn;

  @NonNull
  public final CateringIncludeTitleBinding seatSizeTitle;

  /**
   * Returned by getViewModel; this class never assigns it, so it stays null until a subclass's
   * setViewModel stores a model.
   */
  @Bindable
  public CateringSeatSizeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the three
   * views arrive already resolved.
   */
  public CateringActivitySeatSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, Button seatSizeBtn, CateringIncludeTitleBinding seatSizeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.seatSizeBtn = seatSizeBtn;
    this.seatSizeTitle = seatSizeTitle;
  }

  public abstract void setViewModel(@Nullable CateringSeatSizeViewModel viewModel);

  @Nullable
  public CateringSeatSizeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and returns its binding; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CateringActivitySeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivitySeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat_size, root, attachToRoot, component);
  }

  @NonNull
  public static CateringActivitySeatSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CateringActivitySeatSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat_size, null, false, component);
  }

  public static CateringActivitySeatSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringActivitySeatSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from catering_activity_seat_size.
    return (CateringActivitySeatSizeBinding)ViewDataBinding.bind(component, view, R.layout.catering_activity_seat_size);
  }
}
