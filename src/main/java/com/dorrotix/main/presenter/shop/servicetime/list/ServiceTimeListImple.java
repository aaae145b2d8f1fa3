/*
 * Loads a shop's service-time list and reports the outcome to a listener. serviceTimeList signals
 * onRequestStart, runs the platform request on the IO scheduler, and observes the result on the
 * Android main thread. It then calls onRequestFinish, followed by getData with the
 * ServiceTimeListModel or showError with a message. The subscription is handed to the base
 * presenter through addSubscription.
 */
package com.dorrotix.main.presenter.shop.servicetime.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceTimeListImple extends BasePresenterImpl implements ServiceTimeListPresenter {

   private ServiceTimeListListener listener;
   private Context context;

   public ServiceTimeListImple(Context context, ServiceTimeListListener listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public void serviceTimeList(String shopId) {
      // Runs on the calling thread before the request is built, so the start is reported before
      // any result can arrive.
      listener.onRequestStart();
      addSubscription(ApiManager.getInstence().getPlatformApiService().serviceTimeList(shopId).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServiceTimeListModel>() {
         @Override
         public void onCompleted() {
         }

         @Override
         public void onError(Throwable e) {
            // onRequestFinish comes before showError so the loading state ends before the message
            // is shown.
            listener.onRequestFinish();
            listener.showError(ExceptionHandle.handleException(e).message);
         }

         @Override
         public void onNext(ServiceTimeListModel obj) {
            listener.onRequestFinish();
            listener.getData(obj);
         }
      }));
   }
}
