/*
 * Sends GET and JSON POST requests through one shared OkHttp client and hands the results to a
 * BaseCallBack on the main thread. newRequest adds the session cookie and token headers, and
 * deliveryResponse enqueues the call, parses a 2xx body with Gson into the callback's mType, and
 * posts onStart, onFinish and then one of onSuccess, onError or onFailure. OkHttpLogoutManager
 * reuses newRequest and deliveryResponse with its own client.
 */
package com.dorrotix.main.http;

import android.os.Handler;
import android.os.Looper;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.ServerRedirect;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp client for the store platform's hand-built URLs, in the form of OkHttpManager: the
 * session cookie and token go as headers, and results arrive on the main looper as onStart,
 * onFinish, then one of onSuccess, onError or onFailure.
 */
public class OkHttpStoreManager {

    /**
     * Sent as the Content-Type of every POST body; the charset tells OkHttp to encode the JSON
     * string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Bound to the main looper, so every callback method runs on the UI thread, whichever thread
     * the request finished on.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static final Gson mGson = new Gson();
    /**
     * Built once by getClient and shared by all get and postJson calls.
     */
    private static OkHttpClient client;

    /**
     * synchronized so that two threads asking at once still get the same single client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogTools.i("OkHttpStoreManager", message);
                }
            });
            // BASIC logs only the request line and the response code, size and time, not headers
            // or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Logging is added first, so it wraps ServerRedirect and logs each request as it is
            // before ServerRedirect runs; a call fails after 10 s when connecting or writing, or
            // 15 s when reading.
            client = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new ServerRedirect())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static <T> void get(String url, BaseCallBack<T> callBack) {
        deliveryResponse(getClient(), newRequest(url).build(), callBack);
    }

    public static void postJson(String url, Map<String, Object> params, BaseCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // Entries go into the JSON object in the map's iteration order; a params of null throws
        // here before any request is made.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // An entry that JSONObject rejects, such as a NaN or infinite number, is left out,
                // and the request is still sent with the other entries.
                e.printStackTrace();
            }
        }
        // The JSON text is built from the map and sent as the POST body.
        Request request = newRequest(url).post(RequestBody.create(JSON, jsonObject.toString())).build();
        deliveryResponse(getClient(), request, callBack);
    }

    /**
     * urlParams go in the query string, params in the JSON body.
     */
    public static void postJson(String url, Map<String, Object> urlParams, Map<String, Object> params, BaseCallBack callBack) {
        // The query string is built first, then the request goes through the body-only postJson.
        postJson(getUrlParamsByMap(url, urlParams), params, callBack);
    }

    /**
     * {page=1, size=20} gives url?page=1&size=20; keys and values are percent-encoded (UTF-8).
     */
    public static String getUrlParamsByMap(String url, Map<String, Object> params) {
        // With null the url is returned unchanged, while an empty map still gives url plus a lone
        // "?".
        if (params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                // The & goes in front of every entry except the first; URLEncoder turns a space
                // into +, so {q="a b"} gives q=a+b, and a null value becomes the text null.
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on Java, so this exception is not expected; it is
                // rethrown unchecked to keep the method signature plain.
                throw new IllegalStateException(e);
            }
        }
        // The query is added after a "?", so the url passed in should not carry a query string
        // already.
        return url + "?" + sb;
    }

    static Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null or empty session sends no cookie header at all, not an empty one.
        if (Constants.session != null && !"".equals(Constants.session)) {
            builder.header("cookie", Constants.session);
        }
        // The token header follows the same rule: it is added only when the token is set and not
        // empty.
        if (Constants.token != null && !"".equals(Constants.token)) {
            builder.header("token", Constants.token);
        }
        return builder;
    }

    /**
     * A 2xx body is parsed into the callback's model type (or kept as text for String) off the
     * main thread; any other status goes to onError with its code.
     */
    static void deliveryResponse(OkHttpClient client, Request request, final BaseCallBack callBack) {
        // onStart is posted before the call is enqueued, and the main handler runs its posts in
        // order, so onStart always runs before onFinish and the result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        // enqueue runs the call on OkHttp's own threads, so this method returns at once.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish();
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // isSuccessful is true only for codes 200 through 299; any other code skips
                // parsing and ends in onError with that code.
                final boolean successful = response.isSuccessful();
                Object result = null;
                if (successful) {
                    try {
                        // The body is read here on OkHttp's thread, so the main thread never
                        // blocks on it.
                        String body = response.body().string();
                        // A callback created without a type argument has a null mType and gets the
                        // raw text, as does String; otherwise Gson parses into the model, and an
                        // empty body gives null.
                        result = callBack.mType == null || callBack.mType == String.class
                                ? body : mGson.fromJson(body, callBack.mType);
                    } catch (RuntimeException e) {
                        response.close();
                        onFailure(call, new IOException(e));
                        return;
                    }
                }
                // Closing the response frees its connection; it runs for both success and error
                // codes.
                response.close();
                // Copied into a final local so the Runnable can read it.
                final Object data = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish();
                        if (successful) {
                            // data is typed as Object and passed to a raw callback, so a mismatch
                            // between mType and the callback's parameter only shows up when
                            // onSuccess runs.
                            callBack.onSuccess(data);
                        } else {
                            callBack.onError(code);
                        }
                    }
                });
            }
        });
    }
}
