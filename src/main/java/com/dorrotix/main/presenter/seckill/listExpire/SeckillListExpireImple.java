/*
 * Requests a shop's expired-seckill list, as the service method is named, from the platform
 * marketing API service and passes the outcome to a SeckillListExpireListener. The call runs on
 * the RxJava io scheduler and is observed on the Android main thread, so listener callbacks are
 * safe for view updates.
 */
package com.dorrotix.main.presenter.seckill.listExpire;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillListExpireModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeckillListExpireImple extends BasePresenterImpl implements SeckillListExpirePresenter{

    private Context context;
    private SeckillListExpireListener seckillListExpireListener;

    public SeckillListExpireImple(Context context, SeckillListExpireListener seckillListExpireListener){
        this.context = context;
        this.seckillListExpireListener = seckillListExpireListener;
    }

    @Override
    public void seckillListExpire(String shopId) {
        // Called on the caller's thread before the request is set up, so the start always precedes
        // the finish.
        seckillListExpireListener.onRequestStart();
        // shopId is forwarded unchecked; subscribeOn and observeOn split the work between io and
        // main threads.
        Subscription subscription =
                ApiManager.getInstence().getPlatformMarketingApiService().seckillListExpire(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SeckillListExpireModel>() {
                            // Nothing is reported on completion; only onNext or onError reach the
                            // listener.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRequestFinish precedes showError, so the loading state ends
                                // before the message from ExceptionHandle appears.
                                seckillListExpireListener.onRequestFinish();
                                seckillListExpireListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SeckillListExpireModel model) {
                                // Success follows the same order: finish first, then the model.
                                seckillListExpireListener.onRequestFinish();
                                seckillListExpireListener.getData(model);
                            }
                        });
        addSubscription(subscription);
    }
}
