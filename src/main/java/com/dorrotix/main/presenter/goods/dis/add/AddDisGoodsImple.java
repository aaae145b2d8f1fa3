/*
 * Submits an AddDisGoodsVo to the platform API service's addDisGoods call and reports the result
 * to an AddDisGoodsListener. A call signals start, runs the request on the io scheduler and
 * returns on the main thread. There it ends with either getData or showError, each after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.dis.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.dis.AddDisGoodsModel;
import com.dorrotix.main.model.stock.dis.AddDisGoodsVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDisGoodsImple extends BasePresenterImpl implements AddDisGoodsPresenter {

    private Context context;
    private AddDisGoodsListener listener;

    public AddDisGoodsImple(Context context,AddDisGoodsListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void addDisGoods(AddDisGoodsVo addDisGoodsVo) {
        // Start is signalled synchronously, before the request is subscribed to.
        listener.onRequestStart();
        // The subscription is passed to addSubscription from BasePresenterImpl. Network work runs
        // on io, and the Observer callbacks run on the Android main thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .addDisGoods(addDisGoodsVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddDisGoodsModel>() {
                    // Completion is ignored, because onNext and onError already close the request
                    // for the listener.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is closed before the error text is passed on. The text
                        // is the message field of what ExceptionHandle.handleException builds from
                        // the throwable.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AddDisGoodsModel addDisGoodsModel) {
                        listener.onRequestFinish();
                        listener.getData(addDisGoodsModel);
                    }
                })
        );
    }
}
