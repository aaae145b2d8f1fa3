/*
 * Submits a goods restock request built as a WinAddGoodsStockVo and reports the result to a
 * WinAddGoodsStockListener. Unlike the marketing presenters, it applies no signing step and calls
 * the store API service, passing the object straight through. The call runs on an IO thread and
 * callbacks arrive on the Android main thread. onRequestFinish precedes getData or showError in
 * both handlers.
 */
package com.dorrotix.main.presenter.marketing.win.activity.addstock;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockModel;
import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 商品补货 表现层
 */
public class WinAddGoodsStockImple extends BasePresenterImpl implements WinAddGoodsStockPresenter {

    private Context context;
    private WinAddGoodsStockListener listener;

    public WinAddGoodsStockImple(Context context, WinAddGoodsStockListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winAddGoodsStock(WinAddGoodsStockVo vo) {
        // Called on the caller's thread before subscribing, so the start notice comes before any
        // finish notice.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winAddGoodsStock(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinAddGoodsStockModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    // If more than one model is emitted, onRequestFinish runs again for each one.
                    @Override
                    public void onNext(WinAddGoodsStockModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static WinAddGoodsStockListener getListener(WinAddGoodsStockImple presenterImple) {
        return presenterImple.listener;
    }
}
