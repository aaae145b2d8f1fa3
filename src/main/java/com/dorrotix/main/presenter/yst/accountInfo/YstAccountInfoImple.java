/*
 * Loads cloud account information for one user number. ystAccountInfo tells the listener a request
 * is starting, then subscribes to the cloud account API call. The call runs on the I/O scheduler,
 * and the callbacks come back on the main thread. The user number goes straight to the API call
 * with no signing step.
 */
package com.dorrotix.main.presenter.yst.accountInfo;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstAccountInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YstAccountInfoImple extends BasePresenterImpl implements YstAccountInfoPresenter {
    private YstAccountInfoListener ystAccountInfoListener;
    private Context context;

    public YstAccountInfoImple(Context context, YstAccountInfoListener ystAccountInfoListener) {
        this.context = context;
        this.ystAccountInfoListener = ystAccountInfoListener;
    }

    //得到View对象
    public static YstAccountInfoListener getYstAccountInfoListener(YstAccountInfoImple presenter) {
        return presenter.ystAccountInfoListener;
    }

    @Override
    public void ystAccountInfo(String userno) {
        // This runs on the caller's thread before the subscription is made, so the start signal
        // comes before the finish call from either callback.
        ystAccountInfoListener.onRequestStart();//开始请求
        //订阅请求并实现接口
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystAccountInfo(userno)
                //线程调度器
                .subscribeOn(Schedulers.io()) //I/O操作（读写文件、读写数据库、网络信息交互等）所使用的 Scheduler。
                .observeOn(AndroidSchedulers.mainThread()) //回调在UI线程执行
                .subscribe(new Observer<YstAccountInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getYstAccountInfoListener(YstAccountInfoImple.this).onRequestFinish();//请求结束
                        getYstAccountInfoListener(YstAccountInfoImple.this).showError(ExceptionHandle.handleException(e).message);//触发错误提示
                    }

                    @Override
                    public void onNext(YstAccountInfoModel data) {
                        // Finish is reported before the data is delivered, so the listener sees
                        // the request end first. onError keeps the same order, calling finish
                        // before showError.
                        getYstAccountInfoListener(YstAccountInfoImple.this).onRequestFinish();//请求结束
                        getYstAccountInfoListener(YstAccountInfoImple.this).getData(data);
                    }
                }));
    }
}
