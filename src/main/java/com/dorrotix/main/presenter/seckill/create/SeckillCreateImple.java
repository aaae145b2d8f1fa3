/*
 * Submits a parameter map to the platform marketing API service to create a seckill and reports to
 * a SeckillCreateListener. The map is passed to HttpUtils.signForObject before start is signalled.
 * The request runs on the IO scheduler and its callbacks run on the Android main thread. On
 * success or failure, onRequestFinish is called before getData or showError.
 */
package com.dorrotix.main.presenter.seckill.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建限时购接口
 */
public class SeckillCreateImple extends BasePresenterImpl implements SeckillCreatePresenter {

    private Context context;
    private SeckillCreateListener seckillCreateListener;

    public SeckillCreateImple(Context context, SeckillCreateListener seckillCreateListener) {
        this.context = context;
        this.seckillCreateListener = seckillCreateListener;
    }

    @Override
    public void seckillCreate(Map<String, Object> parameter) {
        // Called ahead of onRequestStart, so if it throws, the listener never hears of a start.
        HttpUtils.signForObject(parameter);
        seckillCreateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .seckillCreate(parameter)
                .subscribeOn(Schedulers.io())  //设置在 IO 线程当中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillCreateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillCreateListener.onRequestFinish();
                        // Shows only the message that ExceptionHandle derives from the throwable.
                        seckillCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillCreateModel seckillCreateModel) {
                        seckillCreateListener.onRequestFinish();
                        seckillCreateListener.getData(seckillCreateModel);
                    }
                })
        );
    }
}
