/*
 * Single entry point for this module's network data; AppViewModelFactory obtains it through
 * Injection. It implements both the video data-source interface and the shared base one, and adds
 * no logic of its own. Video and goods calls go to mHttpDataSource, while image upload and message
 * sending go to baseHttpDataSource. Each method returns the source's Observable untouched, so
 * threading, subscription and error handling are left to the caller.
 */
package com.dorrotix.video.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dorrotix.base.entity.ImageUploadEntity;
import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.entity.goods.GoodsPageVo;
import com.dorrotix.base.entity.goods.GoodsTypeListEntity;
import com.dorrotix.base.entity.sms.SendMessageVo;
import com.dorrotix.base.source.BaseHttpDataSource;
import com.dorrotix.video.data.source.HttpDataSource;
import com.dorrotix.video.entity.video.VideoAddVo;
import com.dorrotix.video.entity.video.VideoDetailsEntity;
import com.dorrotix.video.entity.video.VideoPageEntity;
import com.dorrotix.video.entity.video.VideoPageVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

public class VideoRepository extends BaseModel implements HttpDataSource, BaseHttpDataSource {

    /**
     * Volatile so that the unlocked null check in getInstance never sees a partly constructed
     * repository.
     */
    private volatile static VideoRepository INSTANCE = null;

    /**
     * Receives every video and goods request.
     */
    private final HttpDataSource mHttpDataSource;

    /**
     * Receives the shared image-upload and message-sending requests.
     */
    private final BaseHttpDataSource baseHttpDataSource;


    // 第一步：私有化构造函数
    private VideoRepository(@NonNull BaseHttpDataSource baseHttpDataSource,
                            @NonNull HttpDataSource httpDataSource) {
        this.baseHttpDataSource = baseHttpDataSource;
        mHttpDataSource = httpDataSource;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // Clearing the field lets the next getInstance build a repository with new sources, for
        // example in tests. Objects that already hold the old repository keep using it.
        INSTANCE = null;
    }

    // 第二步：提供一个获取VideoRepository实例的方法
    public static VideoRepository getInstance(BaseHttpDataSource baseHttpDataSource,
                                              HttpDataSource httpDataSource) {
        // Only the data sources from the first call are stored; once INSTANCE is set, the
        // arguments are ignored until destroyInstance clears it.
        if (INSTANCE == null) {
            synchronized (VideoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoRepository(baseHttpDataSource, httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<GoodsPageEntity>>> goodsPage(Integer pageNo, Integer pageSize, GoodsPageVo goodsPageVo) {
        return mHttpDataSource.goodsPage(pageNo, pageSize, goodsPageVo);
    }

    @Override
    public Observable<BaseResponse<GoodsTypeListEntity>> goodsTypeList(Long parentId, String shopId) {
        return mHttpDataSource.goodsTypeList(parentId, shopId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoAdd(VideoAddVo videoVo) {
        return mHttpDataSource.videoAdd(videoVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoDel(String videoId) {
        return mHttpDataSource.videoDel(videoId);
    }

    @Override
    public Observable<BaseResponse<VideoDetailsEntity>> videoDetails(String videoId) {
        return mHttpDataSource.videoDetails(videoId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponse<VideoPageEntity>>> videoPage(Integer pageNo, Integer pageSize, VideoPageVo videoPageVo) {
        return mHttpDataSource.videoPage(pageNo, pageSize, videoPageVo);
    }

    @Override
    public Observable<BaseResponse<Boolean>> videoUpdate(VideoAddVo videoVo) {
        return mHttpDataSource.videoUpdate(videoVo);
    }

    /**
     * Goes to the base source because imageUpload and sendMessage come from BaseHttpDataSource and
     * are not declared on HttpDataSource.
     */
    @Override
    public Observable<BaseResponse<ImageUploadEntity>> imageUpload(Map<String, String> headers, File file) {
        return baseHttpDataSource.imageUpload(headers, file);
    }

    @Override
    public Observable<BaseResponse<Object>> sendMessage(String apiCode, SendMessageVo sendMessageVo) {
        return baseHttpDataSource.sendMessage(apiCode, sendMessageVo);
    }
}
