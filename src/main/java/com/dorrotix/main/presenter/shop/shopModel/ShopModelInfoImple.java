/*
 * Fetches details for one shop model by id and passes them to ShopModelInfoListener. shopModelInfo
 * signals onRequestStart on the calling thread. The request then runs on the IO scheduler, and its
 * result is observed on the Android main thread, so listener callbacks may update views. Either
 * path calls onRequestFinish before getData or showError.
 */
package com.dorrotix.main.presenter.shop.shopModel;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.ShopModelInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopModelInfoImple extends BasePresenterImpl implements ShopModelInfoPresenter {
   private Context context;
   private ShopModelInfoListener shopModelInfoListener;

   public ShopModelInfoImple(Context context,ShopModelInfoListener shopModelInfoListener) {
      this.context = context;
      this.shopModelInfoListener = shopModelInfoListener;
   }

   @Override
   public void shopModelInfo(String id) {
      shopModelInfoListener.onRequestStart();
      addSubscription(ApiManager.getInstence().getPlatformApiService().shopModelInfo(id).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopModelInfoModel>() {
         // Left empty because each outcome is already handled in onNext or onError.
         @Override
         public void onCompleted() {

         }

         @Override
         public void onError(Throwable e) {
            shopModelInfoListener.onRequestFinish();
            shopModelInfoListener.showError(ExceptionHandle.handleException(e).message);
         }

         @Override
         public void onNext(ShopModelInfoModel obj) {
            shopModelInfoListener.onRequestFinish();
            shopModelInfoListener.getData(obj);
         }
      }));
   }
}
