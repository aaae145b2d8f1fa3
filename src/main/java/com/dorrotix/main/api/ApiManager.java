/*
 * Holds one shared OkHttpClient and hands out lazily created Retrofit service interfaces, each
 * bound to a gateway base path with RxJava call adapters and Gson conversion. Every request passes
 * through the header interceptor. It copies the static header map, which holds the login token set
 * in getInstence, onto the request, and stores the name=value part of the response's first
 * Set-Cookie header in Constants.session. Cookies live in RetrofitClient.cookieStore under a lock
 * on RetrofitClient.class, and every request loads the list stored under the gateway root. Each
 * call to getInstence re-syncs the token header from Constants.token.
 */
package com.dorrotix.main.api;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.base.utils.ServerRedirect;
import com.dorrotix.main.http.LogTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static ApiManager apiManager;
    private static Map<String, String> headersParams;
    /**
     * Routes OkHttp log lines to LogTools under the tag "Http"; its level is set in getInstence.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogTools.i("Http", message);
        }
    });
    /**
     * Replaces all headers of the outgoing request with those built from headersParams, so any
     * header set earlier on the request is dropped. If getInstence has not yet run, the map is
     * null and the request goes out with no headers.
     */
    private static final Interceptor HEADERS_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .headers(buildHeaders(getHeadersParams()))
                    .build();
            Response originalResponse = chain.proceed(request);
            return applySession(originalResponse);
        }
    };
    /**
     * Added as a network interceptor, so it logs the status code of each network response,
     * including redirect hops OkHttp follows, not only the final one.
     */
    private static final Interceptor statusLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if(response!=null){
                LogTools.i("code",String.valueOf(response.code()));
            }
            return response;
        }
    };
    /**
     * Application interceptors run in the order added: headers first, then logging sees the
     * request with those headers, then ServerRedirect. The status logger runs later, at the
     * network level.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(statusLogInterceptor)
            .addInterceptor(HEADERS_INTERCEPTOR)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(new ServerRedirect())
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15,TimeUnit.SECONDS)
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url,   List<Cookie> cookies) {
                    // Both cookie callbacks lock on RetrofitClient.class and create the store
                    // lazily, since either may be the first to touch it.
                    synchronized (RetrofitClient.class) {
                        if(RetrofitClient.cookieStore == null){
                            RetrofitClient.cookieStore = new HashMap<HttpUrl, List<Cookie>>();
                        }
                        // Keyed by the full response URL; loadForRequest below never reads these
                        // per-URL entries.
                        RetrofitClient.cookieStore.put(url, cookies);//存入cookie
                        // Storing a copy under the gateway root is what loadForRequest reads. Each
                        // response's cookies replace those of the same name in that shared list.
                        HttpUrl gateway = HttpUrl.parse("https://m.store.example/gateway/");
                        RetrofitClient.cookieStore.put(gateway, RetrofitClient.mergeCookies(RetrofitClient.cookieStore.get(gateway), cookies));//存入server cookie
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies;
                    synchronized (RetrofitClient.class) {
                        if(RetrofitClient.cookieStore == null){
                            RetrofitClient.cookieStore = new HashMap<HttpUrl, List<Cookie>>();
                        }
                        // The request URL is ignored: every request, whatever its host or path,
                        // receives the merged gateway cookie list.
                        cookies = RetrofitClient.cookieStore.get(HttpUrl.parse("https://m.store.example/gateway/"));
                    }
                    // Returns an empty list rather than null when nothing is stored, which
                    // CookieJar requires.
                    return cookies != null ? cookies : new ArrayList<Cookie>();
                }
            }).build();
    /**
     * One lock shared by all service getters to guard their lazy creation.
     */
    private final Object monitor = new Object();

    private AppApi appApi;
    private PlatformMarketingApi platformMarketingApi;
    private CloudAccountApi cloudAccountApi;
    private PlatformAccountApi platformAccountApi;
    private PlatformGoodsApi platformGoodsApi;
    private PlatformApi platformApi;
    private StockApi stockApi;
    private StoreApi storeApi;
    private PreApi preApi;
    private LiveApi liveApi;
    private TaskApi taskApi;

    /**
     * Returns the live shared map, not a copy; it is null until getInstence first runs.
     */
    public static Map getHeadersParams() {
        return headersParams;
    }

    public static Headers buildHeaders(Map<String, String> headerMaps) {
        return setHeaders(headerMaps);
    }

    public static Response applySession(Response proceed) {
        return setSession(proceed);
    }

    /**
     * The first call creates the header map and the singleton. Every call, first or later, then
     * updates the token header and logging level before returning the same instance.
     */
    public static ApiManager getInstence(){
        if(apiManager == null) {
            synchronized (ApiManager.class) {
                headersParams = new ConcurrentHashMap<>();
                apiManager = new ApiManager();
            }
        }
        // A null or empty token removes any earlier token entry from the map.
        if(Constants.token!=null && !"".equals(Constants.token)) {
            headersParams.put("token", Constants.token);
        } else {
            headersParams.remove("token");
        }
        // 只记录请求行和响应码, 不把 token 与 cookie 写进日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return  apiManager;
    }

    /**
     * A null map yields an empty header set; otherwise each map entry becomes one header.
     */
    private static Headers setHeaders(  Map<String, String> headerMaps) {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headerMaps != null) {
            for (String key : headerMaps.keySet()) {
                headerBuilder.add(key, headerMaps.get(key));
            }
        }

        return headerBuilder.build();
    }

    private static Response setSession(Response proceed) {
        // Only the first Set-Cookie header is used, cut at its first ';'. For "SID=abc; Path=/"
        // the session becomes "SID=abc", and a value with no ';' is stored whole. Responses
        // without Set-Cookie leave the previous session unchanged.
        List<String> headers = proceed.headers().values("Set-Cookie");
        if(headers.size()!=0){
            String cookie = headers.get(0);
            int end = cookie.indexOf(";");
            Constants.session = end >= 0 ? cookie.substring(0, end) : cookie;
        }
        return proceed;
    }

    /**
     * Created on the first call and cached. All services share the same client, so headers,
     * cookies and timeouts apply to every one of them.
     */
    public AppApi getAppApiService(){
        if(appApi==null){
            synchronized (monitor){
                // Base URLs end in '/', which Retrofit requires so that relative endpoint paths
                // resolve beneath them.
                appApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/app-api/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(AppApi.class);
            }
        }
        return appApi;
    }

    public PlatformMarketingApi getPlatformMarketingApiService(){
        if(platformMarketingApi==null){
            synchronized (monitor){
                // Several services use the same store-platform path, but each still builds its own
                // Retrofit instance.
                platformMarketingApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-platform/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PlatformMarketingApi.class);
            }
        }
        return platformMarketingApi;
    }

    public CloudAccountApi getCloudAccountApiService(){
        if(cloudAccountApi==null){
            synchronized (monitor){
                cloudAccountApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-platform/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(CloudAccountApi.class);
            }
        }
        return cloudAccountApi;
    }

    public PlatformAccountApi getPlatformAccountApiService(){
        if(platformAccountApi==null){
            synchronized (monitor){
                platformAccountApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-platform/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PlatformAccountApi.class);
            }
        }
        return platformAccountApi;
    }

    public PlatformApi getPlatformApiService(){
        if(platformApi==null){
            synchronized (monitor){
                platformApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-platform/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PlatformApi.class);
            }
        }
        return platformApi;
    }

    public PlatformGoodsApi getPlatformGoodsApiService(){
        if(platformGoodsApi==null){
            synchronized (monitor){
                platformGoodsApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-platform/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PlatformGoodsApi.class);
            }
        }
        return platformGoodsApi;
    }

    public StockApi getPlatformStockApiService(){
        if(stockApi==null){
            synchronized (monitor){
                // The stock, store and pre services all use the store-api path.
                stockApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-api/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(StockApi.class);
            }
        }
        return stockApi;
    }

    public StoreApi getStoreApiService(){
        if(storeApi==null){
            synchronized (monitor){
                storeApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-api/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(StoreApi.class);
            }
        }
        return storeApi;
    }

    public PreApi getStorePreApiService(){
        if(preApi==null){
            synchronized (monitor){
                preApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/store-api/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PreApi.class);
            }
        }
        return preApi;
    }

    public LiveApi getLiveApiService(){
        if(liveApi==null){
            synchronized (monitor){
                // Uses the gateway root itself, so LiveApi paths are resolved directly beneath it.
                liveApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(LiveApi.class);
            }
        }
        return liveApi;
    }

    public TaskApi getTaskApiService(){
        if(taskApi==null){
            synchronized (monitor){
                // Uses the task-api path under the gateway.
                taskApi = new Retrofit.Builder()
                        .baseUrl("https://m.store.example/gateway/task-api/")
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(TaskApi.class);
            }
        }
        return taskApi;
    }
}
