/*
 * Posts a SurpriseGoodsAddVo to the goods API service and reports the outcome to a
 * SurpriseGoodsAddListener. surpriseGoodsAdd signals start on the caller's thread and runs the
 * request on the IO scheduler. Callbacks are observed on the Android main thread. There, finish is
 * signalled and then either the model or an error message is passed on.
 */
package com.dorrotix.main.presenter.goods.surprise.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurpriseGoodsAddImple extends BasePresenterImpl implements SurpriseGoodsAddPresenter {

    /**
     * Target of every callback. It is assigned once in the constructor and used without a null
     * check.
     */
    private SurpriseGoodsAddListener listener;
    private Context context;

    public SurpriseGoodsAddImple(Context mContext, SurpriseGoodsAddListener mListener) {
        this.context = mContext;
        this.listener = mListener;
    }

    @Override
    public void surpriseGoodsAdd(SurpriseGoodsAddVo vo) {
        listener.onRequestStart();
        // The vo is passed through unchanged. The returned Subscription goes to the base
        // presenter's addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().surpriseGoodsAdd(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SurpriseGoodsAddModel>() {
                    // Completion is ignored; finish comes only from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Finish is signalled before the message from ExceptionHandle's mapping of
                        // the throwable is shown.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(SurpriseGoodsAddModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
