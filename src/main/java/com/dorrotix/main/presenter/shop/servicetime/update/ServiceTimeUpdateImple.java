/*
 * Sends an edited service-time record to the platform API and reports the outcome to a listener.
 * serviceTimeUpdate signals onRequestStart, runs the request on the IO scheduler, and switches to
 * the Android main thread. It then calls onRequestFinish, followed by either getData or showError.
 * The subscription is registered with the base presenter via addSubscription.
 */
package com.dorrotix.main.presenter.shop.servicetime.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeAddVo;
import com.dorrotix.main.model.shop.servicetime.ServiceTimeUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceTimeUpdateImple extends BasePresenterImpl implements ServiceTimeUpdatePresenter {
   private ServiceTimeUpdateListener listener;
   private Context context;

   public ServiceTimeUpdateImple(Context context, ServiceTimeUpdateListener listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public void serviceTimeUpdate(ServiceTimeAddVo serviceTimeAddVo) {
      listener.onRequestStart();
      addSubscription(ApiManager.getInstence().getPlatformApiService().serviceTimeUpdate(serviceTimeAddVo).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServiceTimeUpdateModel>() {
         @Override
         public void onCompleted() {
         }

         @Override
         public void onError(Throwable e) {
            // Any error the request emits reaches the listener only as the message field of
            // ExceptionHandle.handleException's result. onRequestFinish comes first so the loading
            // state ends before the error is shown.
            listener.onRequestFinish();
            listener.showError(ExceptionHandle.handleException(e).message);
         }

         @Override
         public void onNext(ServiceTimeUpdateModel obj) {
            listener.onRequestFinish();
            listener.getData(obj);
         }
      }));
   }
}
