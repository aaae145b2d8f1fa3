/*
 * Sends GET, form POST, JSON POST and multipart POST requests through its own OkHttp client and
 * delivers results on the Android main thread, following the same singleton, builder and callback
 * flow as OkHttpManager. getmInstance creates the instance once and refreshes the shared header
 * map from Constants, adding an APPCODE Authorization header when one is configured.
 * deliveryResponse enqueues each Request and posts onStart, onFinish and then the outcome through
 * mHnadler, in that order. Its client has no cookie jar, so OkHttp itself stores no Set-Cookie
 * values for these requests.
 */
package com.dorrotix.main.http;

import android.os.Handler;
import android.os.Looper;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.ServerRedirect;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpOtherManager {

  private static OkHttpOtherManager mInstance;
  private Handler mHnadler;
  private Gson mGson;
  private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
  private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
  /**
   * Assigned once by the constructor and separate from OkHttpManager.client, so the two classes
   * don't share connection pools or cookie handling.
   */
  public static OkHttpClient client;
  /**
   * getmInstance refreshes these, so an emptied session or token is no longer sent in later
   * requests.
   */
  private static Map<String, String> headersParams;
  /**
   * Logs at BASIC level through LogTools with the same "OkHttpManager" tag as the other class, so
   * lines from both clients appear under one tag.
   */
  private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
    @Override public void log(String message) {
      LogTools.i("OkHttpManager", message);
    }
  });

  private OkHttpOtherManager() {
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Tied to the main looper; every BaseCallBack method posted from this class runs on the UI
    // thread.
    mHnadler = new Handler(Looper.getMainLooper());
    mGson = new Gson();
    headersParams = new HashMap<>();
    // No cookieJar is set, so OkHttp neither saves nor attaches cookies here; the session goes out
    // as the cookie header put in getmInstance.
    client = new OkHttpClient.Builder()
            .sslSocketFactory(createSSLSocketFactory())
            .addInterceptor(loggingInterceptor)
            .addInterceptor(new ServerRedirect())
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();
  }

  /**
   * Synchronized so that only one instance is created. Headers are refreshed on each call, and a
   * null or empty session or token removes its header.
   */
  private static synchronized OkHttpOtherManager getmInstance() {
    if (mInstance == null) {
      mInstance = new OkHttpOtherManager();
    }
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

    // Unlike session and token, an empty APPCODE does not remove an Authorization header set by an
    // earlier call. APPCODE "k1" gives the header value "APPCODE k1".
    if (Constants.AUTHORIZATION_APPCODE != null && !"".equals(Constants.AUTHORIZATION_APPCODE)) {
      headersParams.put("Authorization", "APPCODE " + Constants.AUTHORIZATION_APPCODE);
    }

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
      // Null key and trust managers make SSLContext use the platform defaults; if anything throws,
      // the trace is printed and null is returned.
      sc.init(null, null, new SecureRandom());
      sSLSocketFactory = sc.getSocketFactory();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sSLSocketFactory;
  }

  private void deliveryResponse(final Request request, final BaseCallBack callBack) {
    // onStart is posted before enqueueing and onFinish ahead of every outcome, so the main thread
    // sees them in that order before onSuccess, onFailure or onError.
    onSendStartMessage(callBack);
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        notifyFinish(OkHttpOtherManager.this, callBack);
        notifyFailure(OkHttpOtherManager.this, callBack, call, e);
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        notifyFinish(OkHttpOtherManager.this, callBack);
        if (response.isSuccessful()) {
          saveSession(OkHttpOtherManager.this, response);
          // The raw text is delivered when mType is null or String.class; otherwise Gson converts
          // it, and a parse error turns into onFailure carrying an IOException that wraps the
          // cause.
          String resultStr = response.body().string();
          if (callBack.mType == null || callBack.mType == String.class) {
            notifySuccess(OkHttpOtherManager.this, callBack, resultStr);
          } else {
            Object o;
            try {
              o = getGson(OkHttpOtherManager.this).fromJson(resultStr, callBack.mType);
            } catch (RuntimeException e) {
              notifyFailure(OkHttpOtherManager.this, callBack, call, new IOException(e));
              return;
            }
            notifySuccess(OkHttpOtherManager.this, callBack, o);
          }
          if (response.body() != null) {
            response.body().close();
          }
        } else {
          // A response outside 200 to 299, such as 500, is posted as onError(500) and skips
          // saveSession.
          notifyError(OkHttpOtherManager.this, callBack, response.code());
        }
      }
    });
  }

  /**
   * Each onSend* method wraps its arguments in a Runnable for mHnadler, so BaseCallBack is not
   * called on OkHttp's worker thread by these methods.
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

  /**
   * Values are Strings here; the body is percent-encoded in form's charset, GBK for post and UTF-8
   * for postForUTF8, and that charset also goes in Content-Type.
   */
  private Request buildPostRequest(String url, Map<String, String> param, MediaType form) {
    RequestBody requestBody = RequestBody.create(form, getParamsByMap(param, form.charset().name()));
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(requestBody).build();
  }

  /**
   * JSONObject.put drops a key whose value is null, and an entry that throws JSONException, such
   * as a NaN number, is skipped after printing the trace.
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
    RequestBody body = RequestBody.create(OkHttpOtherManager.JSON, jsonObject.toString());
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(body).build();
  }

  /**
   * Built without setHeaders, so GET requests from this class carry none of the cookie, token,
   * Authorization or User-Agent entries.
   */
  private void getRequest(String url, BaseCallBack callBack) {
    Request request = new Request.Builder()
            .url(url)
            .build();
    deliveryResponse(request, callBack);
  }

  private void postRequest(String url, Map<String, String> param, MediaType form, BaseCallBack callBack) {
    deliveryResponse(buildPostRequest(url, param, form), callBack);
  }

  private void postRequestForJson(String url, Map<String, Object> param, BaseCallBack callBack) {
    deliveryResponse(buildPostRequestForJson(url, param), callBack);
  }

  public static void get(String url, Map<String, String> params, BaseCallBack callBack) {
    // Query values are UTF-8 encoded: {q=a b} turns url into url + "?q=a+b".
    getmInstance().getRequest(getUrlParamsByMap(url, params), callBack);
  }

  public static void get(String url, BaseCallBack callBack) {
    getmInstance().getRequest(url, callBack);
  }

  public static void post(String url, Map<String, String> params, BaseCallBack callBack) {
    getmInstance().postRequest(url, params, FORM, callBack);
  }

  public static void postForUTF8(String url, Map<String, String> params, BaseCallBack callBack) {
    // Only this request is sent as UTF-8; FORM stays GBK for all others.
    getmInstance().postRequest(url, params, MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), callBack);
  }

  public static void postJson(String url, Map<String, Object> params, BaseCallBack callBack) {
    getmInstance().postRequestForJson(url, params, callBack);
  }

  /**
   * A null value becomes the text "null". A null or empty map gives "". Keys and values are
   * percent-encoded in the given charset: {q=a&b} gives "q=a%26b".
   */
  private static String getParamsByMap(Map<String, String> params, String charset) {
    if (null == params) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (Map.Entry entry : params.entrySet()) {
      try {
        // String.valueOf turns a null key or value into "null" rather than throwing.
        sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset) + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), charset));
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
      sb.append("&");
    }
    // Each pair ends with '&', so {a=1, b=2} first builds "a=1&b=2&" and the last '&' is then
    // removed.
    String s = sb.toString();
    if (s.endsWith("&")) {
      s = s.substring(0, s.length() - 1);
    }
    return s;
  }

  /**
   * A null map returns url unchanged, while an empty map still appends '?', giving "u?" for "u".
   */
  private static String getUrlParamsByMap(String url, Map<String, String> params) {
    if (null == params) {
      return url;
    }
    return url + "?" + getParamsByMap(params, "UTF-8");
  }

  /**
   * Each request gets its own immutable copy of the headers; headersParams holds no null values,
   * which Headers.Builder.add would reject.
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
   * Takes the first Set-Cookie value up to ';': "SID=9; Path=/" stores "SID=9" in
   * Constants.cookie. With no such header the old value is kept.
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
   * The static notify* helpers and saveSession only forward to the matching private method of the
   * instance passed in by deliveryResponse's Callback.
   */
  public static void notifyFinish(OkHttpOtherManager okHttpOtherManager, BaseCallBack baseCallBack) {
    okHttpOtherManager.onSendFinishMessage(baseCallBack);
  }

  public static void notifyFailure(OkHttpOtherManager okHttpOtherManager, BaseCallBack baseCallBack
          , Call call, IOException e) {
    okHttpOtherManager.onSendFailureMessage(baseCallBack, call, e);
  }

  public static void saveSession(OkHttpOtherManager okHttpOtherManager, Response response) {
    okHttpOtherManager.setSession(response);
  }

  public static void notifyError(OkHttpOtherManager okHttpOtherManager, BaseCallBack baseCallBack, int i) {
    okHttpOtherManager.onSendErrorMessage(baseCallBack, i);
  }

  /**
   * The single Gson used to parse every typed response from this instance.
   */
  public static Gson getGson(OkHttpOtherManager okHttpOtherManager) {
    return okHttpOtherManager.mGson;
  }

  public static void notifySuccess(OkHttpOtherManager okHttpOtherManager, BaseCallBack baseCallBack
          , Object result) {
    okHttpOtherManager.onSendSuccessMessage(baseCallBack, result);
  }
  
  
  /**
   * 连接服务器和网络得到结果；
   * 带有参数，带有文件上传
   */
  public static void post(String url, HashMap<String, String> params, HashMap<String, File> files
          , BaseCallBack callBack) {
    // files is a HashMap, not a MediaType, so this call binds to the multipart postRequest
    // overload.
    getmInstance().postRequest(url, params, files, callBack);
  }

  private void postRequest(String url, Map<String, String> params, HashMap<String, File> files
          , BaseCallBack callBack) {
    deliveryResponse(buildPostRequest(url, params, files), callBack);
  }

  /**
   * params and files must be non-null. Text parts use the FORM type (GBK), and file parts carry
   * the file name with no content type.
   */
  private Request buildPostRequest(String url, Map<String, String> params, HashMap<String, File> files) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    for (String key : params.keySet()) {
      String value = params.get(key);
      builder.addFormDataPart(key, null,
              RequestBody.create(FORM, value));
    }
    for (String key : files.keySet()) {
      File file = files.get(key);
      builder.addFormDataPart(key, file.getName(),
              RequestBody.create(null, file));
    }
    MultipartBody multipartBody = builder.build();
    return new Request.Builder().url(url).headers(setHeaders(headersParams)).post(multipartBody).build();
  }

}
