/*
 * Builds the display state for one row of a stock sale order list from a single order entity, and
 * turns taps on that row into navigation or requests to the parent list view model. The
 * constructor formats the amounts. It then works out which of five action buttons show, and with
 * what label, from the order's state and shippingMode strings. The click commands read the
 * constructor's entity directly, while setVisibility reads the same entity through the observable
 * field, so both start from the object passed in. Dialogs, cancelling, receipt confirmation and QR
 * code creation are handed to the parent through its uc events and methods.
 */
package com.dorrotix.stock.ui.stock.sale.order.page

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dorrotix.base.entity.StockPaymentCenterEntity
import com.dorrotix.base.utils.CommUtil
import com.dorrotix.stock.entity.PayType
import com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity
import com.dorrotix.stock.ui.stock.sale.order.StockLogisticsActivity
import com.alibaba.android.arouter.launcher.ARouter
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

/**
 * The constructor parameter entity shadows the entity property inside init and the property
 * initializers below, so those blocks use the raw order, while a method such as setVisibility has
 * to go through the observable field.
 */
class StockOrderItemSaleViewModel(viewModel: StockOrderSaleViewModel, entity: StockOrderPageEntity) :
    ItemViewModel<StockOrderSaleViewModel>(viewModel) {
    /**
     * Holds the order passed to the constructor; it is set once in init and read with a non-null
     * assertion by setVisibility.
     */
    @JvmField
    var entity: ObservableField<StockOrderPageEntity> = ObservableField()
    @JvmField
    var goodsAmount: ObservableField<String> = ObservableField()
    @JvmField
    var goodsNum: ObservableField<String> = ObservableField()
    @JvmField
    var totalAmount: ObservableField<String> = ObservableField()
    @JvmField
    var btn1Text: ObservableField<String> = ObservableField()
    @JvmField
    var btn2Text: ObservableField<String> = ObservableField()
    @JvmField
    var btn3Text: ObservableField<String> = ObservableField()
    @JvmField
    var btn4Text: ObservableField<String> = ObservableField()
    @JvmField
    var btn5Text: ObservableField<String> = ObservableField()
    /**
     * Every visibility field starts as GONE, and setVisibility only switches fields to VISIBLE,
     * except btn1, which it can also set back to GONE; lineVisibility turns VISIBLE as soon as any
     * button is shown and is never hidden again.
     */
    @JvmField
    var lineVisibility: ObservableInt = ObservableInt(View.GONE)
    @JvmField
    var btn1Visibility: ObservableInt = ObservableInt(View.GONE)
    @JvmField
    var btn2Visibility: ObservableInt = ObservableInt(View.GONE)
    @JvmField
    var btn3Visibility: ObservableInt = ObservableInt(View.GONE)
    @JvmField
    var btn4Visibility: ObservableInt = ObservableInt(View.GONE)
    @JvmField
    var btn5Visibility: ObservableInt = ObservableInt(View.GONE)

    init {
        this.entity.set(entity)
        goodsAmount.set("¥" + CommUtil.getCurrencyFormt(entity.goodsAmount.toString()))
        // The total is the unit amount times the count, multiplied before formatting; for example,
        // an amount of 10 and a count of 3 give 30 before CommUtil formats it.
        totalAmount.set(
            "总价¥" + CommUtil.getCurrencyFormt(
                (entity.goodsAmount * entity.goodsNum).toString()
            )
        )
        goodsNum.set("x" + entity.goodsNum)
        // Must run after entity is set above, because setVisibility dereferences entity.get() with
        // a non-null assertion.
        setVisibility()
    }

    /**
     * Evaluates five sections in order: refund, logistics, cancel, receipt and pay, each keyed on
     * state and shippingMode; a return inside a section skips every later section.
     */
    private fun setVisibility() {
        val state = entity.get()!!.state
        val shippingMode = entity.get()!!.shippingMode
        //申请退款
        var cancelButton = false
        // States 1, 8 and 10 show the refund button with the default label; state 4 shows it
        // labelled as a refund in progress; any other state hides it.
        when (state) {
            "1", "8", "10" -> {
                cancelButton = true
            }

            "4" -> {
                cancelButton = true
                btn1Text.set("退款中")
            }
        }
        if (cancelButton) {
            btn1Visibility.set(View.VISIBLE)
            lineVisibility.set(View.VISIBLE)
        } else {
            btn1Visibility.set(View.GONE)
        }
        // Skipping state 4 keeps the in-progress label set above from being overwritten with the
        // apply label.
        if (state != "4") {
            btn1Text.set("申请退款")
        }

        //查看物流
        when (shippingMode) {
            "0" -> {
                // For example, state 8 in mode 0 with an empty logisticCode ends with only the
                // refund button and the line visible, because the return also skips the receipt
                // section.
                when (state) {
                    "4", "8", "10" -> if (TextUtils.isEmpty(
                            entity.get()!!.logisticCode
                        )
                    ) {
                        // no tracking number: the remaining buttons are left hidden
                        return
                    } else {
                        lineVisibility.set(View.VISIBLE)
                        btn2Visibility.set(View.VISIBLE)
                        btn2Text.set("查看物流")
                    }
                }
            }

            else -> {}
        }

        //取消订单
        when (state) {
            "0", "-1" -> {
                // States 0 and -1 get both this cancel button and the pay button below.
                lineVisibility.set(View.VISIBLE)
                btn3Visibility.set(View.VISIBLE)
                btn3Text.set("取消订单")
            }
        }

        //确认收货
        when (shippingMode) {
            "0" -> {
                when (state) {
                    "8", "10" -> if (TextUtils.isEmpty(
                            entity.get()!!.logisticCode
                        )
                    ) {
                        return
                    } else {
                        lineVisibility.set(View.VISIBLE)
                        btn4Visibility.set(View.VISIBLE)
                        btn4Text.set("确认收货")
                    }

                    else -> {}
                }
            }

            "1" -> {
                // Mode 1 shows a pickup receipt label in states 1, 8 and 10 with no logisticCode
                // check.
                when (state) {
                    "1", "8", "10" -> {
                        lineVisibility.set(View.VISIBLE)
                        btn4Visibility.set(View.VISIBLE)
                        btn4Text.set("自提收货")
                    }
                }
            }

            else -> {}
        }

        //立即支付
        when (state) {
            "0", "-1" -> {
                lineVisibility.set(View.VISIBLE)
                btn5Visibility.set(View.VISIBLE)
                btn5Text.set("立即支付")
            }
        }
    }

    /**
     * Opens the order details route keyed by orderNo from the constructor's entity.
     */
    var itemClick: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        ARouter.getInstance().build("/main/stock/order/details").withString("orderNo", entity.orderNo)
            .navigation()
    })
    @JvmField
    var onBtn1Click: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        // States 1, 8 and 10 open the refund application; states 4 and 5 open refund details and
        // also pass the state along.
        when (entity.state){
            "1" , "8", "10" ->
                ARouter.getInstance().build("/main/stock/order/refund/apply").withString("orderNo", entity.orderNo).navigation()

            "4",
            "5" ->
                ARouter.getInstance().build("/main/stock/order/refund/details").withString("orderNo", entity.orderNo)
                .withString("state", entity.state).navigation()
        }
    })
    @JvmField
    var onBtn2Click: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        // Mode 0 opens the logistics screen with the order number in a Bundle; any other mode
        // posts the whole entity to the parent's extract code dialog event.
        if (entity.shippingMode == "0") {
            val bundle = Bundle()
            bundle.putString("orderNo", entity.orderNo)
            viewModel.startActivity(StockLogisticsActivity::class.java, bundle)
        } else {
            viewModel.uc.showExtractCodeDialog.value = entity
        }
    })
    @JvmField
    var onBtn3Click: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        viewModel.uc.showCancelOrderDialog.value = entity.orderNo
    })
    @JvmField
    var onBtn4Click: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        // Mode 0 asks the parent to show the completion dialog; mode 1, which labels this button
        // as pickup receipt, asks the parent to create a QR code for the order.
        if (entity.shippingMode == "0") {
            viewModel.uc.showCompleteDialog.value = entity
        } else {
            viewModel.requestCreateQRCode(entity)
        }
    })
    @JvmField
    var onBtn5Click: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        val paymentCenterEntity = StockPaymentCenterEntity()
        // The payment charges the order's shippingFee, not the goods total, tagged with the
        // STOCK_SHIPPING_FEE name, and is sent as a Parcelable under the key entity to the payment
        // route.
        paymentCenterEntity.amount = entity.shippingFee
        paymentCenterEntity.orderNo = entity.orderNo
        paymentCenterEntity.type = PayType.STOCK_SHIPPING_FEE.name
        val bundle = Bundle()
        bundle.putParcelable("entity", paymentCenterEntity)
        ARouter.getInstance().build("/main/payment").with(bundle).navigation()
    })
}
