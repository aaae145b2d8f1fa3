/*
 * Sends the winGoodsList request for a user id, a current value and a WinGoodsListVo through the
 * store API service and reports the result to a WinGoodsListListener. winGoodsList signals the
 * start, runs the call on the RxJava io scheduler and delivers the WinGoodsListModel or an error
 * message on the Android main thread. The subscription is passed to addSubscription from
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListModel;
import com.dorrotix.main.model.marketing.win.goods.WinGoodsListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinGoodsListImple extends BasePresenterImpl implements WinGoodsListPresenter {
    private Context context;
    private WinGoodsListListener listener;

    public WinGoodsListImple(Context context, WinGoodsListListener listener) {
        this.context = context;
        this.listener = listener;
    }           public static WinGoodsListListener getListener(WinGoodsListImple imple) {
        // Static accessor the anonymous Observer uses, with WinGoodsListImple.this, to reach the
        // stored listener.
        return imple.listener;
    }

    /**
     * The three arguments go to the API call unchanged; onRequestStart runs before the request is
     * built, so it comes before either outcome callback.
     */
    @Override
    public void winGoodsList( Integer userId, Integer current, WinGoodsListVo goods) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winGoodsList(  userId,  current,  goods)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<WinGoodsListModel>() {
            // Left empty because onNext and onError each call onRequestFinish themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the listener gets onRequestFinish, then the message ExceptionHandle
                // derives from the throwable.
                getListener(WinGoodsListImple.this).onRequestFinish();
                getListener(WinGoodsListImple.this).showError(ExceptionHandle.handleException(e).message);

            }

            @Override
            public void onNext(WinGoodsListModel winGoodsListModel) {
                // A response ends the request state before the model is handed to getData.
                getListener(WinGoodsListImple.this).onRequestFinish();
                getListener(WinGoodsListImple.this).getData(winGoodsListModel);

            }

        }));
    }
}
