/*
 * Sends a GoodsCreateVo to the goods API service's add-stock endpoint and reports to a
 * SurpriseGoodsAddStockListener. surpriseGoodsAddStock signals start, runs the request on the IO
 * scheduler, and observes on the Android main thread. There, finish is signalled before either the
 * model or an error message is delivered.
 */
package com.dorrotix.main.presenter.goods.surprise.addstock;

import android.content.Context;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddStockModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurpriseGoodsAddStockImple extends BasePresenterImpl implements SurpriseGoodsAddStockPresenter {

    /**
     * Receives all callbacks. It is set once in the constructor and is not null-checked.
     */
    private SurpriseGoodsAddStockListener listener;
    private Context context;

    public SurpriseGoodsAddStockImple(Context mContext, SurpriseGoodsAddStockListener mListener) {
        this.context = mContext;
        this.listener = mListener;
    }

    @Override
    public void surpriseGoodsAddStock(GoodsCreateVo vo) {
        listener.onRequestStart();
        // The request takes a GoodsCreateVo, not a surprise-specific vo. Its Subscription is
        // handed to the base presenter's addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().surpriseGoodsAddStock(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SurpriseGoodsAddStockModel>() {
                    // Completion does nothing, so only onNext or onError signal finish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Finish is signalled first; only the message field of ExceptionHandle's
                        // result reaches the listener.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(SurpriseGoodsAddStockModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }
}
