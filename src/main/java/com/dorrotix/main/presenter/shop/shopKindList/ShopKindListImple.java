/*
 * Loads the shop-kind list with caller-supplied parameter and header maps and reports the outcome
 * to ShopKindListListener. There is no signing call here, unlike the application request. The
 * request runs on the IO scheduler. onRequestFinish, then getData or showError, run on the Android
 * main thread, and the subscription is registered with the base presenter.
 */
package com.dorrotix.main.presenter.shop.shopKindList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopKindListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopKindListImple extends BasePresenterImpl implements ShopKindListPresenter {

   private Context context;
   private ShopKindListListener shopKindListListener;

   public ShopKindListImple(Context context,ShopKindListListener shopKindListListener) {
      this.context = context;
      this.shopKindListListener = shopKindListListener;
   }

   @Override
   public void shopKindList(Map<String, Object> params, Map<String, Object> header) {
      // Both maps go straight into the service call, so callers build any header entries
      // themselves.
      shopKindListListener.onRequestStart();
      addSubscription(ApiManager.getInstence().getPlatformApiService().shopKindList(params,header).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopKindListModel>() {
         @Override
         public void onCompleted() {

         }

         @Override
         public void onError(Throwable e) {
            shopKindListListener.onRequestFinish();
            shopKindListListener.showError(ExceptionHandle.handleException(e).message);
         }

         @Override
         public void onNext(ShopKindListModel obj) {
            shopKindListListener.onRequestFinish();
            shopKindListListener.getData(obj);
         }
      }));
   }
}
