/*
 * Submits the shop's request to become a supplier. The bound submit command calls requestApply,
 * which sends the stored shop id and the SUPPLIER kind through the repository and shows a loading
 * dialog while subscribed. On success it opens the confirmation screen and closes the current one.
 */
package com.dorrotix.stock.ui.stock.supply.apply;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorrotix.base.enums.ShopKind;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.ShopKindApplyVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockShopKindApplyViewModel extends BaseViewModel<StockRepository> {

    public StockShopKindApplyViewModel(@NonNull Application application,StockRepository repository) {
        super(application, repository);
    }

    // 申请
    public BindingCommand onSubmitClick = new BindingCommand(this::submitApply);
    private void submitApply() {
        requestApply();
    }

    // 申请
    public void requestApply(){
        // 子线程切换主线程
        String shopId = SPUtils.getInstance().getString("shopId");
        // The shop id is read from SPUtils under "shopId"; ShopKind.SUPPLIER.name() sends the enum
        // constant's name as the kind string.
        ShopKindApplyVo applyVo = new ShopKindApplyVo(shopId, ShopKind.SUPPLIER.name());
        model.shopKindApply(applyVo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        startActivity(StockShopKindApplySuccActivity.class);
                        finish();
                    }
                });
    }
}
