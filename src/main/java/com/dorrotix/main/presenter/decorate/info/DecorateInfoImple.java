/*
 * Loads decorate info for one department id and hands it to a DecorateInfoListener. decorateInfo
 * calls onRequestStart, sends the request on the IO scheduler, and observes on the Android main
 * thread. Every listener callback after the start therefore runs on the UI thread: onRequestFinish
 * then showError on failure, or onRequestFinish then getData for each model received.
 */
package com.dorrotix.main.presenter.decorate.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorateInfoImple extends BasePresenterImpl implements DecorateInfoPresenter {

    /**
     * Set once in the constructor; decorateInfo calls it before subscribing, so it must be
     * non-null by then.
     */
    private DecorateInfoListener decorateInfoListener;
    private Context context;

    public DecorateInfoImple(Context context, DecorateInfoListener decorateInfoListener) {
        this.context = context;
        this.decorateInfoListener = decorateInfoListener;
    }

    @Override
    public void decorateInfo(String deptId) {

        //请求开始
        decorateInfoListener.onRequestStart();
        // The subscription is handed to the base presenter's addSubscription; this class keeps no
        // reference to it.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .decorateInfo(deptId)
                .subscribeOn(Schedulers.io())//IO线程发送请求 //在IO线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程处理返回数据//在主线程中更新UI
                .subscribe(new Observer<DecorateInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        //请求结束
                        decorateInfoListener.onRequestFinish();
                        //处理返回结果
                        decorateInfoListener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(DecorateInfoModel model) {
                        //请求结束
                        decorateInfoListener.onRequestFinish();
                        //返回参数
                        decorateInfoListener.getData(model);

                    }
                }));
    }
}
