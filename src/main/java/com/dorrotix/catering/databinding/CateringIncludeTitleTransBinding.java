/*
 * Declares the binding type for the catering_include_title_trans layout. It has the same four view
 * fields and names as CateringIncludeTitleBinding but is a separate class with no subtype link to
 * it, so one cannot be passed where the other is expected. Creation goes through the static
 * inflate and bind overloads, which all use the catering_include_title_trans layout id and fall
 * back to DataBindingUtil's default component.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;

public abstract class CateringIncludeTitleTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final RelativeLayout titleTopRl;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  /**
   * Stores the four views supplied by a concrete subclass; _localFieldCount reserves observable
   * slots in the base class.
   */
  public CateringIncludeTitleTransBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView titleTopIvBack, RelativeLayout titleTopRl,
      TextView titleTopTvName, TextView titleTopTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopRl = titleTopRl;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  @NonNull
  public static CateringIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CateringIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CateringIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping are done by ViewDataBinding.inflateInternal; root may be null
    // when attachToRoot is false.
    return ViewDataBinding.<CateringIncludeTitleTransBinding>inflateInternal(inflater, R.layout.catering_include_title_trans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CateringIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CateringIncludeTitleTransBinding>inflateInternal(inflater, R.layout.catering_include_title_trans, null, false, component);
  }

  /**
   * Gets the binding for an existing view of this layout using the default component.
   */
  public static CateringIncludeTitleTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CateringIncludeTitleTransBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class result is cast to this type.
    return (CateringIncludeTitleTransBinding)bind(component, view, R.layout.catering_include_title_trans);
  }
}
