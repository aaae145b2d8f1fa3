/*
 * Checks that both HTTP managers keep sending form posts with a GBK charset after a postForUTF8
 * call, so the UTF-8 choice stays with that one request. Each test first posts once through the
 * manager's static client, then swaps in a copy that carries a recording interceptor. It then
 * fires a UTF-8 post and a plain post, waiting after each so the recorded order matches the call
 * order. tearDown puts the saved client back, because the field is static and shared by later
 * tests.
 */
package com.dorrotix.main.http;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import host.Wait;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/** Form posts at hand-built URLs go as GBK; postForUTF8 sends only its own request as UTF-8. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpFormPostTest {
    private static final String URL = "https://m.shop.example/gateway/store-platform/shop/updateShop";
    /**
     * The interceptor can run on an OkHttp thread while the test thread polls with Wait.until, so
     * a copy-on-write list lets both sides read and write it without locking.
     */
    private final List<Request> sent = new CopyOnWriteArrayList<>();
    /**
     * Records the request as it was built, then lets the call go on, so the tests can read the
     * body's content type.
     */
    private final Interceptor record = chain -> {
        sent.add(chain.request());
        return chain.proceed(chain.request());
    };
    /**
     * Does nothing on any outcome: the tests judge only the recorded requests, never the
     * callbacks.
     */
    private final BaseCallBack<String> ignored = new BaseCallBack<String>() {
        @Override public void onStart() { }
        @Override public void onFinish() { }
        @Override public void onSuccess(String s) { }
        @Override public void onError(int code) { }
        @Override public void onFailure(Call call, IOException e) { }
    };
    /**
     * Holds the client that was in place before the test swapped it, or null if the test never got
     * that far, in which case tearDown leaves the field alone.
     */
    private OkHttpClient manager;
    private OkHttpClient other;

    @Before
    public void setUp() {
        Wait.freshServer();
    }

    @After
    public void tearDown() {
        if (manager != null) {
            OkHttpManager.client = manager;
        }
        if (other != null) {
            OkHttpOtherManager.client = other;
        }
    }

    @Test
    public void okHttpManagerPostsGbkAfterAUtf8Post() {
        Map<String, Object> params = Collections.<String, Object>singletonMap("shopName", "小店");
        // The first post goes out before the client field is read, so that field is read only
        // after a post has already gone through the manager.
        OkHttpManager.post(URL, params, ignored);
        manager = OkHttpManager.client;
        // newBuilder keeps the existing client's settings and only adds the recorder, so both
        // posts below use the same setup as normal use.
        OkHttpManager.client = manager.newBuilder().addInterceptor(record).build();

        OkHttpManager.postForUTF8(URL, params, ignored);
        // Waiting for the first record before the second post keeps index 0 as the UTF-8 request
        // and index 1 as the plain one.
        Wait.until(() -> sent.size() == 1);
        OkHttpManager.post(URL, params, ignored);
        Wait.until(() -> sent.size() == 2);

        // contentType().charset() reads the charset parameter of the form body's media type, so
        // the test needs both bodies to carry one.
        assertEquals("UTF-8", sent.get(0).body().contentType().charset().name());
        assertEquals("GBK", sent.get(1).body().contentType().charset().name());
    }

    @Test
    public void okHttpOtherManagerPostsGbkAfterAUtf8Post() {
        Map<String, String> texts = Collections.singletonMap("shopName", "小店");
        // Same steps as the test above, with a map of String values because this manager's post
        // takes string parameters.
        OkHttpOtherManager.post(URL, texts, ignored);
        other = OkHttpOtherManager.client;
        OkHttpOtherManager.client = other.newBuilder().addInterceptor(record).build();

        OkHttpOtherManager.postForUTF8(URL, texts, ignored);
        Wait.until(() -> sent.size() == 1);
        OkHttpOtherManager.post(URL, texts, ignored);
        Wait.until(() -> sent.size() == 2);

        assertEquals("UTF-8", sent.get(0).body().contentType().charset().name());
        assertEquals("GBK", sent.get(1).body().contentType().charset().name());
    }
}
