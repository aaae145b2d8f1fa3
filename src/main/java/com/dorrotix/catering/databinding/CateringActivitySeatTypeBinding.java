/*
 * Declares the seat-type screen's binding: the refresh layout, the button and the included title
 * binding as public final fields, plus the bindable view model that a concrete subclass applies
 * through setViewModel. All the static inflate and bind overloads resolve to the
 * catering_activity_seat_type layout. Those without a component argument pass DataBindingUtil's
 * default component to the deprecated forms that take one.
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
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CateringActivitySeatTypeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Button seatSizeBtn;

  @NonNull
  public final CateringIncludeTitleBinding seatSizeTitle;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  public CateringSeatTypeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners; the views are stored as given.
   */
  public CateringActivitySeatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, Button seatSizeBtn, CateringIncludeTitleBinding seatSizeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.seatSizeBtn = seatSizeBtn;
    this.seatSizeTitle = seatSizeTitle;
  }

  public abstract void setViewModel(@Nullable CateringSeatTypeViewModel viewModel);

  @Nullable
  public CateringSeatTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CateringActivitySeatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringActivitySeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringActivitySeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the inflated tree is returned without being added
    // to it.
    return ViewDataBinding.<CateringActivitySeatTypeBinding>inflateInternal(inflater, R.layout.catering_activity_seat_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateringActivitySeatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CateringActivitySeatTypeBinding>inflateInternal(inflater, R.layout.catering_activity_seat_type, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout; the base result is cast to this type.
   */
  public static CateringActivitySeatTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringActivitySeatTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CateringActivitySeatTypeBinding)bind(component, view, R.layout.catering_activity_seat_type);
  }
}
