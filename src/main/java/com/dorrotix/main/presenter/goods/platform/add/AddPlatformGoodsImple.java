/*
 * Submits an AddPlatformGoodsVo through the platform API service's addPlatformGoods call and
 * reports the result to an AddPlatformGoodsListener. Each addPlatformGoodsBatch call signals
 * start, runs the request on the io scheduler and returns on the main thread. There it ends with
 * either getData or showError, each after onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.platform.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.AddPlatformGoodsModel;
import com.dorrotix.main.model.goods.AddPlatformGoodsVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPlatformGoodsImple extends BasePresenterImpl implements AddPlatformGoodsPresenter {

    private Context context;
    private AddPlatformGoodsListener listener;

    public AddPlatformGoodsImple(Context context,AddPlatformGoodsListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void addPlatformGoodsBatch(AddPlatformGoodsVo addPlatformGoodsVo) {
        // Start is signalled on the caller's thread, before the request is subscribed to.
        listener.onRequestStart();
        // The subscription goes to addSubscription from BasePresenterImpl. The request runs on io,
        // and the callbacks are delivered on the Android main thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .addPlatformGoods(addPlatformGoodsVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPlatformGoodsModel>() {
                    // Nothing is done on completion, because onNext or onError already sends the
                    // finish signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The finish callback comes first, so the loading state ends before the
                        // error message built by ExceptionHandle.handleException is shown.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AddPlatformGoodsModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                })
        );
    }
}
