/*
 * Requests the whole seckill list for one shop from the platform marketing API service and hands
 * the outcome to a SeckillListAllListener. The call is made on the RxJava io scheduler and
 * observed on the Android main thread, so every listener callback runs on the UI thread.
 */
package com.dorrotix.main.presenter.seckill.listAll;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillListAllModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeckillListAllImple extends BasePresenterImpl implements SeckillListAllPresenter{

    private Context context;
    private SeckillListAllListener seckillListAllListener;

    public SeckillListAllImple(Context context, SeckillListAllListener seckillListAllListener){
        this.context = context;
        this.seckillListAllListener = seckillListAllListener;
    }

    @Override
    public void seckillListAll(String shopId) {
        // Reported at once on the calling thread, before the request starts.
        seckillListAllListener.onRequestStart();
        // Only shopId goes to the service, passed on unchecked; the work runs on io and the
        // results are delivered on the main thread.
        Subscription subscription =
                ApiManager.getInstence().getPlatformMarketingApiService().seckillListAll(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SeckillListAllModel>() {
                            // Nothing happens on completion; onNext or onError is what tells the
                            // listener the request ended.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish comes before showError so the loading state is cleared
                                // before the message is shown.
                                seckillListAllListener.onRequestFinish();
                                seckillListAllListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SeckillListAllModel model) {
                                // The same order holds on success: finish first, then the model is
                                // handed over.
                                seckillListAllListener.onRequestFinish();
                                seckillListAllListener.getData(model);
                            }
                        });
        addSubscription(subscription);
    }
}
