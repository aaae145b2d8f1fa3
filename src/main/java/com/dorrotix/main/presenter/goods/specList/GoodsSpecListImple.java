/*
 * Sends a spec-list request for one goods id through the platform API service and reports the
 * outcome to a GoodsSpecListListener. goodsSpecList signals start, runs the call on the IO
 * scheduler, and returns to the Android main thread. There it signals finish, then hands over
 * either the model or an error message.
 */
package com.dorrotix.main.presenter.goods.specList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSpecListImple extends BasePresenterImpl implements GoodsSpecListPresenter {

    /**
     * Receives every callback. It is set once in the constructor and is never null-checked, so it
     * must not be null.
     */
    private GoodsSpecListListener goodsSpecListListener;
    private Context context;

    public GoodsSpecListImple(Context mContext, GoodsSpecListListener mGoodsSpecListListener) {
        this.context = mContext;
        this.goodsSpecListListener = mGoodsSpecListListener;
    }

    @Override
    public void goodsSpecList(String goods_id) {
        // Start is signalled on the caller's thread before the subscription exists, so it always
        // comes before any finish.
        goodsSpecListListener.onRequestStart();
        // The Subscription that subscribe returns goes to the base presenter's addSubscription.
        // subscribeOn puts the network call on IO, and observeOn delivers the callbacks on the
        // main thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsSpecList(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsSpecListModel>() {
                    // Completion does nothing, so finish is signalled only from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Finish comes first; only the message field of ExceptionHandle's mapping
                        // of the throwable reaches the listener.
                        goodsSpecListListener.onRequestFinish();
                        goodsSpecListListener.showError(ExceptionHandle.handleException(throwable).message);
                    }
                    @Override
                    public void onNext(GoodsSpecListModel model) {
                        goodsSpecListListener.onRequestFinish();
                        goodsSpecListListener.getData(model);
                    }
                }));
    }
}
