/*
 * Typed binding for the video_include_title_trans layout, exposing its root RelativeLayout, back
 * image, name text and right text as final fields set once in the constructor. The static inflate
 * and bind overloads pass this layout id to ViewDataBinding and use the default binding component
 * when none is given.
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

public abstract class VideoIncludeTitleTransBinding extends ViewDataBinding {
  /**
   * Back image view, filled from slot 1.
   */
  @NonNull
  public final ImageView titleTopIvBack;

  @NonNull
  public final RelativeLayout titleTopRl;

  @NonNull
  public final TextView titleTopTvName;

  @NonNull
  public final TextView titleTopTvRight;

  public VideoIncludeTitleTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleTopIvBack, RelativeLayout titleTopRl, TextView titleTopTvName,
      TextView titleTopTvRight) {
    // The subclass passes the views in already found and cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTopIvBack = titleTopIvBack;
    this.titleTopRl = titleTopRl;
    this.titleTopTvName = titleTopTvName;
    this.titleTopTvRight = titleTopTvRight;
  }

  @NonNull
  public static VideoIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout params apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_include_title_trans, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VideoIncludeTitleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_include_title_trans, root, attachToRoot, component);
  }

  public static VideoIncludeTitleTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoIncludeTitleTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a video_include_title_trans layout.
    return (VideoIncludeTitleTransBinding)ViewDataBinding.bind(component, view, R.layout.video_include_title_trans);
  }
}
