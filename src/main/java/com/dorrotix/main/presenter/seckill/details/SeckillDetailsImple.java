/*
 * Loads the details of one seckill activity from the platform marketing API service, using a
 * seckill id and a rule id, and hands the result to a SeckillDetailsListener. The request is
 * subscribed on the IO scheduler and observed on the Android main thread. The subscription is kept
 * through the base presenter's addSubscription. onRequestStart fires first, then onRequestFinish,
 * then getData with the model or showError with a message.
 */
package com.dorrotix.main.presenter.seckill.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秒杀活动详情
 */
public class SeckillDetailsImple extends BasePresenterImpl implements SeckillDetailsPresenter {

    private Context context;
    private SeckillDetailsListener seckillDetailsListener;


    public SeckillDetailsImple(Context context, SeckillDetailsListener seckillDetailsListener) {
        this.context = context;
        this.seckillDetailsListener = seckillDetailsListener;
    }

    @Override
    public void seckillDetails(String seckillId, String ruleId) {
        // Start is signalled synchronously before subscribing, ahead of any network callback.
        seckillDetailsListener.onRequestStart();
        // Both ids are passed to the API service unchanged.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().seckillDetails(seckillId, ruleId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillDetailsModel>() {
                    // No work is left here; the finish hook already ran in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillDetailsListener.onRequestFinish();
                        // ExceptionHandle turns the Throwable into a handled form, and only its
                        // message string is forwarded.
                        seckillDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillDetailsModel model) {
                        seckillDetailsListener.onRequestFinish();
                        seckillDetailsListener.getData(model);
                    }
                }));
    }
}
