/*
 * Declares the typed binding for the seat list item layout. It holds final references to the
 * layout's image view, switch, four text views and one plain view, plus the bindable view-model
 * field. A subclass supplies setViewModel. The static inflate and bind helpers pass
 * R.layout.catering_item_seat to ViewDataBinding, use the default component when none is given,
 * and return the result as this type.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.CateringSeatItemViewModel;

public abstract class CateringItemSeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cateringImageview;

  @NonNull
  public final Switch cateringSwitch;

  @NonNull
  public final TextView cateringTextview;

  /**
   * This field is declared as a plain View, unlike the TextView fields around it.
   */
  @NonNull
  public final View cateringTextview6;

  @NonNull
  public final TextView cateringTextview7;

  @NonNull
  public final TextView cateringTextview8;

  @NonNull
  public final TextView cateringTextview9;

  /**
   * The subclass's setViewModel writes this field; getViewModel and the subclass's executeBindings
   * read it.
   */
  @Bindable
  public CateringSeatItemViewModel viewModel;

  /**
   * _localFieldCount sizes the table of observable fields the subclass can register. The view
   * arguments come from the bindings array the subclass maps.
   */
  public CateringItemSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cateringImageview, Switch cateringSwitch, TextView cateringTextview,
      View cateringTextview6, TextView cateringTextview7, TextView cateringTextview8,
      TextView cateringTextview9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateringImageview = cateringImageview;
    this.cateringSwitch = cateringSwitch;
    this.cateringTextview = cateringTextview;
    this.cateringTextview6 = cateringTextview6;
    this.cateringTextview7 = cateringTextview7;
    this.cateringTextview8 = cateringTextview8;
    this.cateringTextview9 = cateringTextview9;
  }

  public abstract void setViewModel(@Nullable CateringSeatItemViewModel viewModel);

  @Nullable
  public CateringSeatItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CateringItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates catering_item_seat and returns the binding registered for that
    // layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateringItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.catering_item_seat, null, false, component);
  }

  public static CateringItemSeatBinding bind(@NonNull View view) {
    // Use this for a view already inflated from catering_item_seat.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringItemSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is catering_item_seat.
    return (CateringItemSeatBinding)ViewDataBinding.bind(component, view, R.layout.catering_item_seat);
  }
}
