/*
 * Goods list screen. It binds video_activity_goods_page to a VideoGoodsPageViewModel created
 * through the app's factory and asks for the first page on a fresh start. It then wires the title
 * bar and listens for the view model's refresh and load-more events so the refresh widget can stop
 * its spinners.
 */
package com.dorrotix.video.ui.goods.page;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.app.AppViewModelFactory;
import com.dorrotix.video.databinding.VideoActivityGoodsPageBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class VideoGoodsPageActivity extends BaseActivity<VideoActivityGoodsPageBinding, VideoGoodsPageViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.video_activity_goods_page;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // This value is null on a first launch. After a recreation that kept the retained state,
        // it is non-null and the surviving view model already holds its list. Skipping the request
        // then avoids appending the same page a second time.
        if (getLastNonConfigurationInstance() == null) {
            viewModel.requestGoods();
        }
    }

    @Override
    public void initViewObservable() {
        binding.includeTitle.titleTopTvName.setText("商品");
        binding.includeTitle.titleTopIvBack.setOnClickListener(this::onBackClick);
        // SingleLiveEvent delivers each call once, so a finished refresh or load-more stops the
        // matching spinner only one time.
        viewModel.uc.finishRefreshing.observe(this, this::onRefreshFinished);
        viewModel.uc.finishLoadmore.observe(this, this::onLoadMoreFinished);
    }

    @Override
    public VideoGoodsPageViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The view model comes from AppViewModelFactory, which can build it with the
        // VideoRepository its constructor needs. A plain provider could not supply that argument.
        return ViewModelProviders.of(this, factory).get(VideoGoodsPageViewModel.class);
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
