/*
 * Runs the bannerPic request for a BannerPicListener. bannerPic signs the request map, reports the
 * start, runs the API call on the IO scheduler, and delivers either the BannerPicModel or an error
 * message back on the Android main thread.
 */
package com.dorrotix.main.presenter.other.banner;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.BannerPicModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerPicImple extends BasePresenterImpl implements BannerPicPresenter {

    private Context context;
    /**
     * Receives every callback. All of them except onRequestStart are invoked on the main thread
     * because of observeOn.
     */
    private BannerPicListener bannerPicListener;

    public BannerPicImple(Context context, BannerPicListener bannerPicListener) {
        this.context = context;
        this.bannerPicListener = bannerPicListener;
    }

    @Override
    public void bannerPic(Map<String, Object> reqMap) {

        // This must run before the API call is built, because bannerPic then reads the same map
        // object. Whatever HttpUtils.signForObject puts into or changes in reqMap goes out with
        // the request.
        HttpUtils.signForObject(reqMap);
        bannerPicListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getAppApiService().bannerPic(reqMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerPicModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish comes first in both the error and data paths, so a
                        // listener can end its loading state before it shows the result.
                        bannerPicListener.onRequestFinish();
                        bannerPicListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(BannerPicModel bannerPicModel) {
                        bannerPicListener.onRequestFinish();
                        bannerPicListener.getData(bannerPicModel);
                    }
                }));
    }
}
