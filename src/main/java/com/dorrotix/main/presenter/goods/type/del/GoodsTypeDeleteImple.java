/*
 * Deletes one goods type by id and passes the server's reply to a listener. The request is issued
 * on an RxJava IO thread and its callbacks run on the Android main thread. It starts with
 * onRequestStart, and onRequestFinish comes before the reply or error message is delivered.
 */
package com.dorrotix.main.presenter.goods.type.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypeDeleteImple extends BasePresenterImpl implements GoodsTypeDeletePresenter {

    private Context context;
    private GoodsTypeDeleteListener goodsTypeDeleteListener;

    public GoodsTypeDeleteImple(Context context, GoodsTypeDeleteListener goodsTypeDeleteListener) {
        this.context = context;
        this.goodsTypeDeleteListener = goodsTypeDeleteListener;
    }

    @Override
    public void goodsTypeDelete(Long id) {
        goodsTypeDeleteListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsTypeDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeDeleteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        goodsTypeDeleteListener.onRequestFinish();
                        goodsTypeDeleteListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsTypeDeleteModel goodsTypeDeleteModel) {
                        goodsTypeDeleteListener.onRequestFinish();
                        goodsTypeDeleteListener.getData(goodsTypeDeleteModel);
                    }
                }));
    }
}
