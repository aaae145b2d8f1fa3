/*
 * Sends a GET through its own OkHttp client whose cookie jar offers the cookies held in
 * RetrofitClient.cookieStore for RetrofitClient.BASE_URL. The response is delivered with
 * OkHttpStoreManager's request builder and callback flow.
 */
package com.dorrotix.main.http;

import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.base.utils.ServerRedirect;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Sends the logout request with the session cookies the Retrofit clients keep in
 * RetrofitClient.cookieStore, so the server ends that session.
 */
public class OkHttpLogoutManager {

    /**
     * Built on the first call to get and reused after that; get is synchronized so that concurrent
     * first calls don't build two clients.
     */
    private static OkHttpClient client;

    public static synchronized void get(String url, BaseCallBack callBack) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new ServerRedirect())
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies;
                            // Reads the shared store while holding the RetrofitClient class lock.
                            synchronized (RetrofitClient.class) {
                                // The lookup is always by BASE_URL, not by the request's url, so
                                // the cookies kept for the base host go with every request this
                                // client sends.
                                cookies = RetrofitClient.cookieStore == null ? null
                                        : RetrofitClient.cookieStore.get(HttpUrl.parse(RetrofitClient.BASE_URL));
                            }
                            // An empty list stands in for a missing store or host entry, since
                            // OkHttp expects a list here and not null.
                            return cookies != null ? cookies : new ArrayList<Cookie>();
                        }
                    })
                    .build();
        }
        // newRequest also adds the session cookie and token headers, and deliveryResponse posts
        // onStart, onFinish and the result to the main looper.
        OkHttpStoreManager.deliveryResponse(client, OkHttpStoreManager.newRequest(url).build(), callBack);
    }
}
