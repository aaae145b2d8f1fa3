/*
 * Declares the Retrofit calls for receipt printing and printer-device management, each returning
 * an RxJava 1 Observable of the parsed response model. The printing calls cancel all queued print
 * jobs for a shop, page through past receipts with pageNo and pageSize plus a typed filter body,
 * fetch one receipt's text and read a provider's hardware settings. The device calls are keyed by
 * shopId, machineCode or providerId and list, add, configure, set as default, delete or check the
 * status of a printer.
 */
package com.dorrotix.main.api;

import com.dorrotix.main.model.receipt.CancelAllPrintModel;
import com.dorrotix.main.model.receipt.DeviceAddModel;
import com.dorrotix.main.model.receipt.DeviceAddVo;
import com.dorrotix.main.model.receipt.DeviceConfigInfoMoel;
import com.dorrotix.main.model.receipt.DeviceConfigUpdateModel;
import com.dorrotix.main.model.receipt.DeviceConfigUpdateVo;
import com.dorrotix.main.model.receipt.DeviceDelModel;
import com.dorrotix.main.model.receipt.DeviceListModel;
import com.dorrotix.main.model.receipt.DeviceStatusModel;
import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel;
import com.dorrotix.main.model.receipt.ReceiptOrderListModel;
import com.dorrotix.main.model.receipt.ReceiptOrderListVo;
import com.dorrotix.main.model.receipt.SetDefaultDeviceModel;
import com.dorrotix.main.model.receipt.TextPrintModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PreApi {


    /**
     * 打印小票-取消所有打印
     */
    @GET("printing/printCancelAll")
    Observable<CancelAllPrintModel> cancelPrint(@Query("shopId") String shopId);



     /**
     *打印小票-历史小票
     */
    @POST("order/findShopOrderVoByPrintingOrderVo")
    Observable<ReceiptOrderListModel> receiptOrderList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body ReceiptOrderListVo body);

    /**
     *打印小票-查看小票
     */
    @GET("printing/TextPrinting")
    Observable<TextPrintModel> textPrint(@Query("orderNo") String orderNo);

    /**
     *打印小票-硬件配置信息
     */
    @GET("storeProvider/findStoreProviderHardwareById")
    Observable<ReceiptConfigInfoModel> receiptConfigInfo(@Query("providerId") String providerId);


    /**
     * 设备管理-打印机列表
     * 获取该店铺绑定的所有打印机
     */
    @GET("printing/findPrintingTerminalByshopId")
    Observable<DeviceListModel> deviceList(@Query("shopId") String shopId);

    /**
     * 设备管理-创建打印机
     */
    @POST("printing/addDevice")
    Observable<DeviceAddModel> deviceAdd(@Body DeviceAddVo body);


    /**
     * 设备管理-配置信息
     */
    @GET("printing/findPrintingConfigBymachineCode")
    Observable<DeviceConfigInfoMoel> deviceConfigInfo(@Query("machineCode") String machineCode);


    /**
     * 设备管理-配置信息-更新
     */
    @POST("printing/updatePrintingConfig")
    Observable<DeviceConfigUpdateModel> deviceConfigUpdate(@Body DeviceConfigUpdateVo body);


    /**
     *设备管理-设置默认
     */
    @GET("printing/setDefault")
    Observable<SetDefaultDeviceModel> setDefaultDevice(@Query("shopId") String shopId, @Query("machineCode") String machineCode);


    /**
     * 设备管理-删除
     */
    @GET("printing/deleteDevice")
    Observable<DeviceDelModel> deviceDel(@Query("shopId") String shopId,@Query("machineCode") String machineCode);


    /**
     *设备管理-设备状态
     */
    @GET("printing/getTerminalStatus")
    Observable<DeviceStatusModel> deviceStatus(@Query("providerId") String providerId,@Query("machineCode") String machineCode);



}
