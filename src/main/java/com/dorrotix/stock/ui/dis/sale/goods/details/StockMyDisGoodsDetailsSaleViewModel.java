/*
 * Loads a single goods item's details and its specifications from the repository, and deletes the
 * item on request. requestGoodsDetails stores the entity and derives the type name and the
 * "¥"-prefixed discount text. requestGoodsSpecList sets a "共N规格" count and appends one item view
 * model per spec for the bound RecyclerView. Each request calls showDialog on subscribe and
 * dismissDialog on completion or error, and shows the server message as a toast for
 * ResponseThrowable errors. requestDisGoodsDel raises uc.finish on success so the activity can
 * close with a result.
 */
package com.dorrotix.stock.ui.dis.sale.goods.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsSpecListEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockMyDisGoodsDetailsSaleViewModel extends BaseViewModel<StockRepository> {
    /**
     * Only a successful details response sets this. requestDisGoodsDel reads the goods number from
     * it, so deletion needs the details to have loaded first.
     */
    public ObservableField<GoodsDetailsEntity> goodsEntity = new ObservableField<>();
    public ObservableField<String> specCount = new ObservableField<>("");
    public ObservableField<String> goodsDiscount = new ObservableField<>("");
    /**
     * Shows "无" until a details response replaces it with the returned type name.
     */
    public ObservableField<String> goodsTypeName = new ObservableField<>("无");
    public ObservableField<String> saleNum = new ObservableField<>("");
    public ObservableField<String> goodsStock = new ObservableField<>("");
    public ObservableField<String> rebate = new ObservableField<>("");
    public ObservableField<String> retailAmount = new ObservableField<>("");
    public ObservableField<String> shippingMode = new ObservableField<>("");

    public StockMyDisGoodsDetailsSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /*UI事件*/
    public class UIChangeObservable {
        //完成
        public SingleLiveEvent finish = new SingleLiveEvent<>();
    }


    /**
     * 选择规格
     **/
    public BindingCommand onSelectSpecClick = new BindingCommand(() -> {

    });


    //放Item的集合
    public ObservableList<StockMyDisGoodsDetailsItemSpecSaleViewModel> observableList = new ObservableArrayList<>();

    //给RecyclerView添加ObservableList
    public ItemBinding<StockMyDisGoodsDetailsItemSpecSaleViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_my_dis_goods_spec_sale);

    public void requestDisGoodsDel(){
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("shopId", SPUtils.getInstance().getString("shopId"));
        // The shop id comes from shared preferences under the same key the list screen sends. The
        // goods number is taken from the loaded details, not from the activity's extra.
        parmas.put("goodsNo", goodsEntity.get().getGoodsNo());
        model.disGoodsDel(parmas).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Errors other than ResponseThrowable only dismiss the dialog, with no
                        // toast. In either error case finish is not raised, so the screen stays
                        // open.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Boolean> responseData) {
                        // The Boolean payload is not read; reaching onResult is enough to raise
                        // finish, which makes the activity close with RESULT_OK.
                        uc.finish.call();
                    }
                });
    }

    /**
     * Uses the goods number that the activity passes in, not the one stored in goodsEntity.
     */
    public void requestGoodsDetails(String goodsNo){
        model.goodsDetails(goodsNo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The details and spec requests each call showDialog on their own and each
                        // dismiss it on their own completion or error.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<GoodsDetailsEntity> responseData) {
                        // A response without data leaves every field untouched, including the "无"
                        // type name.
                        if (responseData.getData() == null) {
                            return;
                        }

                        goodsEntity.set(responseData.getData());

                        goodsTypeName.set(responseData.getData().getGoodsTypeName());
                        // String.valueOf turns the number into text before CommUtil formats it.
                        // For example, a discount of 12.5 is formatted from "12.5" and then
                        // prefixed with "¥".
                        goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(responseData.getData().getGoodsDiscount())));
                    }
                });
    }

    public void requestGoodsSpecList(String goodsNo){
        model.goodsSpecList(goodsNo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<GoodsSpecListEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<GoodsSpecListEntity> responseData) {
                        // Without data, neither the count nor the list changes.
                        if (responseData.getData() == null) {
                            return;
                        }

                        // Example: a response with three specs sets "共3规格".
                        specCount.set("共" + responseData.getData().size() + "规格");

                        GoodsSpecListEntity listEntity = responseData.getData();
                        // Rows are appended without clearing first, so the list holds a single
                        // response's specs only because the activity calls this once per fresh
                        // start.
                        for (int i = 0; i < listEntity.size(); i++) {
                            observableList.add(new StockMyDisGoodsDetailsItemSpecSaleViewModel(StockMyDisGoodsDetailsSaleViewModel.this, listEntity.get(i)));
                        }

                    }
                });
    }
}
