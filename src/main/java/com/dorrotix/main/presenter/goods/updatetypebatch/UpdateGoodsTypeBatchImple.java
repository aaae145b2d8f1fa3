/*
 * Changes the type of several goods in one request described by an UpdateGoodsTypeBatchVo, and
 * reports the outcome to a listener. updateGoodsTypeBatch calls onRequestStart, runs the platform
 * API call on an IO thread and observes on the Android main thread. A response gives
 * onRequestFinish and then getData. An error gives onRequestFinish and then showError with the
 * message produced by ExceptionHandle.
 */
package com.dorrotix.main.presenter.goods.updatetypebatch;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchModel;
import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateGoodsTypeBatchImple extends BasePresenterImpl implements UpdateGoodsTypeBatchPresenter {
    private Context context;
    private UpdateGoodsTypeBatchListener listener;

    public UpdateGoodsTypeBatchImple(Context context, UpdateGoodsTypeBatchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void updateGoodsTypeBatch(UpdateGoodsTypeBatchVo vo) {
        // Signalled before the subscription exists, so it always precedes the finish callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().
                updateGoodsTypeBatch(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateGoodsTypeBatchModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes first so the listener leaves its loading state before it
                        // shows the error.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(UpdateGoodsTypeBatchModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
