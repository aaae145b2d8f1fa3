/*
 * Requests a shop's seckill entries filtered by a state value from the platform marketing API
 * service and reports the result to a SeckillListByStateListener. The request runs on the RxJava
 * io scheduler and its callbacks arrive on the Android main thread, so the listener may update the
 * UI without switching threads.
 */
package com.dorrotix.main.presenter.seckill.listByState;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillListByStateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeckillListByStateImple extends BasePresenterImpl implements SeckillListByStatePresenter{

    private Context context;
    private SeckillListByStateListener seckillListByStateListener;

    public SeckillListByStateImple(Context context, SeckillListByStateListener seckillListByStateListener){
        this.context = context;
        this.seckillListByStateListener = seckillListByStateListener;
    }

    @Override
    public void seckillListByState(String shopId, Integer state) {
        // Signals the start synchronously, before the observable is created or subscribed.
        seckillListByStateListener.onRequestStart();
        Subscription subscription =
                ApiManager.getInstence().getPlatformMarketingApiService().seckillListByState(shopId,state)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SeckillListByStateModel>() {
                            // Completion is ignored; the listener learns that the request ended
                            // only through onNext or onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes first so that any progress indicator is cleared
                                // before the error text from ExceptionHandle is shown.
                                seckillListByStateListener.onRequestFinish();
                                seckillListByStateListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SeckillListByStateModel model) {
                                // On success the same order applies: finish, then the model.
                                seckillListByStateListener.onRequestFinish();
                                seckillListByStateListener.getData(model);
                            }
                        });
        addSubscription(subscription);
    }
}
