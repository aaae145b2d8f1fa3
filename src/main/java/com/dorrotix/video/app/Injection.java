/*
 * Wires the video repository: it builds Retrofit proxies for the shared API and the video API from
 * the single RetrofitClient, wraps each in its data-source singleton and passes both to
 * VideoRepository.
 */
package com.dorrotix.video.app;

import com.dorrotix.base.source.http.BaseHttpDataSourceImpl;
import com.dorrotix.base.source.http.service.PublicApiService;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.video.data.VideoRepository;
import com.dorrotix.video.data.source.http.HttpDataSourceImpl;
import com.dorrotix.video.data.source.http.service.VideoApiService;

public class Injection {

    public static VideoRepository provideDemoRepository() {
        PublicApiService baseApiService = RetrofitClient.getInstance().create(PublicApiService.class);
        VideoApiService httpApiService = RetrofitClient.getInstance().create(VideoApiService.class);
        // The repository and both data sources are singletons, so only the services from the first
        // call are kept. Later calls get back that same repository.
        return VideoRepository.getInstance(
                BaseHttpDataSourceImpl.getInstance(baseApiService),
                HttpDataSourceImpl.getInstance(httpApiService)
        );
    }
}
