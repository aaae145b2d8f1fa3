/*
 * Fetches one seckill activity's details by id through the platform marketing API service and
 * reports back through a SeckillActivityDetailsListener. The request runs on the IO scheduler and
 * its callbacks are delivered on the Android main thread. There the listener is told the request
 * finished before it receives either the model or an error message.
 */
package com.dorrotix.main.presenter.seckill.activityDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillActivityDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时购销详情接口
 */
public class SeckillActivityDetailsImple extends BasePresenterImpl implements SeckillActivityDetailsPresenter{

   private Context context;
   private SeckillActivityDetailsListener seckillActivityDetailsListener;

    public SeckillActivityDetailsImple(Context context, SeckillActivityDetailsListener seckillActivityDetailsListener) {
        this.context = context;
        this.seckillActivityDetailsListener = seckillActivityDetailsListener;
    }

    @Override
    public void seckillActivityDetails(String id) {
        // Called before subscribing, so start always comes before the matching finish callback.
        seckillActivityDetailsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .seckillActivityDetails(id)
                .subscribeOn(Schedulers.io())  //设置在 IO 线程当中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillActivityDetailsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text, which ExceptionHandle derives
                        // from the throwable.
                        seckillActivityDetailsListener.onRequestFinish();
                        seckillActivityDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillActivityDetailsModel seckillActivityDetailsModel) {
                        // Finish is reported before the model is handed over through getData.
                        seckillActivityDetailsListener.onRequestFinish();
                        seckillActivityDetailsListener.getData(seckillActivityDetailsModel);
                    }
                })
        );
    }
}
