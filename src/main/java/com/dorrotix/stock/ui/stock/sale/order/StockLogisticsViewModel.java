/*
 * Holds the logistics screen's state: three courier labels with placeholder text and a list of row
 * view models for the tracking entries. requestLogistics fetches one order's data through the
 * repository and shows a progress dialog while the request runs. It then fills the labels and
 * appends one row per entry, and on failure it shows the server message as a toast.
 */
package com.dorrotix.stock.ui.stock.sale.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;
import com.dorrotix.stock.entity.stock.sale.order.StockLogisticsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockLogisticsViewModel extends BaseViewModel<StockRepository> {

    public ObservableField<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem> entity = new ObservableField<>();

    /**
     * Each label keeps its placeholder until a response carries a non-null value for that label
     * alone, so a reply with only a courier name updates just the company line.
     */
    public ObservableField<String> phone = new ObservableField<>("电话：暂无");
    public ObservableField<String> no = new ObservableField<>("快递号：暂无");
    public ObservableField<String> name = new ObservableField<>("快递公司：暂无");

    public ObservableList<StockLogisticsItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is inflated from stock_item_logistics with its StockLogisticsItemViewModel bound to
     * the viewModel variable.
     */
    public ItemBinding<StockLogisticsItemViewModel> itemBinding = ItemBinding.of(com.dorrotix.stock.BR.viewModel, R.layout.stock_item_logistics);

    public StockLogisticsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    /**
     * Rows use this to find their own index; indexOf gives -1 for a row that is not in the list.
     */
    public int getItemPosition(StockLogisticsItemViewModel viewModel) {
        return observableList.indexOf(viewModel);
    }

    /**
     * The progress dialog opens on subscription and is closed in onComplete or onError, the two
     * ways the stream ends.
     */
    public void requestLogistics(String orderNo) {
        model.logistics(orderNo)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StockLogisticsEntity>>() {
                    @Override
                    public void onResult(BaseResponse<StockLogisticsEntity> response) {
                        // A reply without data leaves the labels and the list unchanged;
                        // onComplete still runs afterwards and closes the dialog.
                        if (response.getData() == null) {
                            return;
                        }

                        if (response.getData().getPhone() != null)
                            phone.set("电话：" + response.getData().getPhone());

                        if (response.getData().getNo() != null)
                            no.set("快递号：" + response.getData().getNo());

                        if (response.getData().getName() != null)
                            name.set("快递公司：" + response.getData().getName());

                        // Rows are appended without clearing the list first, so calling this again
                        // on the same view model adds the entries a second time.
                        List<StockLogisticsEntity.X> data = response.getData().getList();
                        for (int i = 0; i < data.size(); i++) {
                            observableList.add(new StockLogisticsItemViewModel(StockLogisticsViewModel.this, data.get(i)));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();

                        // Only errors converted to ResponseThrowable reach the user as a toast;
                        // any other throwable just closes the dialog.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            ToastUtils.showShort(responseThrowable.message);
                        }
                    }
                });
    }
}
