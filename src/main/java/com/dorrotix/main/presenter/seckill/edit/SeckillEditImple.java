/*
 * Submits edits to a seckill activity as a parameter map to the platform marketing API service and
 * reports to a SeckillEditListener. The map goes through HttpUtils.signForObject first, and is
 * then sent on the IO scheduler with results observed on the main thread. The subscription is kept
 * by the base presenter. onRequestStart comes before the request, then onRequestFinish followed by
 * getData or showError.
 */
package com.dorrotix.main.presenter.seckill.edit;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillEditModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秒杀活动编辑
 */
public class SeckillEditImple extends BasePresenterImpl implements SeckillEditPresenter {

    private Context context;
    private SeckillEditListener seckillEditListener;

    public SeckillEditImple(Context context, SeckillEditListener seckillEditListener) {
        this.context = context;
        this.seckillEditListener = seckillEditListener;
    }

    @Override
    public void seckillEdit(Map<String, Object> map) {
        // The map is signed before the API call is built, so any entries signForObject adds to the
        // map travel with the request.
        HttpUtils.signForObject(map);
        seckillEditListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().seckillEdit(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillEditModel>() {
                    // Empty on purpose, since onNext and onError both end the request themselves.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillEditListener.onRequestFinish();
                        // The listener gets only the message that ExceptionHandle derives from the
                        // error.
                        seckillEditListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillEditModel model) {
                        seckillEditListener.onRequestFinish();
                        seckillEditListener.getData(model);
                    }
                }));
    }
}
