/*
 * Hosts the shop configuration screen. It inflates catering_activity_config, gets its view model
 * from the app factory, loads the current configuration once data setup begins, and wires the
 * title bar's back arrow to close the screen.
 */
package com.dorrotix.catering.ui.config;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.app.AppViewModelFactory;
import com.dorrotix.catering.databinding.CateringActivityConfigBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CateringConfigActivity extends BaseActivity<CateringActivityConfigBinding, CateringConfigViewModel> {
  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.catering_activity_config;
  }

  @Override
  public void initData() {
    super.initData();

    viewModel.requestConfig();
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initViewObservable() {
    binding.includeTitle.titleTopTvName.setText("门店配置");
    binding.includeTitle.titleTopIvBack.setOnClickListener(view -> onBackClick(view));
  }

  @Override
  public CateringConfigViewModel initViewModel() {
    // The factory is needed because the view model's constructor also takes a repository, which
    // the default provider cannot supply.
    AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
    return ViewModelProviders.of(this, factory).get(CateringConfigViewModel.class);
  }

  private void onBackClick(View view) {
    finish();
  }
}
