/*
 * Supplies the layout, the binding variable and the view model that the base activity needs to
 * build this screen. It starts the view model's request when data setup runs, and sets up the
 * included title bar with a caption and a back button.
 */
package com.dorrotix.video.ui.video.add;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.app.AppViewModelFactory;
import com.dorrotix.video.databinding.VideoActivityVideoAddBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VideoAddActivity extends BaseActivity<VideoActivityVideoAddBinding, VideoAddViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.video_activity_video_add;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public VideoAddViewModel initViewModel() {
        // The app factory builds the view model with its dependencies, and the provider returns
        // the same instance while this activity is recreated, so its state survives rotation.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication()))
                .get(VideoAddViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends the request as soon as screen data setup first runs, not again on a recreate.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestVideo();
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("发短视频");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

}
