/*
 * Creates a live payment order by sending a CreateLivePayOrderVo to the live API service, and
 * reports the outcome to a CreateLivePayOrderListener. The listener hears onRequestStart before
 * the call is built. The call then runs on the io scheduler, and its callbacks arrive on the
 * Android main thread. A success ends in onRequestFinish then getData with the order model; a
 * failure ends in onRequestFinish then showError.
 */
package com.dorrotix.main.presenter.marketing.live.pay;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.CreateLivePayOrderModel;
import com.dorrotix.main.model.marketing.live.CreateLivePayOrderVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建直播支付订单
 */
public class CreateLivePayOrderImple extends BasePresenterImpl implements CreateLivePayOrderPresenter {
    private Context context;
    private CreateLivePayOrderListener listener;

    public CreateLivePayOrderImple(Context context, CreateLivePayOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void createLivePayOrder(CreateLivePayOrderVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().createLivePayOrder(vo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateLivePayOrderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error shown is the message field of the object ExceptionHandle
                        // builds from the throwable, not the throwable's own text.
                        getListener(CreateLivePayOrderImple.this).onRequestFinish();
                        getListener(CreateLivePayOrderImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CreateLivePayOrderModel res) {
                        getListener(CreateLivePayOrderImple.this).onRequestFinish();
                        getListener(CreateLivePayOrderImple.this).getData(res);
                    }
                })
        );
    }

    public static CreateLivePayOrderListener getListener (CreateLivePayOrderImple obj) {
        return obj.listener;
    }
}
