/*
 * Fetches information for one video by its id and passes the result to a listener. goodsVideoInfo
 * calls onRequestStart, runs the platform API request on an IO thread and receives the result on
 * the Android main thread. A result gives onRequestFinish and then getData. A failure gives
 * onRequestFinish and then showError with the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.goods.video.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsVideoInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsVideoInfoImple extends BasePresenterImpl implements GoodsVideoInfoPresenter {
    private Context context;
    private GoodsVideoInfoListener goodsVideoInfoListener;

    public GoodsVideoInfoImple(Context context, GoodsVideoInfoListener goodsVideoInfoListener) {
        this.context = context;
        this.goodsVideoInfoListener = goodsVideoInfoListener;
    }

    /**
     * 指定视频的信息获取
     */
    @Override
    public void goodsVideoInfo(String videoId) {
        // Called on the caller's thread before the request is subscribed.
        goodsVideoInfoListener.onRequestStart();
        // videoId is passed through unchanged. The subscription is handed to addSubscription from
        // the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsVideoInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsVideoInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is empty, so finish is signalled only here and in onNext.
                        goodsVideoInfoListener.onRequestFinish();
                        goodsVideoInfoListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsVideoInfoModel model) {
                        goodsVideoInfoListener.onRequestFinish();
                        goodsVideoInfoListener.getData(model);
                    }
                }));
    }
}
