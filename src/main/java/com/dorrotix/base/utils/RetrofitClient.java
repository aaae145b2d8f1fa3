/*
 * Builds one lazily created Retrofit instance over an OkHttp client that has the ServerRedirect
 * interceptor, fixed timeouts, Gson conversion and RxJava 2 call adapters. Cookies from each
 * response are stored under that response's URL and are also merged into the list kept under the
 * parsed BASE_URL. Every request, whatever its URL, sends only that merged list. Both cookie
 * callbacks lock on the class object while they touch the shared map.
 */
package com.dorrotix.base.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (RxJava 2) of the modules. Its cookies live in cookieStore, which the main app's
 * clients share: every request carries the list stored under the gateway root.
 */
public class RetrofitClient {

    public static final String BASE_URL = "https://m.store.example/gateway/";

    /**
     * Public and reassignable, which is why the cookie callbacks check it for null; its keys are
     * full response URLs plus the parsed BASE_URL.
     */
    public static Map<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

    private static RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        // Connecting and writing may take up to 10 seconds each and reading up to 15, before
        // OkHttp fails the call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerRedirect())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        synchronized (RetrofitClient.class) {
                            if (cookieStore == null) {
                                cookieStore = new HashMap<>();
                            }
                            // The per-URL entry is replaced whole by the latest response's
                            // cookies; only the BASE_URL entry accumulates.
                            cookieStore.put(url, cookies);
                            HttpUrl base = HttpUrl.parse(BASE_URL);
                            // The merge keeps earlier cookies and swaps in the ones the server
                            // re-sent. For example, old [a, b] and fresh [b'] give [a, b'].
                            cookieStore.put(base, mergeCookies(cookieStore.get(base), cookies));
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies;
                        synchronized (RetrofitClient.class) {
                            // Only the BASE_URL entry is consulted, so the request's own URL does
                            // not affect which cookies are sent.
                            cookies = cookieStore == null ? null : cookieStore.get(HttpUrl.parse(BASE_URL));
                        }
                        // Returns an empty list instead of null when nothing has been stored yet.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized, so concurrent first calls build a single client and every later call returns
     * that same instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Every service proxy made here shares this client, its interceptor and its cookie jar.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Fresh cookies win. An old cookie is dropped when a fresh one has the same name, domain and
     * path, the surviving old cookies keep their order, and all fresh ones follow. old may be
     * null, but fresh must not be, since it is iterated and added.
     */
    public static List<Cookie> mergeCookies(List<Cookie> old, List<Cookie> fresh) {
        List<Cookie> merged = new ArrayList<>();
        if (old != null) {
            for (Cookie c : old) {
                boolean replaced = false;
                for (Cookie n : fresh) {
                    if (n.name().equals(c.name()) && n.domain().equals(c.domain())
                            && n.path().equals(c.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    merged.add(c);
                }
            }
        }
        merged.addAll(fresh);
        return merged;
    }
}
