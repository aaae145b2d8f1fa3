/*
 * First login screen for customers. It binds LoginCustomerViewModel, created through the app's
 * ViewModel factory, to the activity_login_customer layout. It blanks the included title bar's
 * text and makes its back icon close the screen.
 */
package com.dorrotix.sign.ui.account.login.customer;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.app.AppViewModelFactory;
import com.dorrotix.sign.databinding.ActivityLoginCustomerBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LoginCustomerActivity extends BaseActivity<ActivityLoginCustomerBinding, LoginCustomerViewModel> {

  @Override public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_login_customer;
  }

  @Override
  public void initData() {
    // Runs the base class setup before the title bar views from the binding are changed.
    super.initData();
    //标题
    binding.loginCustomerTitle.titleTopTvName.setText("");
    // The back icon only finishes this activity; no result is returned to the caller.
    binding.loginCustomerTitle.titleTopIvBack.setOnClickListener(v -> onBackClick(v));

  }

  private void onBackClick(View view){
      finish();
  }

  @Override public int initVariableId() {
    return BR.viewModel;
  }

  /**
   * The custom factory supplies the LoginRepository that the view model's constructor requires.
   */
  @Override public LoginCustomerViewModel initViewModel() {
    //使用自定义的ViewModelFactory来创建ViewModel
    return ViewModelProviders.of(this,
            AppViewModelFactory.getInstance(getApplication()))
            .get(LoginCustomerViewModel.class);
  }

}
