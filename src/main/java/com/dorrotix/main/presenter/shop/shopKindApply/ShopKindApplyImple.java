/*
 * Submits a shop-kind application built from a key/value map and reports the outcome to
 * ShopKindApplyListener. shopKindApply passes the map through HttpUtils.signForObject, signals
 * onRequestStart, and runs the request on the IO scheduler. Results are observed on the Android
 * main thread. A success ends the loading state and hands the model to getData, while an error
 * ends it and passes a message to showError.
 */
package com.dorrotix.main.presenter.shop.shopKindApply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopKindApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopKindApplyImple extends BasePresenterImpl implements ShopKindApplyPresenter {
   private Context context;
   private ShopKindApplyListener shopKindApplyListener;

   public ShopKindApplyImple(Context context,ShopKindApplyListener shopKindApplyListener) {
      this.context = context;
      this.shopKindApplyListener = shopKindApplyListener;
   }

   @Override
   public void shopKindApply(Map<String, Object> map) {
      // Called on the same map instance that is sent below, before the request is created, so this
      // step has to stay ahead of the API call.
      HttpUtils.signForObject(map);
      shopKindApplyListener.onRequestStart();
      addSubscription(ApiManager.getInstence().getPlatformApiService().shopKindApply(map).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopKindApplyModel>() {
         @Override
         public void onCompleted() {

         }

         @Override
         public void onError(Throwable e) {
            shopKindApplyListener.onRequestFinish();
            shopKindApplyListener.showError(ExceptionHandle.handleException(e).message);
         }

         @Override
         public void onNext(ShopKindApplyModel obj) {
            shopKindApplyListener.onRequestFinish();
            shopKindApplyListener.getData(obj);
         }
      }));
   }
}
