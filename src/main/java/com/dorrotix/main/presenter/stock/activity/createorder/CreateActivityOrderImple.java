/*
 * Places an activity order through the platform stock API service and reports the result to a
 * CreateActivityOrderListener. createActivityOrder passes the given CreateActivityOrderVo straight
 * to the service with no extra signing step. The listener gets onRequestStart, then on the main
 * thread onRequestFinish and either the created-order model or an error message.
 */
package com.dorrotix.main.presenter.stock.activity.createorder;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.CreateActivityOrderModel;
import com.dorrotix.main.model.stock.CreateActivityOrderVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:活动下单
 */

public class CreateActivityOrderImple extends BasePresenterImpl implements CreateActivityOrderPresenter {

    private Context context;
    /**
     * Receives every callback; a null value would fail at onRequestStart before any request is
     * sent.
     */
    private CreateActivityOrderListener listener;

    public CreateActivityOrderImple(Context context, CreateActivityOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void createActivityOrder(CreateActivityOrderVo vo) {
        listener.onRequestStart();

        // Network work runs on the IO scheduler and callbacks on the Android main thread; the
        // subscription is registered with the base class through addSubscription.
        addSubscription(ApiManager.
                getInstence().
                getPlatformStockApiService()
                .createActivityOrder(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateActivityOrderModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   listener.onRequestFinish();
                                   listener.showError(ExceptionHandle.handleException(e).message);
                               }

                               @Override
                               public void onNext(CreateActivityOrderModel model) {
                                   // Finish is signaled before getData so the listener closes its
                                   // request state before it handles the order result.
                                   listener.onRequestFinish();
                                   listener.getData(model);
                               }
                           }
                )
        );
    }

}
