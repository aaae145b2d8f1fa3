/*
 * Declares the typed binding for the title layout that the page bindings include. It holds four
 * views from that layout, passed in by a subclass constructor, and declares no variables of its
 * own. The static inflate and bind overloads resolve layout video_include_title through
 * ViewDataBinding, and the shorter ones use DataBindingUtil's default component.
 */
package com.dorrotix.video.databinding;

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

import com.dorrotix.video.R;

public abstract class VideoIncludeTitleBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the subclass constructor.
   */
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final RelativeLayout titleTopRl;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  public VideoIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleTopIvBack, RelativeLayout titleTopRl, TextView titleTopTvName,
      TextView titleTopTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopRl = titleTopRl;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  @NonNull
  public static VideoIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_include_title, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VideoIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_include_title, root, attachToRoot, component);
  }

  public static VideoIncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of video_include_title; the result is cast to this binding type.
    return (VideoIncludeTitleBinding)ViewDataBinding.bind(component, view, R.layout.video_include_title);
  }
}
