/*
 * Turns one GoodsSpecItem into the strings, colors and drawables that the lock-details layout
 * binds to, and sends the deduction request for it. initData stores the item in entity, fills the
 * display fields and calls setState, which chooses the button label and whether it is enabled.
 * onSubmitClick only raises showApplyDialog; the activity confirms and then calls
 * requestApplyDeductExpenses, which builds its request from the stored entity. For that reason
 * initData must run before any request. A successful response raises showApplySuccDialog.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockLockDetailsViewModel extends BaseViewModel<StockRepository> {
    /**
     * Set only by initData; requestApplyDeductExpenses reads its fields back when it builds the
     * request.
     */
    public ObservableField<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem> entity = new ObservableField<>();
    public ObservableField<String> shopName = new ObservableField<>("");
    public ObservableField<String> logo = new ObservableField<>("");

    //锁额状态
    public ObservableField<String> state = new ObservableField<>("");
    public ObservableInt textColor = new ObservableInt();
    public ObservableField<Drawable> background = new ObservableField<>();
    public ObservableField<String> btnText = new ObservableField<>("");
    public ObservableField<Boolean> btnIsEnabled = new ObservableField<>();

    public ObservableInt btnTextColor = new ObservableInt();
    public ObservableField<Drawable> btnBackground = new ObservableField<>();
    public ObservableField<String> lockday = new ObservableField<>("");

    /**
     * These defaults stay on screen until initData overwrites them, and for the date fields also
     * if the lock-day computation fails.
     */
    public ObservableField<String> supplyAmount = new ObservableField<>("0.00");
    public ObservableField<String> stockNum = new ObservableField<>("0");
    public ObservableField<String> totalAmount = new ObservableField<>("0.00");
    public ObservableField<String> stockCreditPre = new ObservableField<>("赊货锁额");
    public ObservableField<String> lockLimit = new ObservableField<>("0");

    public ObservableField<String> goodsSpecSaleNum = new ObservableField<>("0");
    public ObservableField<String> amount = new ObservableField<>("0.00");
    public ObservableField<String> freeAmount = new ObservableField<>("0.00");
    public ObservableField<String> handFreeAmount = new ObservableField<>("0.00");


    //赊货开始日期
    public ObservableField<String> startDate = new ObservableField<>("");


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public StockLockDetailsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    private void requestShowApplyDialog() {
        uc.showApplyDialog.call();
    }

    //UI事件
    public BindingCommand onSubmitClick = new BindingCommand<>(() -> {
        requestShowApplyDialog();
    });

    /**
     * Chooses the button case. Null or empty applyState depends only on isForceFree: "0" enables
     * applying, anything else shows as deducted. applyState "0" means pending and "1" means
     * deducted, both disabled. "2" means rejected, and reapplying is enabled only while
     * isForceFree is "0". Any other applyState calls setView nowhere, so the button fields keep
     * their earlier values.
     */
    private void setState(String applyState, String isForceFree) {
        if (TextUtils.isEmpty(applyState)) {
            if (isForceFree.equals("0")) {
                setView(true, "申请扣除锁额");
            } else {
                setView(false, "已扣除锁额");
            }
        } else {
            if (applyState.equals("0")) {
                setView(false, "已申请，等待审核");
            } else if (applyState.equals("1")) {
                setView(false, "已扣除锁额");
            } else if (applyState.equals("2")) {
                if (isForceFree.equals("0")) {
                    setView(true, "申请被拒绝，您可以重新申请");
                } else {
                    setView(false, "已扣除锁额");
                }
            }
        }
    }

    /**
     * Keeps label, enabled flag, background and text color in step: enabled gets the solid blue
     * background with white text, disabled gets the gray border with gray text.
     */
    private void setView(Boolean isEnabled, String text) {
        btnText.set(text);
        btnIsEnabled.set(isEnabled);
        if (isEnabled) {
            btnBackground.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_solid_rec_blue_5));
            btnTextColor.set(BaseApplication.getInstance().getColor(R.color.white));
        } else {
            btnBackground.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_gray1));
            btnTextColor.set(BaseApplication.getInstance().getColor(R.color.text_gray_9));
        }
    }

    public void initData(StockGoodsDetailsSaleSpecEntity.GoodsSpecItem entity) {
        this.entity.set(entity);

        //isForceFree为0时是锁额中，否则为已解锁
        if (entity.isForceFree().equals("0")) {
            state.set("锁额中");
            textColor.set(BaseApplication.getInstance().getColor(R.color.stock_orange));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_orange_3));
        } else {
            state.set("已解锁");
            textColor.set(BaseApplication.getInstance().getColor(R.color.text_gray_9));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_gray1));
        }

        // supplyAmount and the product below are formatted unscaled, unlike the three amounts
        // further down. For example, a supplyAmount of 3 and a stockNum of 4 give a total of 12
        // before formatting.
        supplyAmount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getSupplyAmount())));
        stockNum.set(String.valueOf(entity.getStockNum()));
        totalAmount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getSupplyAmount() * entity.getStockNum())));
        stockCreditPre.set("赊货锁额( " + entity.getStockCreditPre() + "%)/元");
        goodsSpecSaleNum.set(String.valueOf(entity.getGoodsSpecSaleNum()));

        // These amounts are scaled by 0.01, so they are held in hundredths: 1250 becomes 12.5
        // before formatting.
        freeAmount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getFreeAmount() * 0.01)));
        // A null handFreeAmount counts as 0; otherwise intValue drops any fraction before the 0.01
        // scaling.
        handFreeAmount.set(CommUtil.getCurrencyFormt(String.valueOf((entity.getHandFreeAmount() == null ? 0.0 : entity.getHandFreeAmount().intValue()) * 0.01)));
        amount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getAmount() * 0.01)));

        // Runs after entity is set and uses the same isForceFree value as the state badge above.
        setState(entity.getApplyState(), entity.isForceFree());

        // A missing stock day record or a badly shaped date throws here; the exception is only
        // printed. lockLimit is set before lockday, so a failure in the last formatting step
        // leaves lockLimit updated but lockday and startDate at their defaults.
        try {
            String startDate = entity.getStockDayRecord().getStartDate();
            int lockAmountDay = entity.getStockDayRecord().getLockAmountDay();
            // Only the part of startDate before the first space is used; it is reformatted and
            // passed with lockAmountDay to getNextDate to produce the date shown in lockday.
            String datestr = DateUtils.getNextDate(DateUtils.subColonToDateString(startDate.split(" ")[0]), lockAmountDay);
            lockLimit.set(String.valueOf(lockAmountDay));
            lockday.set("锁额截止日期：" + DateUtils.addLineToDateString(datestr, "/"));
            this.startDate.set(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //申请扣完锁额
    public void requestApplyDeductExpenses() {
        // Uses the entity stored by initData. Without a stock day record, as initData allows, the
        // shop ids are left unset.
        StockApplyDeductExpensesVo vo = new StockApplyDeductExpensesVo();
        vo.setProviderId(Constants.PROVIDER_ID);
        vo.setGoodsSpecId(entity.get().getGoodsSpecId());
        if (entity.get().getStockDayRecord() != null) {
            vo.setShopId(entity.get().getStockDayRecord().getShopId());
            vo.setDisShopId(entity.get().getStockDayRecord().getDisShopId());
        }
        vo.setGoodsNo(entity.get().getGoodsNo());
        vo.setStockCreditPre(entity.get().getStockCreditPre());
        // The unit supply amount is sent as the cost, and the spec's own stock (goodsSpecStock) is
        // sent as the surplus count, not stockNum.
        vo.setStockSupplyCost(entity.get().getSupplyAmount());
        vo.setSurplusGoodsNum(entity.get().getGoodsSpecStock());
        // The repository call is moved onto worker threads, with results delivered back through
        // RxUtils, and its errors are converted to ResponseThrowable before reaching the observer.
        model.stockSupplyApplyDeductExpenses(vo)
                .compose(RxUtils.schedulersTransformer())        //线程调度
                .compose(RxUtils.exceptionTransformer())         //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens at subscription; onComplete or onError closes
                        // it again.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onComplete() {
                        StockLockDetailsViewModel.this.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        StockLockDetailsViewModel.this.dismissDialog();
                        // Only converted ResponseThrowable errors show a toast; any other error
                        // just closes the loading dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Object> objectBaseResponse) {
                        // Fires only on a result the observer accepts; the activity then shows a
                        // dialog that cannot be cancelled and finishes.
                        uc.showApplySuccDialog.call();
                    }
                });
    }

    /**
     * Holds the single-shot events the activity observes, so each call is delivered once to its
     * observer and not replayed to a new one.
     */
    public class UIChangeObservable {
        //申请扣完锁额
        public SingleLiveEvent showApplyDialog = new SingleLiveEvent<>();
        public SingleLiveEvent showApplySuccDialog = new SingleLiveEvent<>();
    }
}
