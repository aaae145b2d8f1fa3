/*
 * Sends a batch update of recommended goods, described by a RecomGoodsBatchVo, to the platform API
 * and reports progress to a RecomGoodsBatchListener. The listener gets onRequestStart, then the
 * call runs on an IO thread. Its outcome returns on the main thread as onRequestFinish followed by
 * getData or showError. Unlike the map-based requests, the value object is sent as is, with no
 * signing step.
 */
package com.dorrotix.main.presenter.goods.recommend.updatebatch;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.RecomGoodsBatchModel;
import com.dorrotix.main.model.goods.RecomGoodsBatchVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecomGoodsBatchImple extends BasePresenterImpl implements RecomGoodsBatchPresenter {

    private Context context;
    /**
     * The single target for the start, finish, data and error callbacks.
     */
    private RecomGoodsBatchListener listener;

    public RecomGoodsBatchImple(Context context, RecomGoodsBatchListener RecomGoodsBatchListener) {
        this.context = context;
        this.listener = RecomGoodsBatchListener;
    }

    @Override
    public void recomGoodsBatch(RecomGoodsBatchVo vo) {
        // Fires synchronously before the request is subscribed, so the start callback always comes
        // before any result.
        listener.onRequestStart();
        // The network work runs on Schedulers.io(), and observeOn delivers each callback on the
        // Android main thread. addSubscription in BasePresenterImpl receives the subscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().recomGoodsBatch(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecomGoodsBatchModel>() {
                    // Nothing happens on completion; the finish callback comes from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(RecomGoodsBatchImple.this).onRequestFinish();
                        // The error text shown is the message that ExceptionHandle.handleException
                        // derives from the Throwable.
                        getListener(RecomGoodsBatchImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RecomGoodsBatchModel model) {
                        // onRequestFinish comes before getData, so the listener leaves its
                        // in-progress state before it handles the model.
                        getListener(RecomGoodsBatchImple.this).onRequestFinish();
                        getListener(RecomGoodsBatchImple.this).getData(model);
                    }
                })
        );
    }


    /**
     * Lets the anonymous Observer read the private listener field through the outer instance.
     */
    public static RecomGoodsBatchListener getListener(RecomGoodsBatchImple recomGoodsBatchImple) {
        return recomGoodsBatchImple.listener;
    }
}
