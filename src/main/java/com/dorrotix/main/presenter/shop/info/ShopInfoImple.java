/*
 * Loads a shop's information by shop ID and reports it to a ShopInfoListener. shopInfo signals the
 * start, then subscribes to ApiManager's platform API call on an IO thread. Results are delivered
 * on the Android main thread. Each outcome first calls onRequestFinish, then either getData with
 * the model or showError with a message.
 */
package com.dorrotix.main.presenter.shop.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoImple extends BasePresenterImpl implements ShopInfoPresenter {
    private Context context;
    private ShopInfoListener shopInfoListener;

    public ShopInfoImple(Context context, ShopInfoListener shopInfoListener) {
        this.context = context;
        this.shopInfoListener = shopInfoListener;
    }

    @Override
    public void shopInfo(String shopId) {
        // Called on the caller's thread before subscribing, so the start signal comes before
        // either finish callback.
        shopInfoListener.onRequestStart();
        // The subscription is registered through the inherited addSubscription. The request runs
        // on Schedulers.io(), and observeOn posts the callbacks to the main thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().shopInfo(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopInfoModel>() {
                            // Empty because onNext already ends the request. If no item arrives,
                            // onRequestFinish is not called.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRequestFinish comes first, then the message field built by
                                // ExceptionHandle.handleException from the Throwable.
                                shopInfoListener.onRequestFinish();
                                shopInfoListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(ShopInfoModel shopInfoModel) {
                                // onRequestFinish runs before getData, so the listener has
                                // finished loading when it handles the ShopInfoModel.
                                shopInfoListener.onRequestFinish();
                                shopInfoListener.getData(shopInfoModel);
                            }
                        }));

    }
}
