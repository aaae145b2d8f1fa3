/*
 * Turns one goods spec item into the display state for the lock details screen and sends the
 * unlock (deduct expenses) request for it. initData stores the item and derives the lock state,
 * colours, button visibility, formatted amounts and the lock deadline. The submit command emits
 * the item's spec stock through uc so the activity can show its agreement dialog. After the user
 * agrees, requestApplyDeductExpenses builds the request from the stored item, and on success it
 * fires the success event and posts a lock-success event on RxBus. Both the command and the
 * request read entity.get(), so initData must run first.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details.lock;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.enums.ActivityType;
import com.dorrotix.base.enums.MyEventBusEvent;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockLockDetailsSaleViewModel extends BaseViewModel<StockRepository> {
    //请求实体
    public ObservableField<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem> entity = new ObservableField<>();
    //赊货状态
    public ObservableField<String> state = new ObservableField<>("");
    /**
     * These three are set only by initData and depend on the lock state: orange with a visible
     * submit button while locked, grey with the button gone otherwise.
     */
    public ObservableInt textColor = new ObservableInt();
    public ObservableField<Drawable> background = new ObservableField<>();
    public ObservableInt visibilityBtn = new ObservableInt();
    //锁额截止日期
    public ObservableField<String> lockday = new ObservableField<>("");

    //兑货金额
    public ObservableField<String> supplyAmount = new ObservableField<>("0.00");
    //库存数量
    public ObservableField<String> stockNum = new ObservableField<>("0");
    //总货款
    public ObservableField<String> totalAmount = new ObservableField<>("0.00");

    //赊货比例
    public ObservableField<String> stockCreditPre = new ObservableField<>("赊货锁额");
    //锁额限制
    public ObservableField<String> lockLimit = new ObservableField<>("0");
    //商品售卖数量
    public ObservableField<String> goodsSpecSaleNum = new ObservableField<>("0");
    //销售额
    public ObservableField<String> amount = new ObservableField<>("0.00");
    //自由扣费
    public ObservableField<String> freeAmount = new ObservableField<>("0.00");
    //主动解锁扣费
    public ObservableField<String> handFreeAmount = new ObservableField<>("0.00");
    //开始时间
    public ObservableField<String> startDate = new ObservableField<>("");

    /**
     * These are one-shot events the activity observes to open its dialogs.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public StockLockDetailsSaleViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }
    //提交按钮的点击事件
    public BindingCommand onSubmitClick = new BindingCommand(() -> {
        // Bound to the submit button, which is visible only while the item is locked.
        showApplyDialogWithStock();
    });

    /**
     * 显示申请dialog
     */
    private void showApplyDialogWithStock() {
        // Sends goodsSpecStock, not stockNum. The same value is later sent as surplusGoodsNum, so
        // the dialog text matches the request.
        uc.showApplyDialog.setValue(entity.get().getGoodsSpecStock());
    }

    public void initData(StockGoodsDetailsSaleSpecEntity.GoodsSpecItem item) {
        entity.set(item);
        //"0"：锁额中，其他：已解锁
        if (item.isForceFree().equals("0")) {
            state.set("锁额中");
            textColor.set(BaseApplication.getInstance().getColor(R.color.stock_orange));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_orange_3));
            visibilityBtn.set(View.VISIBLE);
        } else {
            state.set("已解锁");
            textColor.set(BaseApplication.getInstance().getColor(R.color.text_gray_9));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_gray1));
            visibilityBtn.set(View.GONE);
        }
        //兑货金额
        supplyAmount.set(CommUtil.getCurrencyFormt(String.valueOf(item.getSupplyAmount())));
        //库存数量
        stockNum.set(String.valueOf(item.getStockNum()));
        //总货款
        totalAmount.set(CommUtil.getCurrencyFormt(String.valueOf(item.getSupplyAmount() * item.getStockNum())));
        //赊货比例
        stockCreditPre.set("赊货锁额( " + item.getStockCreditPre() + "%)/" + "元");
        //商品售卖数量
        goodsSpecSaleNum.set(String.valueOf(item.getGoodsSpecSaleNum()));
        //自由扣费
        freeAmount.set(CommUtil.getCurrencyFormt(String.valueOf(item.getFreeAmount() * 0.01)));
        //主动解锁扣费
        handFreeAmount.set(CommUtil.getCurrencyFormt(String.valueOf((item.getHandFreeAmount() == null ? 0 : item.getHandFreeAmount().intValue()) * 0.01)));
        //销售额
        amount.set(CommUtil.getCurrencyFormt(String.valueOf(item.getAmount() * 0.01)));

        // A missing day record or a malformed start date throws here and is only logged. If it
        // fails while computing the date, lockLimit, lockday and startDate keep their defaults of
        // "0", "" and "".
        try {
            //开始时间
            String startDate = item.getStockDayRecord().getStartDate();
            //锁额天数
            int lockAmountDay = item.getStockDayRecord().getLockAmountDay();
            //获取锁额日期
            String nextDate = DateUtils.getNextDate(DateUtils.subColonToDateString(startDate.split(" ")[0]), lockAmountDay);
            lockLimit.set(String.valueOf(lockAmountDay));
            lockday.set("锁额截止日期：" + DateUtils.addLineToDateString(nextDate, "/"));
            // The field is named explicitly because the local startDate hides it.
            this.startDate.set(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请扣费上报网络
     */
    public void requestApplyDeductExpenses() {
        StockApplyDeductExpensesVo applyDeductExpensesVo = new StockApplyDeductExpensesVo();
        applyDeductExpensesVo.setProviderId(Constants.PROVIDER_ID);
        // The shop and distributor shop ids come from the day record and are left unset when there
        // is none.
        if (entity.get().getStockDayRecord() != null) {
            applyDeductExpensesVo.setShopId(entity.get().getStockDayRecord().getShopId());
            applyDeductExpensesVo.setDisShopId(entity.get().getStockDayRecord().getDisShopId());
        }
        applyDeductExpensesVo.setGoodsSpecId(entity.get().getGoodsSpecId());
        applyDeductExpensesVo.setGoodsNo(entity.get().getGoodsNo());
        applyDeductExpensesVo.setStockCreditPre(entity.get().getStockCreditPre());
        applyDeductExpensesVo.setStockSupplyCost(entity.get().getSupplyAmount());
        applyDeductExpensesVo.setSurplusGoodsNum(entity.get().getGoodsSpecStock());

        // The call is run through the scheduler and exception transformers. The loading dialog
        // opens on subscribe and closes on either completion or error.
        model.stockApplyDeductExpenses(applyDeductExpensesVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())    // 网络错误的异常转换
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors show a toast with their message; any other
                        // error just closes the loading dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<Object> objectBaseResponse) {
                        // The success dialog in the activity finishes the screen, and the RxBus
                        // event carries the STOCK_GOODS_LOCK_SUCC name so subscribers elsewhere
                        // can react.
                        uc.showApplySuccDialog.call();
                        RxBus.getDefault().post(new MyEventBusEvent(ActivityType.STOCK_GOODS_LOCK_SUCC.name()));
                    }
                });
    }

    /**
     * Non-static inner class, so each instance belongs to its view model.
     */
    public class UIChangeObservable {
        //显示提交扣费
        public SingleLiveEvent<Integer> showApplyDialog = new SingleLiveEvent<>();
        //提交成功弹窗
        public SingleLiveEvent showApplySuccDialog = new SingleLiveEvent<>();
    }
}
