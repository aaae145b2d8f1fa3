/*
 * Looks up channel dealers by an ID string and reports the MerIdsSelectModel or an error message
 * to a MerIdsSelectListener. The string goes to the platform API service as given, with no signing
 * step. onRequestStart fires first on the calling thread, the call runs on the IO scheduler, and
 * the callbacks run on the Android main thread.
 */
package com.dorrotix.main.presenter.mer.merIdsSelect;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.mer.MerIdsSelectModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：通过渠道商ID查询渠道商 实现类
 */
public class MerIdsSelectImple extends BasePresenterImpl implements MerIdsSelectPresenter{
    private Context context;
    private MerIdsSelectListener merIdsSelectListener;

    public MerIdsSelectImple(Context context,MerIdsSelectListener merIdsSelectListener){
        this.context = context;
        this.merIdsSelectListener =merIdsSelectListener;
    }

    /**
     * The merIds string is passed on unchanged; this method does not split, check or trim it.
     */
    @Override
    public void merIdsSelect(String merIds) {
        merIdsSelectListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformApiService().merIdsSelect(merIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerIdsSelectModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        merIdsSelectListener.onRequestFinish();
                        // onRequestFinish comes first, so the loading state ends before the error
                        // text is shown.
                        merIdsSelectListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MerIdsSelectModel merIdsSelectModel) {
                        merIdsSelectListener.onRequestFinish();
                        merIdsSelectListener.getData(merIdsSelectModel);
                    }
                }));
    }
}
