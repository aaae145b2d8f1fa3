/*
 * Implements HttpDataSource by calling the matching VideoApiService method with the same arguments
 * and returning its Observable as is. Only one instance is kept at a time through getInstance, and
 * it holds the service it was first given.
 */
package com.dorrotix.video.data.source.http;

import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.entity.goods.GoodsPageVo;
import com.dorrotix.base.entity.goods.GoodsTypeListEntity;
import com.dorrotix.video.data.source.HttpDataSource;
import com.dorrotix.video.data.source.http.service.VideoApiService;
import com.dorrotix.video.entity.video.VideoAddVo;
import com.dorrotix.video.entity.video.VideoDetailsEntity;
import com.dorrotix.video.entity.video.VideoPageEntity;
import com.dorrotix.video.entity.video.VideoPageVo;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {
    // 用于Service层调用ApiService的方法
    private VideoApiService apiService;
    // 单例
    private volatile static HttpDataSourceImpl INSTANCE = null;

    // 私有化构造器
    private HttpDataSourceImpl(VideoApiService apiService) {
        // Only the service passed to the call that creates the singleton is ever stored.
        this.apiService = apiService;
    }

    // 外部获得构造器
    public static HttpDataSourceImpl getInstance(VideoApiService apiService) {
        // Double-checked locking on the class. The volatile INSTANCE lets the first check run
        // without the lock, and the second check inside the lock stops two threads that both saw
        // null from each building an instance.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After clearing, the next getInstance stores the service it is passed. A VideoRepository
     * built earlier still holds the old instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNo, Integer pageSize, GoodsPageVo goodsPageVo) {
        // No checks or defaults are applied here, so a null pageNo or pageSize reaches the service
        // as given.
        return apiService.goodsPage(pageNo, pageSize, goodsPageVo);
    }

    @Override
    public Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long parentId, String shopId) {
        return apiService.goodsTypeList(parentId, shopId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoAdd(VideoAddVo videoVo) {
        return apiService.videoAdd(videoVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoDel(String videoId) {
        return apiService.videoDel(videoId);
    }

    @Override
    public Observable<BaseResponse<VideoDetailsEntity>> videoDetails(String videoId) {
        return apiService.videoDetails(videoId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<VideoPageEntity>>> videoPage(Integer pageNo, Integer pageSize, VideoPageVo videoPageVo) {
        return apiService.videoPage(pageNo, pageSize, videoPageVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoUpdate(VideoAddVo videoVo) {
        return apiService.videoUpdate(videoVo);
    }
}
