/*
 * Removes one goods item from a seckill activity by sending both ids to the platform marketing API
 * service, then reports back through a SeckillEditDelGoodsListener. The call runs on the IO
 * scheduler with its results observed on the main thread. The subscription is registered through
 * the base presenter's addSubscription. Listener calls come in the order onRequestStart, then
 * onRequestFinish, then getData or showError.
 */
package com.dorrotix.main.presenter.seckill.delGoods;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillEditDelGoodsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秒杀商品删除
 */
public class SeckillEditDelGoodsImple extends BasePresenterImpl implements SeckillEditDelGoodsPresenter {

    private Context context;
    private SeckillEditDelGoodsListener seckillEditDelGoodsListener;

    public SeckillEditDelGoodsImple(Context context, SeckillEditDelGoodsListener seckillEditDelGoodsListener) {
        this.context = context;
        this.seckillEditDelGoodsListener = seckillEditDelGoodsListener;
    }

    @Override
    public void seckillEditDelGoods(String seckillId, String goodsId) {
        // The listener is signalled before the request is built, so a loading state can show even
        // if the call fails at once.
        seckillEditDelGoodsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().seckillEditDelGoods(seckillId, goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillEditDelGoodsModel>() {
                    // Left empty: the finish hook already fired in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillEditDelGoodsListener.onRequestFinish();
                        // onRequestFinish comes before showError so the loading state ends before
                        // the error message is shown.
                        seckillEditDelGoodsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillEditDelGoodsModel model) {
                        seckillEditDelGoodsListener.onRequestFinish();
                        seckillEditDelGoodsListener.getData(model);
                    }
                }));
    }
}
