package com.dorrotix.base.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * When the system property platform.server (e.g. "http://127.0.0.1:8080") is set, sends each
 * request to that server instead of its own host, keeping method, path, query, headers and body.
 * Unset, requests go out untouched.
 */
public class ServerRedirect implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String server = System.getProperty("platform.server");
        if (server == null || server.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl to = HttpUrl.get(server);
        HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
