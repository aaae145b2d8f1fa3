/*
 * Video library screen. It binds video_activity_video_page to a VideoPageViewModel built through
 * the app's factory and requests the first page only on a fresh start. It then sets up the title
 * bar and stops the refresh widget's spinners when the view model signals that refresh or
 * load-more has finished.
 */
package com.dorrotix.video.ui.video;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.app.AppViewModelFactory;
import com.dorrotix.video.databinding.VideoActivityVideoPageBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VideoPageActivity extends BaseActivity<VideoActivityVideoPageBinding, VideoPageViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.video_activity_video_page;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // On a recreation that kept retained state, this value is non-null and the view model
        // already holds its rows. Requesting again would append a duplicate page.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestVideo();
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("视频库");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        // Each event is delivered once per call, and each one ends only its own spinner: refresh
        // or load-more.
        viewModel.uc.finishRefreshing.observe(this, this::onRefreshFinished);
        viewModel.uc.finishLoadmore.observe(this, this::onLoadMoreFinished);
    }

    @Override
    public VideoPageViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The factory supplies the VideoRepository required by the view model's constructor.
        return ViewModelProviders.of(this, factory).get(VideoPageViewModel.class);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefreshFinished(Object o) {
        binding.refresh.finishRefresh();
    }

    private void onLoadMoreFinished(Object o) {
        binding.refresh.finishLoadMore();
    }
}
