/*
 * Serves as the single data entry point for the catering screens by implementing both the catering
 * HttpDataSource and the shared BaseHttpDataSource. It forwards each call unchanged to one of two
 * sources fixed at creation. Image upload and SMS sending go to the base source; every seat, seat
 * size, seat type, order and config call goes to the catering source. The returned Observables are
 * passed back as they are, so scheduling, error handling and caching are left to the sources and
 * the callers.
 */
package com.dorrotix.catering.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.catering.data.source.HttpDataSource;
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

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class CateringRepository extends BaseModel implements HttpDataSource, BaseHttpDataSource {

    /**
     * volatile so that a thread skipping the lock in getInstance never sees a partly built
     * repository.
     */
    private static volatile CateringRepository INSTANCE = null;

    /**
     * Catering source; it receives every call except imageUpload and sendMessage.
     */
    private final HttpDataSource mHttpDataSource;

    /**
     * Shared source; it receives only imageUpload and sendMessage.
     */
    private final BaseHttpDataSource baseHttpDataSource;

    private CateringRepository(@NonNull BaseHttpDataSource baseHttpDataSource, @NonNull HttpDataSource httpDataSource) {
        this.baseHttpDataSource = baseHttpDataSource;
        this.mHttpDataSource = httpDataSource;
    }

    /**
     * After this, the next getInstance builds a new repository from the sources passed to it;
     * without the reset, new sources are ignored.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Arguments count only on the first call: calling with sources A and then B returns a
     * repository that still uses A.
     */
    public static CateringRepository getInstance(BaseHttpDataSource baseHttpDataSource, HttpDataSource httpDataSource) {
        if (INSTANCE == null) {
            synchronized (CateringRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CateringRepository(baseHttpDataSource, httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Takes the seat-size page query type, as HttpDataSource declares, and passes it through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<BasePageResponse<CateringConfigPageEntity>>> configPage(CateringSeatSizePageVo vo) {
        return mHttpDataSource.configPage(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> configUpdate(CateringConfigUpdateVo vo) {
        return mHttpDataSource.configUpdate(vo);
    }

    /**
     * Routed to the base source, not the catering one, with the header map and file passed on
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> headerMap, File multipartFile) {
        return baseHttpDataSource.imageUpload(headerMap, multipartFile);
    }

    /**
     * Orders are looked up by the outTradeNo string, unlike the Integer ids used by the delete
     * calls.
     */
    @Override
    public Observable<BaseResponse<CateringOrderDetailsEntity>> orderDetails(String outTradeNo) {
        return mHttpDataSource.orderDetails(outTradeNo);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringOrderPageEntity>>> orderPage(CateringOrderPageVo vo) {
        return mHttpDataSource.orderPage(vo);
    }

    /**
     * This is the only update here whose result is typed Boolean; the others return Object.
     */
    @Override
    public Observable<BaseResponse<Boolean>> orderUpdate(CateringOrderUpdateVo vo) {
        return mHttpDataSource.orderUpdate(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatAdd(CateringSeatAddVo vo) {
        return mHttpDataSource.seatAdd(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatDel(Integer seatId) {
        return mHttpDataSource.seatDel(seatId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatPageEntity>>> seatPage(CateringSeatPageVo vo) {
        return mHttpDataSource.seatPage(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatSizeAdd(CateringSeatSizeAddVo vo) {
        return mHttpDataSource.seatSizeAdd(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatSizeDel(Integer seatSizeId) {
        return mHttpDataSource.seatSizeDel(seatSizeId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatSizePageEntity>>> seatSizePage(CateringSeatSizePageVo vo) {
        return mHttpDataSource.seatSizePage(vo);
    }

    /**
     * The update reuses the add Vo type, so one object shape serves both calls.
     */
    @Override
    public Observable<BaseResponse<Object>> seatSizeUpdate(CateringSeatSizeAddVo vo) {
        return mHttpDataSource.seatSizeUpdate(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeAdd(CateringSeatTypeAddVo vo) {
        return mHttpDataSource.seatTypeAdd(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeDel(Integer seatTypeId) {
        return mHttpDataSource.seatTypeDel(seatTypeId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<CateringSeatTypePageEntity>>> seatTypePage(CateringSeatTypePageVo vo) {
        return mHttpDataSource.seatTypePage(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatTypeUpdate(CateringSeatTypeAddVo vo) {
        return mHttpDataSource.seatTypeUpdate(vo);
    }

    @Override
    public Observable<BaseResponse<Object>> seatUpdate(CateringSeatAddVo vo) {
        return mHttpDataSource.seatUpdate(vo);
    }

    /**
     * Like imageUpload, this goes to the base source with the token passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<Object>> sendMessage(String token, SendMessageVo sendMessageVo) {
        return baseHttpDataSource.sendMessage(token, sendMessageVo);
    }
}
