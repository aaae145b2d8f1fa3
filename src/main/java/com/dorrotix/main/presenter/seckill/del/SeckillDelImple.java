/*
 * Sends a delete request for one seckill activity through the platform marketing API service and
 * reports the outcome to a SeckillDelListener. The request is subscribed on the IO scheduler and
 * observed on the Android main thread. The subscription is handed to the base presenter's
 * addSubscription. The listener hears onRequestStart first, then onRequestFinish followed by
 * either getData or showError.
 */
package com.dorrotix.main.presenter.seckill.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeckillDelImple extends BasePresenterImpl implements SeckillDelPresenter {

    private Context context;
    private SeckillDelListener seckillDelListener;

    public SeckillDelImple(Context context, SeckillDelListener seckillDelListener) {
        this.context = context;
        this.seckillDelListener = seckillDelListener;
    }

    @Override
    public void seckillDel(String seckillId) {
        // onRequestStart runs before the observable is even built, so the listener always sees it
        // ahead of any result or error.
        seckillDelListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().seckillDel(seckillId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillDelModel>() {
                    // Nothing is needed here because onNext or onError has already called
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillDelListener.onRequestFinish();
                        // ExceptionHandle maps the raw Throwable, and only its message text
                        // reaches the listener.
                        seckillDelListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillDelModel model) {
                        seckillDelListener.onRequestFinish();
                        seckillDelListener.getData(model);
                    }
                }));
    }
}
