/*
 * Submits an edit of a product's video to the platform API and reports the outcome to a
 * GoodsVideoUpdateListener. goodsVideoUpdate signals the start, runs the call on an IO thread, and
 * delivers the result or error on the Android main thread. In both cases it calls onRequestFinish
 * before getData or showError.
 */
package com.dorrotix.main.presenter.goods.video.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsVideoUpdateModel;
import com.dorrotix.main.model.goods.GoodsVideoUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*******************************************
 * @Description: 编辑商品的视频
 *****************************************/
public class GoodsVideoUpdateImple extends BasePresenterImpl implements GoodsVideoUpdatePresenter {

    private GoodsVideoUpdateListener listener;
    private Context context;

    public GoodsVideoUpdateImple(Context context, GoodsVideoUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void goodsVideoUpdate(GoodsVideoUpdateVo goodsVideoUpdateVo) {
        // Fired before the request is built, so the start signal always comes before the finish
        // signal from the callbacks.
        listener.onRequestStart();
        // Network work runs on Schedulers.io while callbacks run on the main thread, so the
        // listener may touch views. addSubscription keeps the subscription in the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService()
                .goodsVideoUpdate(goodsVideoUpdateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsVideoUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsVideoUpdateModel goodsVideoUpdateModel) {
                        listener.onRequestFinish();
                        listener.getData(goodsVideoUpdateModel);
                    }

                }));
    }
}
