/*
 * Sends edited shop information, held in a ShopInfoUpdateVo, to the server and reports the
 * response to a ShopInfoUpdateListener. updateShopInfo signals the start and passes the whole
 * value object to ApiManager's platform API service. The call runs on an IO thread, and the
 * callbacks come back on the Android main thread. Each result first calls onRequestFinish, then
 * getData with the ShopInfoUpdateModel or showError with a message.
 */
package com.dorrotix.main.presenter.shop.infoUpdate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopInfoUpdateModel;
import com.dorrotix.main.model.shop.ShopInfoUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoUpdateImple extends BasePresenterImpl implements ShopInfoUpdatePresenter {

    private Context context;
    private ShopInfoUpdateListener shopInfoUpdateListener;

    public ShopInfoUpdateImple(Context context, ShopInfoUpdateListener shopInfoUpdateListener) {
        this.context = context;
        this.shopInfoUpdateListener = shopInfoUpdateListener;
    }

    @Override
    public void updateShopInfo(ShopInfoUpdateVo shopInfoUpdateVo) {
        // Fires on the caller's thread before subscribing, so the listener enters its loading
        // state before any result callback.
        shopInfoUpdateListener.onRequestStart();
        // addSubscription is inherited from BasePresenterImpl. subscribeOn(Schedulers.io()) runs
        // the update request in the background, and observeOn delivers the callbacks on the main
        // thread.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().shopInfoUpdate(shopInfoUpdateVo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopInfoUpdateModel>() {
                            // Empty because onNext already ends the request. A completion with no
                            // item never reaches onRequestFinish.
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onRequestFinish runs before showError. The shown text is the
                                // message field of the object ExceptionHandle.handleException
                                // builds from the Throwable.
                                shopInfoUpdateListener.onRequestFinish();
                                shopInfoUpdateListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(ShopInfoUpdateModel shopInfoUpdateModel) {
                                // The loading state ends before the ShopInfoUpdateModel is handed
                                // to getData.
                                shopInfoUpdateListener.onRequestFinish();
                                shopInfoUpdateListener.getData(shopInfoUpdateModel);
                            }
                        }));
    }
}
