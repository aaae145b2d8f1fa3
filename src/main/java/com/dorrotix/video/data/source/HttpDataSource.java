/*
 * Declares the video module's remote operations, each returning an RxJava Observable of a
 * BaseResponse wrapper. VideoRepository implements it by forwarding to HttpDataSourceImpl, which
 * forwards in turn to the Retrofit VideoApiService with the same signatures.
 */
package com.dorrotix.video.data.source;

import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.entity.goods.GoodsPageVo;
import com.dorrotix.base.entity.goods.GoodsTypeListEntity;
import com.dorrotix.video.entity.video.VideoAddVo;
import com.dorrotix.video.entity.video.VideoDetailsEntity;
import com.dorrotix.video.entity.video.VideoPageEntity;
import com.dorrotix.video.entity.video.VideoPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Paged queries take the page number and size separately from the filter object, matching how
 * VideoApiService sends them as query parameters beside a request body. Any method added here must
 * also be implemented in both VideoRepository and HttpDataSourceImpl.
 */
public interface HttpDataSource {


    /**
     * 新增直播视频
     */
    Observable<BaseResponse<Boolean>> videoAdd(VideoAddVo videoVo);


    /**
     * 删除直播视频
     */
    Observable<BaseResponse<Boolean>> videoDel(String videoId);

    /**
     * 直播视频详情
     */
    Observable<BaseResponse<VideoDetailsEntity>> videoDetails(String videoId);

    /**
     * 分页查询直播视频
     */
    Observable<BaseResponse<BasePageResponse<VideoPageEntity>>> videoPage(Integer pageNo, Integer pageSize, VideoPageVo videoPageVo);

    /**
     * 更新直播视频
     */
    Observable<BaseResponse<Boolean>> videoUpdate(VideoAddVo videoVo);


    /**
     * 分页查询商品
     */
    Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNo, Integer pageSize, GoodsPageVo goodsPageVo);

    /**
     * 查询商品分类
     */
    Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long parentId, String shopId);
}
