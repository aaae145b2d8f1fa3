/*
 * Declares the catering backend calls that the repository forwards, grouped into seats, seat
 * sizes, seat types, orders and configuration. Each call returns an Observable of BaseResponse,
 * and list queries wrap a BasePageResponse of page entities. In each seat group, add and update
 * take the same Vo type, delete takes an Integer id and paging takes its own page Vo. configPage
 * instead reuses the seat-size page Vo.
 */
package com.dorrotix.catering.data.source;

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

/**
 * CateringRepository implements this interface and forwards each method to the HttpDataSource it
 * was given; Injection supplies HttpDataSourceImpl for that role.
 */
public interface HttpDataSource {

    /** -------------餐桌管理 */ 
    
    // 添加
    Observable<BaseResponse<Object>> seatAdd(CateringSeatAddVo seatAddVo);

    // 修改
    Observable<BaseResponse<Object>> seatUpdate(CateringSeatAddVo seatAddVo);

    // 分页
    Observable<BaseResponse<BasePageResponse<CateringSeatPageEntity>>> seatPage(CateringSeatPageVo seatPageVo);

    // 删除
    Observable<BaseResponse<Object>> seatDel(Integer seatId);


    /** -------------餐桌大小管理 */

    // 餐桌大小添加
    Observable<BaseResponse<Object>> seatSizeAdd(CateringSeatSizeAddVo seatSizeAddVo);

    // 餐桌大小修改
    Observable<BaseResponse<Object>> seatSizeUpdate(CateringSeatSizeAddVo seatSizeAddVo);

    // 餐桌大小分页
    Observable<BaseResponse<BasePageResponse<CateringSeatSizePageEntity>>> seatSizePage(CateringSeatSizePageVo seatSizePageVo);

    // 餐桌大小删除
    Observable<BaseResponse<Object>> seatSizeDel(Integer seatSizeId);


    /** -------------餐桌类型管理 */

    // 餐桌类型添加
    Observable<BaseResponse<Object>> seatTypeAdd(CateringSeatTypeAddVo seatTypeAddVo);

    // 餐桌类型修改
    Observable<BaseResponse<Object>> seatTypeUpdate(CateringSeatTypeAddVo seatTypeAddVo);

    // 餐桌类型分页
    Observable<BaseResponse<BasePageResponse<CateringSeatTypePageEntity>>> seatTypePage(CateringSeatTypePageVo seatTypePageVo);

    // 餐桌类型删除
    Observable<BaseResponse<Object>> seatTypeDel(Integer seatTypeId);


    /** -------------订单管理 */

    // 订单分页
    Observable<BaseResponse<BasePageResponse<CateringOrderPageEntity>>> orderPage(CateringOrderPageVo orderPageVo);

    // 订单修改
    Observable<BaseResponse<Boolean>> orderUpdate(CateringOrderUpdateVo orderUpdateVo);

    /**
     * Fetches one order by its outTradeNo string and returns a single entity rather than a page.
     */
    Observable<BaseResponse<CateringOrderDetailsEntity>> orderDetails(String outTradeNo);


    /** -------------配置管理 */

    // 配置分页
    Observable<BaseResponse<BasePageResponse<CateringConfigPageEntity>>> configPage(CateringSeatSizePageVo configPageVo);

    /**
     * Sends the config change as a CateringConfigUpdateVo and, unlike orderUpdate, types the
     * result as Object.
     */
    Observable<BaseResponse<Object>> configUpdate(CateringConfigUpdateVo configUpdateVo);
}
