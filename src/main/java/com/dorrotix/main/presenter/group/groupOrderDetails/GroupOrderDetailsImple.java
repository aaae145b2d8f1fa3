/*
 * Loads the details of one group order by its id and reports them to a GroupOrderDetailsListener.
 * groupOrderDetails signals the start and runs the request on an IO thread. On the main thread it
 * calls onRequestFinish, followed by getData with the parsed model or showError with a message
 * from ExceptionHandle.
 */
package com.dorrotix.main.presenter.group.groupOrderDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupOrderDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupOrderDetailsImple extends BasePresenterImpl implements GroupOrderDetailsPresenter {
    private Context context;
    private GroupOrderDetailsListener groupOrderDetailsListener;

    public GroupOrderDetailsImple(Context context, GroupOrderDetailsListener groupOrderDetailsListener) {
        this.context = context;
        this.groupOrderDetailsListener = groupOrderDetailsListener;
    }

    @Override
    public void groupOrderDetails(String groupOrderBuyId) {
        // Unlike the group add presenters, no signing step runs here; the id goes to the API
        // unchanged.
        groupOrderDetailsListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().
                groupOrderDetails(groupOrderBuyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupOrderDetailsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupOrderDetailsListener.onRequestFinish();
                        groupOrderDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupOrderDetailsModel groupOrderDetailsModel) {
                        // Finish comes before getData here, as in onError, so the listener sees
                        // the same order whether the call succeeds or fails.
                        groupOrderDetailsListener.onRequestFinish();
                        groupOrderDetailsListener.getData(groupOrderDetailsModel);
                    }
                }));
    }
}
