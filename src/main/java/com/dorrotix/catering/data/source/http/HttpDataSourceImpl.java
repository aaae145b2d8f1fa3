/*
 * Forwards each data-source request straight to CateringApiService and hands back its RxJava
 * Observable untouched, so subscribing, threading and error handling all happen in the caller. One
 * process-wide instance is kept in a static field. getInstance creates it lazily with the first
 * service it is given, and destroyInstance clears the field so that the next getInstance call
 * builds a fresh one. The config, order, seat, seat-size and seat-type calls all share the single
 * apiService field and keep no state of their own.
 */
package com.dorrotix.catering.data.source.http;

import com.dorrotix.catering.data.source.HttpDataSource;
import com.dorrotix.catering.data.source.http.service.CateringApiService;
import com.dorrotix.catering.entity.config.CateringConfigPageEntity;
import com.dorrotix.catering.entity.config.CateringConfigUpdateVo;
import com.dorrotix.catering.entity.order.CateringOrderDetailsEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageVo;
import com.dorrotix.catering.entity.order.CateringOrderUpdateVo;
import com.dorrotix.catering.entity.seat.CateringSeatAddVo;
import com.dorrotix.catering.entity.seat.CateringSeatPageEntity;
import com.dorrotix.catering.entity.seat.CateringSeatPageVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizeAddVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypeAddVo;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity;
import com.dorrotix.catering.entity.seat.type.CateringSeatTypePageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Declared volatile so that a thread which sees a non-null INSTANCE outside the lock also sees
     * the apiService written by the constructor; the double-checked lock in getInstance depends on
     * this.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    private CateringApiService apiService;

    private HttpDataSourceImpl(CateringApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Not synchronized with getInstance. After this runs, the next getInstance builds a new
     * instance with whatever service it is passed, while callers still holding the old reference
     * keep using the old service.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once an instance
     * exists, and the second test inside the lock stops two racing threads from both constructing
     * one. The httpService argument is used only when no instance exists yet; later calls ignore
     * it and return the instance built with the first service, until destroyInstance resets the
     * field.
     */
    public static HttpDataSourceImpl getInstance(CateringApiService httpService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(httpService);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringConfigPageEntity>>> configPage(CateringSeatSizePageVo cateringPageVo) {
        // The Observable is returned unsubscribed; this class adds no scheduling, retry or
        // response unwrapping, so the caller picks threads and inspects BaseResponse itself.
        return apiService.configPage(cateringPageVo);
    }

    @Override
    public Observable<BaseResponse<Object>> configUpdate(CateringConfigUpdateVo cateringConfigUpdateVo) {
        return apiService.configUpdate(cateringConfigUpdateVo);
    }

    @Override
    public Observable<BaseResponse<CateringOrderDetailsEntity>> orderDetails(String orderNo) {
        // orderNo is passed on as-is, and the service sends it as the orderNo query parameter of a
        // GET.
        return apiService.orderDetails(orderNo);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringOrderPageEntity>>> orderPage(CateringOrderPageVo cateringOrderPageVo) {
        return apiService.orderPage(cateringOrderPageVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> orderUpdate(CateringOrderUpdateVo cateringOrderUpdateVo) {
        return apiService.orderUpdate(cateringOrderUpdateVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatAdd(CateringSeatAddVo cateringSeatAddVo) {
        return apiService.seatAdd(cateringSeatAddVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatDel(Integer id) {
        return apiService.seatDel(id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatPageEntity>>> seatPage(CateringSeatPageVo cateringSeatPageVo) {
        return apiService.seatPage(cateringSeatPageVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatSizeAdd(CateringSeatSizeAddVo cateringSeatSizeAddVo) {
        return apiService.seatSizeAdd(cateringSeatSizeAddVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatSizeDel(Integer id) {
        return apiService.seatSizeDel(id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatSizePageEntity>>> seatSizePage(CateringSeatSizePageVo cateringSeatSizePageVo) {
        return apiService.seatSizePage(cateringSeatSizePageVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatSizeUpdate(CateringSeatSizeAddVo cateringSeatSizeAddVo) {
        return apiService.seatSizeUpdate(cateringSeatSizeAddVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeAdd(CateringSeatTypeAddVo cateringSeatTypeAddVo) {
        return apiService.seatTypeAdd(cateringSeatTypeAddVo);

    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeDel(Integer id) {
        return apiService.seatTypeDel(id);

    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatTypePageEntity>>> seatTypePage(CateringSeatTypePageVo cateringSeatTypePageVo) {
        return apiService.seatTypePage(cateringSeatTypePageVo);

    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeUpdate(CateringSeatTypeAddVo cateringSeatTypeAddVo) {
        return apiService.seatTypeUpdate(cateringSeatTypeAddVo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatUpdate(CateringSeatAddVo cateringSeatAddVo) {
        return apiService.seatUpdate(cateringSeatAddVo);
    }
}
