/*
 * Sends HTTP GET, PUT and POST requests (form-encoded, JSON object, JSON array or multipart with
 * files) through one shared OkHttp client and reports each result on the Android main thread.
 * Every public static entry point first calls getmInstance, which creates the singleton on first
 * use and rewrites the shared header map from Constants. A builder then turns the arguments into a
 * Request carrying those headers. deliveryResponse enqueues it and, from OkHttp's worker thread,
 * posts start, finish and then the result through mHnadler. Cookies are kept in RetrofitClient's
 * cookie store under one gateway key and sent back only where they match the request URL.
 */
package com.dorrotix.main.http;

import android.os.Handler;
import android.os.Looper;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.RetrofitClient;
import com.dorrotix.base.utils.ServerRedirect;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpManager {

  private static OkHttpManager mInstance;
  private Handler mHnadler;
  private Gson mGson;
  /**
   * Form bodies default to GBK: buildPostRequest and buildPutRequest read this charset both for
   * percent-encoding and for the Content-Type header, so changing it changes both.
   */
  private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
  private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
  /**
   * Public and static, assigned by the constructor; getmInstance runs the constructor only once,
   * so every request from this class goes through this one client.
   */
  public static OkHttpClient client;
  /**
   * These headers are shared by all requests. getmInstance refreshes them, so a session or token
   * that later becomes empty is no longer sent.
   */
  private static Map<String, String> headersParams;
  /**
   * Logs through LogTools under the tag "OkHttpManager"; the constructor sets level BASIC, which
   * logs request and response lines but not headers or bodies.
   */
  private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
    @Override public void log(String message) {
      LogTools.i("OkHttpManager", message);
    }
  });

  private OkHttpManager() {
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Bound to the main looper, so each onSend* method runs its callback on the UI thread,
    // whichever thread posts it.
    mHnadler = new Handler(Looper.getMainLooper());
    mGson = new Gson();
    // Static but created here, so the map exists once getmInstance has run; every builder reaches
    // it through an instance, which guarantees that order.
    headersParams = new HashMap<>();
    // Interceptors run in the order added, so the logger sees each request before ServerRedirect
    // does and sees the response after it.
    client = new OkHttpClient.Builder()
            .sslSocketFactory(createSSLSocketFactory())
            .addInterceptor(loggingInterceptor)
            .addInterceptor(new ServerRedirect())
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .cookieJar(new CookieJar() {
              @Override
              public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Both cookie callbacks lock RetrofitClient.class around the static cookieStore,
                // which is created lazily here, so a save and a load on different OkHttp threads
                // don't interleave.
                synchronized (RetrofitClient.class) {
                  if (RetrofitClient.cookieStore == null) {
                    RetrofitClient.cookieStore = new HashMap<>();
                  }
                  RetrofitClient.cookieStore.put(url, cookies);
                  // Besides the per-URL entry, every response's cookies are merged by
                  // RetrofitClient.mergeCookies into one list under the fixed gateway key;
                  // loadForRequest reads only that list, so this jar never consults the per-URL
                  // entries.
                  HttpUrl gateway = HttpUrl.parse("https://m.example/gateway/");
                  RetrofitClient.cookieStore.put(gateway, RetrofitClient.mergeCookies(RetrofitClient.cookieStore.get(gateway), cookies));
                }
              }

              @Override
              public List<Cookie> loadForRequest(HttpUrl url) {
                // Of the gateway list, only the cookies that match the request's host and path
                // are sent, so a cookie saved from one server never goes to another.
                List<Cookie> cookies = new ArrayList<>();
                synchronized (RetrofitClient.class) {
                  // Until some response has saved cookies the store is null, and the request goes
                  // out with an empty cookie list.
                  List<Cookie> saved = RetrofitClient.cookieStore == null ? null
                          : RetrofitClient.cookieStore.get(HttpUrl.parse("https://m.example/gateway/"));
                  if (saved != null) {
                    for (Cookie cookie : saved) {
                      if (cookie.matches(url)) {
                        cookies.add(cookie);
                      }
                    }
                  }
                }
                return cookies;
              }
            }).build();
  }

  /**
   * Synchronized so that only one instance is created. Headers are refreshed on every call, so a
   * request uses the session and token current when it is made. A null or empty value removes its
   * header.
   */
  private static synchronized OkHttpManager getmInstance() {
    if (mInstance == null) {
      mInstance = new OkHttpManager();
    }
    // Example: session "SID=1" with an empty token leaves cookie=SID=1 and User-Agent in the map,
    // and any token header from an earlier call is removed.
    if (Constants.session != null && !"".equals(Constants.session)) {
      headersParams.put("cookie", Constants.session);
    } else {
      headersParams.remove("cookie");
    }
    if (Constants.token != null && !"".equals(Constants.token)) {
      headersParams.put("token", Constants.token);
    } else {
      headersParams.remove("token");
    }
    // Rewritten on every call with the same fixed string, so this header is present in every
    // request built with headersParams.
    headersParams.put("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
    return mInstance;
  }

  /**
   * https
   */
  private static SSLSocketFactory createSSLSocketFactory() {
    SSLSocketFactory sSLSocketFactory = null;

    try {
      SSLContext sc = SSLContext.getInstance("TLS");
      // With null key and trust managers SSLContext falls back to the platform defaults, so server
      // certificates are checked against the system trust store; on any exception the trace is
      // printed and null is returned to the client builder.
      sc.init(null, null, new SecureRandom());
      sSLSocketFactory = sc.getSocketFactory();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sSLSocketFactory;
  }

  private void deliveryResponse(final Request request, final BaseCallBack callBack) {
    // onStart is posted before the call is enqueued and onFinish before any outcome, and the
    // Handler runs posts in order, so the main thread sees onStart, onFinish, then onSuccess,
    // onFailure or onError.
    onSendStartMessage(callBack);
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        notifyFinish(OkHttpManager.this, callBack);
        notifyFailure(OkHttpManager.this, callBack, call, e);
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        notifyFinish(OkHttpManager.this, callBack);
        // Only codes 200 to 299 count as success; any other code, say 404, is posted as
        // onError(404) without reading the body or saving the session.
        if (response.isSuccessful()) {
          saveSession(OkHttpManager.this, response);
          // string() reads the whole body into memory on the worker thread; only the text or
          // parsed object, not the Response, is handed to the main thread.
          String resultStr = response.body().string();
          // mType null or String.class delivers the raw text; any other type is parsed with the
          // shared Gson. Body "oops" with a bean type makes Gson throw, and the caller gets
          // onFailure with that cause wrapped in an IOException instead of onSuccess.
          if (callBack.mType == null || callBack.mType == String.class) {
            notifySuccess(OkHttpManager.this, callBack, resultStr);
          } else {
            Object o;
            try {
              o = getGson(OkHttpManager.this).fromJson(resultStr, callBack.mType);
            } catch (RuntimeException e) {
              notifyFailure(OkHttpManager.this, callBack, call, new IOException(e));
              return;
            }
            notifySuccess(OkHttpManager.this, callBack, o);
          }
          if (response.body() != null) {
            response.body().close();
          }
        } else {
          notifyError(OkHttpManager.this, callBack, response.code());
        }
      }
    });
  }

  /**
   * Each onSend* method captures its arguments in a Runnable posted to mHnadler, so none of them
   * calls BaseCallBack on the thread that invokes it.
   */
  private void onSendErrorMessage(final BaseCallBack callBack, final int code) {
    mHnadler.post(new Runnable() {
      @Override
      public void run() {
        callBack.onError(code);
      }
    });
  }

  private void onSendFailureMessage(final BaseCallBack callBack, final Call call,
                                    final IOException e) {
    mHnadler.post(new Runnable() {
      @Override
      public void run() {
        callBack.onFailure(call, e);
      }
    });
  }

  private void onSendFinishMessage(final BaseCallBack callBack) {
    mHnadler.post(new Runnable() {
      @Override
      public void run() {
        callBack.onFinish();
      }
    });
  }

  private void onSendStartMessage(final BaseCallBack callBack) {
    mHnadler.post(new Runnable() {
      @Override
      public void run() {
        callBack.onStart();
      }
    });
  }

  private void onSendSuccessMessage(final BaseCallBack callBack, final Object o) {
    mHnadler.post(new Runnable() {
      @Override
      public void run() {
        callBack.onSuccess(o);
      }
    });
  }

  private Request buildPostRequest(String url, Map<String, Object> param, MediaType form) {
    // Keys and values are percent-encoded in the body's charset, so callers pass them as they are.
    RequestBody requestBody = RequestBody.create(form, getParamsByMap(param, form.charset().name()));
    // setHeaders copies headersParams into an immutable Headers at build time, so a later
    // getmInstance call does not change a request already built.
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(requestBody).build();
  }

  /**
   * Entries go into an org.json JSONObject: a null value removes its key, so it is left out of the
   * body, and an entry that throws JSONException, such as a NaN number, is skipped after printing
   * the trace. param must be non-null.
   */
  private Request buildPostRequestForJson(String url, Map<String, Object> param) {
    JSONObject jsonObject = new JSONObject();
    for (Map.Entry<String, Object> entry : param.entrySet()) {
      try {
        jsonObject.put(entry.getKey(), entry.getValue());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    RequestBody body = RequestBody.create(OkHttpManager.JSON, jsonObject.toString());
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(body).build();
  }

  /**
   * Same encoding as buildPostRequest but always GBK through FORM, sent with PUT.
   */
  private Request buildPutRequest(String url, Map<String, Object> param) {
    RequestBody requestBody = RequestBody.create(OkHttpManager.FORM, getParamsByMap(param, OkHttpManager.FORM.charset().name()));
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).put(requestBody).build();
  }

  /**
   * PUT counterpart of buildPostRequestForJson, with the same dropping of null values and
   * JSONException entries.
   */
  private Request buildPutRequestForJson(String url, Map<String, Object> param) {
    JSONObject jsonObject = new JSONObject();
    for (Map.Entry<String, Object> entry : param.entrySet()) {
      try {
        jsonObject.put(entry.getKey(), entry.getValue());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    RequestBody body = RequestBody.create(OkHttpManager.JSON, jsonObject.toString());
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).put(body).build();
  }

  /**
   * GET requests carry the shared headers too; any query string must already be part of url.
   */
  private void getRequest(String url, BaseCallBack callBack) {
    Request request = new Request.Builder()
            .url(url).headers(setHeaders(headersParams))
            .build();
    deliveryResponse(request, callBack);
  }

  private void postRequest(String url, Map<String, Object> param, MediaType form, BaseCallBack callBack) {
    deliveryResponse(buildPostRequest(url, param, form), callBack);
  }

  private void putRequest(String url, Map<String, Object> param, BaseCallBack callBack) {
    deliveryResponse(buildPutRequest(url, param), callBack);
  }

  private void postRequestForJson(String url, Map<String, Object> param, BaseCallBack callBack) {
    deliveryResponse(buildPostRequestForJson(url, param), callBack);
  }

  private void putRequestForJson(String url, Map<String, Object> param, BaseCallBack callBack) {
    deliveryResponse(buildPutRequestForJson(url, param), callBack);
  }

  public static void get(String url, Map<String, Object> params, BaseCallBack callBack) {
    // The query is percent-encoded as UTF-8 by getUrlParamsByMap, independent of the GBK used for
    // form bodies.
    getmInstance().getRequest(getUrlParamsByMap(url, params), callBack);
  }

  public static void get(String url, BaseCallBack callBack) {
    getmInstance().getRequest(url, callBack);
  }

  /**
   * Keys and values are percent-encoded in GBK; {name=a b} is sent as "name=a+b".
   */
  public static void post(String url, Map<String, Object> params, BaseCallBack callBack) {
    getmInstance().postRequest(url, params, FORM, callBack);
  }

  public static void postForUTF8(String url, Map<String, Object> params, BaseCallBack callBack) {
    // Only this request is sent as UTF-8; FORM stays GBK for all others.
    getmInstance().postRequest(url, params, MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), callBack);
  }

  public static void put(String url, Map<String, Object> params, BaseCallBack callBack) {
    getmInstance().putRequest(url, params, callBack);
  }

  public static void postJson(String url, Map<String, Object> params, BaseCallBack callBack) {
    getmInstance().postRequestForJson(url, params, callBack);
  }

  public static void putJson(String url, Map<String, Object> params, BaseCallBack callBack) {
    getmInstance().putRequestForJson(url, params, callBack);
  }

  /**
   * A null map gives "", and an empty map gives "" too. Each value's toString() is called, so
   * values must be non-null. Keys and values are percent-encoded in the given charset.
   * {page=1, q=a&b} gives "page=1&q=a%26b", in the map's iteration order.
   */
  private static String getParamsByMap(Map<String, Object> params, String charset) {
    if (null == params) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (Map.Entry entry : params.entrySet()) {
      try {
        sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset) + "=" + URLEncoder.encode(entry.getValue().toString(), charset));
      } catch (UnsupportedEncodingException e) {
        // A charset name the JVM does not support becomes an unchecked IllegalStateException,
        // thrown on the caller's thread before anything is sent.
        throw new IllegalStateException(e);
      }
      sb.append("&");
    }
    // Each pair is followed by '&', so {a=1, b=2} builds "a=1&b=2&" and the last '&' is cut,
    // giving "a=1&b=2".
    String s = sb.toString();
    if (s.endsWith("&")) {
      s = s.substring(0, s.length() - 1);
    }
    return s;
  }

  /**
   * A null map returns url unchanged, but an empty map still appends '?': "u" with {} gives "u?".
   */
  public static String getUrlParamsByMap(String url, Map<String, Object> params) {
    if (null == params) {
      return url;
    }
    return url + "?" + getParamsByMap(params, "UTF-8");
  }

  /**
   * Headers.Builder.add rejects null values; getmInstance puts only non-empty session and token
   * values, so none reaches it from headersParams.
   */
  private static Headers setHeaders(Map<String, String> headMap) {
    Headers.Builder builder = new Headers.Builder();
    if (headMap != null) {
      for (String key : headMap.keySet()) {
        builder.add(key, headMap.get(key));
      }
    }
    return builder.build();
  }

  /**
   * Only the first Set-Cookie header is used, cut to its name=value part: "SID=ab; Path=/" stores
   * "SID=ab" in Constants.cookie. Without a Set-Cookie header the previous value stays.
   */
  private void setSession(Response response) {
    List<String> cookies = response.headers().values("Set-Cookie");
    if (cookies.size() != 0) {
      String session = cookies.get(0);
      // a cookie without attributes has no ';'
      int end = session.indexOf(";");
      Constants.cookie = end >= 0 ? session.substring(0, end) : session;
    }
  }

  /**
   * The static notify* helpers and saveSession forward to the matching private method of the given
   * instance; the anonymous Callback in deliveryResponse calls them with OkHttpManager.this.
   */
  public static void notifyFinish(OkHttpManager okHttpManager, BaseCallBack baseCallBack) {
    okHttpManager.onSendFinishMessage(baseCallBack);
  }

  public static void notifyFailure(OkHttpManager okHttpManager, BaseCallBack baseCallBack
          , Call call, IOException e) {
    okHttpManager.onSendFailureMessage(baseCallBack, call, e);
  }

  public static void saveSession(OkHttpManager okHttpManager, Response response) {
    okHttpManager.setSession(response);
  }

  public static void notifyError(OkHttpManager okHttpManager, BaseCallBack baseCallBack, int i) {
    okHttpManager.onSendErrorMessage(baseCallBack, i);
  }

  /**
   * Returns the one Gson held by the instance and used for every response;
   * buildPostRequestForJson(List) creates its own Gson instead.
   */
  public static Gson getGson(OkHttpManager okHttpManager) {
    return okHttpManager.mGson;
  }

  public static void notifySuccess(OkHttpManager okHttpManager, BaseCallBack baseCallBack
          , Object result) {
    okHttpManager.onSendSuccessMessage(baseCallBack, result);
  }

  /**
   * 连接服务器和网络得到结果；
   * 带有参数，带有文件上传
   */
  public static void post(String url, HashMap<String, String> params, HashMap<String, File> files
          , BaseCallBack callBack) {
    // files is a HashMap rather than a MediaType, so this resolves to the multipart postRequest
    // overload, not the form one.
    getmInstance().postRequest(url, params, files, callBack);
  }

  /**
   * 请求方式为post和发送一个json格式的参数
   */
  public static void postJson(String url, List<Object> param, BaseCallBack callBack) {
    // Resolves to the List overload, which serializes the whole list as a JSON array.
    getmInstance().postRequestForJson(url, param, callBack);
  }

  private void postRequest(String url, Map<String, String> params, HashMap<String, File> files
          , BaseCallBack callBack) {
    deliveryResponse(buildPostRequest(url, params, files), callBack);
  }

  private void postRequestForJson(String url, List<Object> param, BaseCallBack callBack) {
    deliveryResponse(buildPostRequestForJson(url, param), callBack);
  }

  /**
   * params and files must be non-null. Text parts take the FORM type (GBK) as their content
   * type. File parts are sent with no content type and use the file's name as the filename.
   */
  private Request buildPostRequest(String url, Map<String, String> params, HashMap<String, File> files) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    for (String key : params.keySet()) {
      String value = params.get(key);
      // RequestBody.create encodes the text with FORM's charset, so each value goes out as GBK
      // bytes and must be non-null.
      builder.addFormDataPart(key, null,
              RequestBody.create(FORM, value));
    }
    for (String key : files.keySet()) {
      File file = files.get(key);
      // The file body reads from disk when OkHttp writes the request, so the file must still exist
      // when the call is sent, not only when this runs.
      builder.addFormDataPart(key, file.getName(),
              RequestBody.create(null, file));
    }
    MultipartBody multipartBody = builder.build();
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(multipartBody).build();
  }

  private Request buildPostRequestForJson(String url, List<Object> params) {
    Gson gson = new Gson();
    // Gson writes the list as a JSON array: [1, "a"] becomes [1,"a"], and a null list becomes the
    // text null.
    String objectArr = gson.toJson(params);
    RequestBody requestBody = RequestBody.create(OkHttpManager.JSON, objectArr);
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(requestBody).build();
  }

}
