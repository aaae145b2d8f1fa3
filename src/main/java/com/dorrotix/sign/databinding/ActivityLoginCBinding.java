/*
 * A view binding for the activity_login_c layout exposes its phone and password fields, clear and
 * eye icons, checkboxes, submit button, labels and an included title binding as final fields. It
 * also holds the bindable LoginCViewModel. Static inflate and bind methods create an instance from
 * a LayoutInflater or from an already inflated view. The overloads without a component argument
 * pass DataBindingUtil's default component to the overloads that take one, and those delegate to
 * ViewDataBinding with this layout id.
 */
package com.dorrotix.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.LoginCViewModel;

/**
 * The class is abstract because setViewModel has no body here, so instances come from inflate or
 * bind rather than from direct construction.
 */
public abstract class ActivityLoginCBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginAgree;

  @NonNull
  public final Button loginBtnSubmit;

  @NonNull
  public final CheckBox loginCheckboxAgree;

  @NonNull
  public final CheckBox loginCheckboxRemind;

  @NonNull
  public final EditText loginEtPhone;

  @NonNull
  public final EditText loginEtPwd;

  @NonNull
  public final ImageView loginIvClear;

  @NonNull
  public final ImageView loginIvEye;

  @NonNull
  public final RelativeLayout loginLl;

  /**
   * The included title layout is reached through its own nested binding rather than a plain view.
   */
  @NonNull
  public final IncludeTitleCBinding loginTitle;

  @NonNull
  public final TextView loginTv1;

  @NonNull
  public final TextView loginTv1Phone;

  @NonNull
  public final TextView loginTvFindPwd;

  @NonNull
  public final TextView loginTvSub;

  /**
   * getViewModel returns this field, so a subclass's setViewModel has to assign it for the getter
   * to reflect the model that was set.
   */
  @Bindable
  public LoginCViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; every view argument is stored as is
   * in the matching final field.
   */
  public ActivityLoginCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginAgree, Button loginBtnSubmit, CheckBox loginCheckboxAgree,
      CheckBox loginCheckboxRemind, EditText loginEtPhone, EditText loginEtPwd,
      ImageView loginIvClear, ImageView loginIvEye, RelativeLayout loginLl,
      IncludeTitleCBinding loginTitle, TextView loginTv1, TextView loginTv1Phone,
      TextView loginTvFindPwd, TextView loginTvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgree = loginAgree;
    this.loginBtnSubmit = loginBtnSubmit;
    this.loginCheckboxAgree = loginCheckboxAgree;
    this.loginCheckboxRemind = loginCheckboxRemind;
    this.loginEtPhone = loginEtPhone;
    this.loginEtPwd = loginEtPwd;
    this.loginIvClear = loginIvClear;
    this.loginIvEye = loginIvEye;
    this.loginLl = loginLl;
    this.loginTitle = loginTitle;
    this.loginTv1 = loginTv1;
    this.loginTv1Phone = loginTv1Phone;
    this.loginTvFindPwd = loginTvFindPwd;
    this.loginTvSub = loginTvSub;
  }

  /**
   * A null model is allowed by the annotation, which leaves the layout without a view model.
   */
  public abstract void setViewModel(@Nullable LoginCViewModel viewModel);

  @Nullable
  public LoginCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when root is null, there is
    // nothing to attach it to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller supply a binding component explicitly; the
   * non-deprecated ones always pass the default.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCBinding>inflateInternal(inflater, R.layout.activity_login_c, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout has no parent and is not
    // attached anywhere, so the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityLoginCBinding>inflateInternal(inflater, R.layout.activity_login_c, null, false, component);
  }

  @Deprecated
  public static ActivityLoginCBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class
    // for the given layout id.
    return (ActivityLoginCBinding)bind(component, view, R.layout.activity_login_c);
  }
}
