/*
 * Holds the state of the seat details screen and sends seat add, update and delete requests
 * through CateringRepository. initData chooses the mode: with an entity, the screen shows the QR
 * code and two action buttons; without one, it starts with only the confirm button. Bound fields
 * hold the text on screen, while cateringSeatAddVo collects the request body, and the size and
 * type ids reach it only through setSeatSize and setSeatType, which the activity calls with picker
 * results. Work that needs the activity, such as opening pickers or the delete dialog, goes out
 * through the SingleLiveEvents in uc.
 */
package com.dorrotix.catering.ui.seat.details;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.seat.CateringSeatAddVo;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CateringSeatDetailsViewModel extends BaseViewModel<CateringRepository> {

    /**
     * Null for a new seat. isAdded checks this field, so it decides between add and update in
     * onConfirmClick.
     */
    public ObservableField<CateringSeatPageEntity> entity = new ObservableField<>();
    public ObservableField<String> seatName = new ObservableField<>("");//座位名称
    /**
     * Both picker labels start on this placeholder. They keep it until initData copies the seat's
     * names or a picker result arrives through setSeatSize or setSeatType.
     */
    public ObservableField<String> seatTypeName = new ObservableField<>("请选择");//桌型选择
    public ObservableField<String> seatSizeName = new ObservableField<>("请选择");//容纳人数
    /**
     * Copied from the seat in initData and sent as the request's use flag on confirm.
     */
    public ObservableBoolean use = new ObservableBoolean();
    /**
     * All four visibility fields start as GONE. initData and onUpdateClick decide which of them
     * are shown.
     */
    public ObservableInt qrVisibility = new ObservableInt(View.GONE);
    public ObservableInt btn1Visibility = new ObservableInt(View.GONE);
    public ObservableInt btn2Visibility = new ObservableInt(View.GONE);
    public ObservableInt btn3Visibility = new ObservableInt(View.GONE);
    public ObservableField<String> btn2Text = new ObservableField<>("");
    /**
     * One request body is reused for both add and update. Ids set by earlier picker results stay
     * in it across confirms.
     */
    public CateringSeatAddVo cateringSeatAddVo = new CateringSeatAddVo();

    public CateringSeatDetailsViewModel(@NonNull Application application, CateringRepository model) {
        super(application, model);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * These events carry no payload, and the activity opens a picker on each call.
         * SingleLiveEvent delivers each value once, so an observer that subscribes again does not
         * reopen the picker.
         */
        public SingleLiveEvent toSeatSize = new SingleLiveEvent();
        public SingleLiveEvent toSeatType = new SingleLiveEvent();
        /**
         * Carries the seat id that the confirmation dialog later passes back to requestSeatDel.
         */
        public SingleLiveEvent<Integer> showDelDialog = new SingleLiveEvent<>();
    }

    public BindingCommand onSeatSizeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.toSeatSize.call();
        }
    });
    public BindingCommand onSeatTypeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.toSeatType.call();
        }
    });
    public BindingCommand onDelClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the id of the seat that was given to initData.
            uc.showDelDialog.setValue(entity.get().getId());
        }
    });
    public BindingCommand onUpdateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Puts an existing seat into edit mode. Only the confirm button stays, and the QR code
            // and the other two buttons are hidden, which matches the layout a new seat starts
            // with.
            btn3Visibility.set(View.VISIBLE);
            btn1Visibility.set(View.GONE);
            btn2Visibility.set(View.GONE);
            qrVisibility.set(View.GONE);
        }
    });
    public BindingCommand onConfirmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // shopId is read from SPUtils under the key "shopId". Size and type ids are not set
            // here; only setSeatSize and setSeatType set them.
            cateringSeatAddVo.setShopId(SPUtils.getInstance().getString("shopId"));
            cateringSeatAddVo.setSeatName(seatName.get());
            cateringSeatAddVo.setUse(use.get());
            // a new seat has no entity yet, so there is no id to send
            if (isAdded()) {
                cateringSeatAddVo.setId(entity.get().getId());
            }
            // For example, if the screen opened with a seat whose id is 12, entity is set, so id
            // 12 goes into the body and seatUpdate is called. If it opened without extras, seatAdd
            // is called with no id.
            if (isAdded()){
                requestSeatUpdate(cateringSeatAddVo);
            }else {
                requestSeatAdd(cateringSeatAddVo);
            }

        }
    });
    /**
     * True when a seat was passed in, meaning the screen edits an existing seat.
     */
    private boolean isAdded(){
        return null != entity.get();
    }
    public void initData(CateringSeatPageEntity seatPageEntity) {
        // Stored even when null, which keeps isAdded false for the rest of the screen's life.
        entity.set(seatPageEntity);
        if (isAdded()) {
            seatName.set(seatPageEntity.getSeatName());//座位名称
            // Only display names are copied here. The seat's size and type ids are not written
            // into cateringSeatAddVo.
            seatSizeName.set(seatPageEntity.getShopSizeName());//容纳人数
            seatTypeName.set(seatPageEntity.getShopTypeOneName());//桌型选择
            use.set(seatPageEntity.isUse());
            qrVisibility.set(View.VISIBLE);
            btn1Visibility.set(View.VISIBLE);
            btn2Visibility.set(View.VISIBLE);
            btn2Text.set("编辑信息");
        } else {
            // A new seat starts with only the confirm button and no QR code.
            btn3Visibility.set(View.VISIBLE);
        }
    }

    public void requestSeatDel(Integer id) {
        // Runs the deletion through the schedulers transformer. onError shows a toast only when
        // the failure is a ResponseThrowable; other errors just close the loading dialog.
        model.seatDel(id)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscription and closes in onComplete or
                        // onError, whichever ends the stream.
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onResult(BaseResponse<Boolean> response) {
                        // The Boolean in the response is not read, so any result closes the
                        // screen.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        dismissDialog();
                        if (exception instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) exception).message);
                        }
                    }
                });
    }
    public void requestSeatAdd(CateringSeatAddVo cateringSeatAddVo) {
        // Same flow as requestSeatDel: a loading dialog, the screen finishes on a result, and
        // ResponseThrowable errors show a toast.
        model.seatAdd(cateringSeatAddVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onResult(BaseResponse<Object> response) {
                       // Any result closes the screen. The response body is not read.
                       finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        dismissDialog();
                        if (exception instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) exception).message);
                        }
                    }
                });
    }
    /**
     * Uses the same flow as requestSeatAdd, but cateringSeatAddVo carries the seat id set in
     * onConfirmClick.
     */
    public void requestSeatUpdate(CateringSeatAddVo cateringSeatAddVo) {
        model.seatUpdate(cateringSeatAddVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                    @Override
                    public void onResult(BaseResponse<Object> response) {
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        dismissDialog();
                        if (exception instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) exception).message);
                        }
                    }
                });
    }

    /**
     * Called by the activity with a picker result. The id goes into the request body and the name
     * onto the screen; for example, (3, name) sets ShopRestauranSizeId to 3.
     */
    public void setSeatSize(Integer id,String name){
        cateringSeatAddVo.setShopRestauranSizeId(id);
        seatSizeName.set(name);
    }
    /**
     * The type counterpart of setSeatSize: it fills ShopRestauranTypeId and the type label.
     */
    public void setSeatType(Integer id,String name){
        cateringSeatAddVo.setShopRestauranTypeId(id);
        seatTypeName.set(name);
    }
}
