/*
 * Queries the account balance for one user number. ystBalance tells the listener a request is
 * starting, then subscribes to the cloud account API call. The call runs on the I/O scheduler, and
 * results come back on the Android main thread. The listener given to the constructor receives the
 * finish signal, then either the balance model or an error message.
 */
package com.dorrotix.main.presenter.yst.balance;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstBalanceModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstBalanceImple extends BasePresenterImpl implements YstBalancePresenter {
    private YstBalanceListener ystBalanceListener;
    private Context context;

    public YstBalanceImple(Context context, YstBalanceListener ystBalanceListener) {
        this.context = context;
        this.ystBalanceListener = ystBalanceListener;
    }

    //得到View对象
    public static YstBalanceListener getYstBalanceListener(YstBalanceImple presenter) {
        return presenter.ystBalanceListener;
    }

    @Override
    public void ystBalance(String userno) {
        // This is called on the caller's thread before the subscription is made, so the start
        // signal comes before any callback.
        ystBalanceListener.onRequestStart();//开始请求
        //订阅请求并实现接口
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystBalance(userno)
                //线程调度器
                .subscribeOn(Schedulers.io()) //I/O操作（读写文件、读写数据库、网络信息交互等）所使用的 Scheduler。
                .observeOn(AndroidSchedulers.mainThread()) //回调在UI线程执行
                .subscribe(new Observer<YstBalanceModel>() {
                    // Nothing is done on completion. The finish signal is sent from onNext or
                    // onError instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getYstBalanceListener(YstBalanceImple.this).onRequestFinish();//请求结束
                        getYstBalanceListener(YstBalanceImple.this).showError(ExceptionHandle.handleException(e).message);//触发错误提示
                    }

                    @Override
                    public void onNext(YstBalanceModel data) {
                        getYstBalanceListener(YstBalanceImple.this).onRequestFinish();//请求结束
                        getYstBalanceListener(YstBalanceImple.this).getData(data);
                    }
                }));
    }
}
