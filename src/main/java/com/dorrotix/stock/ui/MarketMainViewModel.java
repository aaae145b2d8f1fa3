/*
 * Holds the one-shot UI events for the market main screen and checks the shop's supplier
 * application when the supply tab is chosen without approval. requestShopKindApplyList builds a
 * query from the stored shop id and phone, shows a loading dialog while the request runs, and
 * reads the first returned record. Depending on the record count and its state, it opens the
 * application route, opens the submitted screen, or fires uc.supply. In the first two cases it
 * also posts the previous tab index so the activity restores its highlight.
 */
package com.dorrotix.stock.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorrotix.base.enums.ShopKind;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.ShopKindPageEntity;
import com.dorrotix.stock.entity.ShopKindPageVo;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MarketMainViewModel extends BaseViewModel<StockRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    public MarketMainViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {
        /**
         * setSelect carries a bottom-tab index to highlight. supply is fired with call() and only
         * signals that the supply fragment should be shown.
         */
        public SingleLiveEvent<Integer> setSelect = new SingleLiveEvent<>();
        public SingleLiveEvent<String> supply = new SingleLiveEvent<>();
    }

    /**
     * index is the tab selected before the supply tab, sent back through setSelect whenever the
     * supply page is not shown.
     */
    public void requestShopKindApplyList(int index) {
        ShopKindPageVo vo = new ShopKindPageVo();
        vo.setProviderId(Constants.PROVIDER_ID);
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        vo.setPhone(SPUtils.getInstance().getString("phone"));
        vo.setShopKind(ShopKind.SUPPLIER.name());
        model.shopKindPage(1, 1, vo)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is closed in both onComplete
                        // and onError.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<ShopKindPageEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }


                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors show a toast; any other error just closes
                        // the dialog.
                        if(e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<ShopKindPageEntity>> basePageResponse) {
                        // No application record: restore the old tab and open the application
                        // route.
                        if (basePageResponse.getData().getTotal() == 0) {
                            uc.setSelect.setValue(index);
                            ARouter.getInstance().build("/main/shop/kinid").navigation();
                        } else {
                           // State of the first record: "0" restores the tab and opens the
                           // submitted screen, "1" shows the supply fragment, "2" restores the tab
                           // and reopens the application route. Any other value triggers no event
                           // at all.
                           ShopKindPageEntity entity =  basePageResponse.getData().getList().get(0);
                            String state = entity.getState();
                            if (state.equals("0")) {
                                uc.setSelect.setValue(index);
                                startActivity(StockShopKindApplySuccActivity.class);
                            } else if (state.equals("1")) {
                                uc.supply.call();
                            } else if (state.equals("2")) {
                                uc.setSelect.setValue(index);
                                ARouter.getInstance().build("/main/shop/kinid").navigation();
                            }
                        }
                    }

                });
    }
}
