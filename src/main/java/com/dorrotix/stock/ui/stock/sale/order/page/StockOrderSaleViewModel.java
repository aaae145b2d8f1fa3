/*
 * Drives the order list. It builds a paged query from the selected status codes, the shop id
 * stored in preferences and the search text, appends each page's orders as row view models, and
 * exposes commands for search, refresh and load-more. A sequence counter, bumped by every refresh,
 * lets late replies from an earlier query be dropped, and the page number is rolled back when a
 * page fails. The remaining requests cancel an order, confirm receipt or fetch a QR code. Each
 * shows a progress dialog and reports server errors as toasts, and successful cancels and
 * confirmations reload from page one.
 */
package com.dorrotix.stock.ui.stock.sale.order.page;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.StockQRCodeEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockOrderSaleViewModel extends BaseViewModel<StockRepository> {

    /**
     * Page the next request fetches. It is set to 1 by each refreshData, raised by load-more, and
     * lowered again when that page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Generation counter for the list. refreshData increments it and each requestOrder captures
     * its value, so a reply is used only if no refresh happened while it was in flight.
     */
    private int requestSeq = 0;

    /**
     * Comma-separated status codes set from the selected tab. It stays null until
     * refreshData(String) runs and is put into the query as is.
     */
    public String state;

    /**
     * Search text read by requestOrder; an empty value adds neither a phone filter nor an
     * order-number filter.
     */
    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Single-shot events the activity observes to open dialogs and stop the refresh indicators.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableList<StockOrderItemSaleViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each order row inflates stock_item_stock_order_sale with its StockOrderItemSaleViewModel
     * bound as the viewModel variable.
     */
    public ItemBinding<StockOrderItemSaleViewModel> itemBinding = ItemBinding.of(com.dorrotix.stock.BR.viewModel, R.layout.stock_item_stock_order_sale);
    public StockOrderSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });

    /**
     * The refresh indicator is told to stop right after the request is issued, not when its reply
     * arrives.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            uc.finishRefreshing.call();
        }
    });

    /**
     * Keeps the current requestSeq, so the next page's reply is appended to the rows already
     * shown. If the page fails, onError brings pageNo back down. The load-more indicator is
     * stopped right away, as with refresh.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageNo++;
            requestOrder();
            uc.finishLoadmore.call();
        }
    });


    /**
     * Remembers the status filter for every later request, then reloads from page one.
     */
    public void refreshData(String state) {
        this.state = state;
        refreshData();
    }

    /**
     * The counter is bumped before clearing and requesting, so any earlier reply still in flight
     * fails the check in onResult and cannot add rows to the emptied list.
     */
    public void refreshData() {
        pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestOrder();
    }

    /**
     * Sends a request for the current pageNo with whatever state and search text are set now;
     * callers decide whether the list is reset first.
     */
    public void requestOrder() {
        final int seq = requestSeq;

        StockOrderPageVo vo = new StockOrderPageVo();
        // The provider is a fixed constant and the customer is the shop id stored in preferences;
        // stock is always set to "1".
        vo.setProviderId(Constants.PROVIDER_ID);
        vo.setCustomerId(SPUtils.getInstance().getString("shopId"));
        vo.setStock("1");
        vo.setState(state);

        // an 11-character search text is treated as a phone number, anything else as an order number
        if(!TextUtils.isEmpty(content.get())) {
            if(content.get().length() == 11) {
                vo.setPhone(content.get());
            } else {
                vo.setOrderNo(content.get());
            }
        }

        // The progress dialog opens on subscription and is closed by onComplete or onError.
        model.stockOrderPage(pageNo, pageSize, vo)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<StockOrderPageEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<StockOrderPageEntity>> response) {
                        // Stale-reply check. For example, page 2 is requested with seq 3, then the
                        // user switches tab so requestSeq becomes 4; when page 2 arrives, 3 != 4,
                        // so its rows are discarded.
                        if (seq != requestSeq) {
                            return;
                        }

                        // A total of 0 adds nothing. After a refresh the list then stays empty,
                        // because it was cleared before the request.
                        if (response.getData().getTotal() == 0) {
                            return;
                        }

                        List<StockOrderPageEntity> data = response.getData().getList();
                        for (int i = 0; i < data.size(); i++) {
                            observableList.add(new StockOrderItemSaleViewModel(StockOrderSaleViewModel.this, data.get(i)));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. For example, a failed page 3 leaves pageNo at 2 and the
                        // retry requests 3. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }

                        // Errors other than ResponseThrowable only close the dialog, and no
                        // message is shown.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * Asks the server for a QR code for one order, using orderNo and shopId. It combines the
     * returned string with the order's goods name, image, amount, count and number into a
     * StockQRCodeEntity, then posts it to showQRCodeDialog for the activity to display.
     */
    public void requestCreateQRCode(StockOrderPageEntity pageEntity) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", pageEntity.getOrderNo());
        map.put("shopId", pageEntity.getShopId());

        model.createQRCode(map)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<String>>() {
                    @Override
                    public void onResult(BaseResponse<String> response) {
                        StockQRCodeEntity qrCodeEntity = new StockQRCodeEntity();
                        qrCodeEntity.setGoodsAmount(pageEntity.getGoodsAmount());
                        qrCodeEntity.setGoodsImage(pageEntity.getGoodsImage());
                        qrCodeEntity.setGoodsName(pageEntity.getGoodsName());
                        qrCodeEntity.setGoodsNum(pageEntity.getGoodsNum());
                        qrCodeEntity.setOrderNo(pageEntity.getOrderNo());
                        qrCodeEntity.setQrData(response.getData());
                        uc.showQRCodeDialog.setValue(qrCodeEntity);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * Cancels the order by number. On success, refreshData reloads from page one with the current
     * filter and search text.
     */
    public void requestCancelOrder(String orderNo) {
        model.stockCancelOrder(orderNo)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        refreshData();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * Confirms receipt through stockConfirmOrder. The activity uses it when the shipping fee is 0,
     * passing orderNo and shopId, and success reloads the list from page one.
     */
    public void requestStockConfirmOrder(Map<String, Object> map) {
        model.stockConfirmOrder(map)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        refreshData();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * Confirms receipt through confirmOrder. The activity uses it when there is a shipping fee,
     * passing orderNo only, and success also reloads from page one.
     */
    public void requestConfirmOrder(Map<String, Object> map) {
        model.confirmOrder(map)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        refreshData();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }

    /**
     * SingleLiveEvent delivers each value once, so a dialog is not shown again when the activity
     * re-subscribes after a rotation.
     */
    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        public SingleLiveEvent<StockOrderPageEntity> showExtractCodeDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<String> showCancelOrderDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<StockOrderPageEntity> showCompleteDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<StockQRCodeEntity> showQRCodeDialog = new SingleLiveEvent<>();
    }
}
