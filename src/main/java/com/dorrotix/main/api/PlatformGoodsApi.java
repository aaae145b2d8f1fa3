/*
 * Declares the Retrofit endpoints for goods. These cover consignment goods taken from suppliers;
 * the shop's own goods with their specs, categories and service types; and a separate dragonChain
 * group for surprise goods. Each returns an RxJava 1 Observable. The consignment calls pass
 * everything through a single @QueryMap, including the DELETE, so their arguments travel in the
 * URL rather than in a body. GoodsCreateVo is the body for both goodsUpdate and
 * surpriseGoodsAddStock, while goodsCreate posts a plain map.
 */
package com.dorrotix.main.api;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.model.distribution.DisGoodsAddModel;
import com.dorrotix.main.model.distribution.DisGoodsDelModel;
import com.dorrotix.main.model.distribution.DisGoodsListModel;
import com.dorrotix.main.model.distribution.DisGoodsListSupplyModel;
import com.dorrotix.main.model.goods.GoodsCreateModel;
import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsListVo;
import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsSpecCreateModel;
import com.dorrotix.main.model.goods.GoodsSpecDeleteModel;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.model.goods.GoodsSpecUpdateModel;
import com.dorrotix.main.model.goods.GoodsUpdateModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddStockModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddVo;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDelModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDetailsModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageVo;
import com.dorrotix.main.model.goods.type.GoodsTypeCreateModel;
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;
import com.dorrotix.main.model.goods.type.GoodsTypeUpdateModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PlatformGoodsApi {

    /**
     * 获取平台商品列表
     */
    @POST("goods/findGoodsDisPageApi")
    Observable<DisGoodsListSupplyModel> disGoodsListSupply(@QueryMap Map<String, Object> params);

    /**
     * 将供货商商品加入到我的商品列表
     */
    @POST("goods/createGoodsDisApi")
    Observable<DisGoodsAddModel> disGoodsAdd(@QueryMap Map<String, Object> params);

    /**
     * 获取代销列表
     */
    @POST("goods/findGoodsDisPage")
    Observable<DisGoodsListModel> disGoodsList(@QueryMap Map<String, Object> params);

    /**
     * 删除代销商品
     */
    @DELETE("goods/deleteMyGoodsDisApi")
    Observable<DisGoodsDelModel> disGoodsDel(@QueryMap Map<String, Object> params);

    //-----------------------

    /**
     * 商品分页列表
     */
    @POST("goods/findGoodsPageApi")
    Observable<GoodsListModel> goodsList(@QueryMap Map<String, Object> params, @Body GoodsListVo vo);

    /**
     * 商品详情
     */
    @GET("goods/findGoodsInfoApi")
    Observable<GoodsDetailsModel> goodsDetails(@Query("goodsNo") String goodsNo);

    /**
     * 创建商品
     */
    @POST("goods/createGoodsApi")
    Observable<GoodsCreateModel> goodsCreate(@Body Map<String, Object> vo);

    /**
     * 商品更新
     */
    @PUT("goods/updateGoodsApi")
    Observable<GoodsUpdateModel> goodsUpdate(@Body GoodsCreateVo vo);

    /**
     * 商品上架/下架
     */
    @PUT("goods/updateGoodsBatchApi")
    Observable<GoodsShelfModel> goodsShelf(@Body Map<String, Object> vo);

    /**
     * 商品删除
     */
    @DELETE("goods/deleteGoodsApi")
    Observable<GoodsDeleteModel> goodsDelete(@Query("goodsNo") String goodsNo);

    //----------------------------

    /**
     * 获取所有商品规格列表
     */
    @GET("goodsSpec/findGoodsSpecListApi")
    Observable<GoodsSpecListModel> goodsSpecList(@Query("goodsNo") String goodsNo);

    /**
     * 创建商品规格
     */
    @POST("goodsSpec/createGoodsSpecApi")
    Observable<GoodsSpecCreateModel> goodsSpecCreate(@Body Map<String, Object> vo);

    /**
     * 更新商品规格
     */
    @PUT("goodsSpec/updateGoodsSpecApi")
    Observable<GoodsSpecUpdateModel> goodsSpecUpdate(@Body Map<String, Object> vo);

    /**
     * 删除商品规格
     */
    @DELETE("goodsSpec/deleteGoodsSpecApi")
    Observable<GoodsSpecDeleteModel> goodsSpecDelete(@Query("goodsSpecId") Integer goodsSpecId);

    //----------------------------

    /**
     * 获取所有商品服务类型
     */
    @POST("goodsPlatformType/findGoodsPlatformTypeListApi")
    Observable<GoodsPlatformTypeListModel> goodsPlatformTypeList(@Body Map<String, Object> vo);

    /**
     * 获取所有商品分类
     */
    @GET("goodsType/findGoodsTypeListApi")
    Observable<GoodsTypeListModel> goodsTypeList(@QueryMap Map<String, Object> params);

    /**
     * 创建商品分类
     */
    @POST("goodsType/createGoodsTypeApi")
    Observable<GoodsTypeCreateModel> goodsTypeCreate(@Body Map<String, Object> vo);

    /**
     * 更新商品分类
     */
    @PUT("goodsType/updateGoodsTypeApi")
    Observable<GoodsTypeUpdateModel> goodsTypeUpdate(@Body Map<String, Object> vo);

    /**
     * 删除商品分类
     */
    @DELETE("goodsType/deleteGoodsTypeApi")
    Observable<GoodsTypeDeleteModel> goodsTypeDelete(@Query("goodsTypeId") Integer goodsTypeId);

    //----------------------------

    @POST("dragonChain/findGoodsPageApi")
    Observable<SurpriseGoodsPageModel> surpriseGoodsPage(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Body SurpriseGoodsPageVo vo);

    /**
     * A POST with no body content: the shop and goods identifiers both travel as query parameters,
     * and a null one is omitted from the URL.
     */
    @POST("dragonChain/deleteGoodsByShop")
    Observable<SurpriseGoodsDelModel> surpriseGoodsDel(@Query("shopId") String shopId, @Query("goodsNo") String goodsNo);

    /**
     * Details are fetched with a POST, unlike the GET used by goods/findGoodsInfoApi, with goodsNo
     * in the query string.
     */
    @POST("dragonChain/findGoodsInfoApi")
    Observable<SurpriseGoodsDetailsModel> surpriseGoodsDetails(@Query("goodsNo") String goodsNo);

    /**
     * Takes the typed SurpriseGoodsAddVo, unlike the map-based goodsCreate.
     */
    @POST("dragonChain/createGoodsByShop")
    Observable<SurpriseGoodsAddModel> surpriseGoodsAdd(@Body SurpriseGoodsAddVo vo);

    /**
     * Reuses GoodsCreateVo, the same body type as goodsUpdate, so a change to that class affects
     * both requests.
     */
    @POST("dragonChain/updateGoodsStockByShop")
    Observable<SurpriseGoodsAddStockModel> surpriseGoodsAddStock(@Body GoodsCreateVo vo);

}
