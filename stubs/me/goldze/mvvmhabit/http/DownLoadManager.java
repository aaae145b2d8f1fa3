// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.http;

import com.dorrotix.base.utils.ServerRedirect;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL into the callback's file on an io thread, reporting to the callback on the main thread. */
public class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    /**
     * A plain OkHttp client with ServerRedirect as its one interceptor, unlike MVVMHabit, which
     * downloads through Retrofit and reports progress from an interceptor.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ServerRedirect())
            .build();

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    public void load(String downUrl, ProgressCallBack<ResponseBody> callBack) {
        Observable.fromCallable(() -> {
                    try (Response response = client.newCall(new Request.Builder().url(downUrl).build()).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        callBack.saveFile(response.body());
                        return response.body();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> callBack.onStart())
                .subscribe(callBack::onSuccess, callBack::onError, callBack::onCompleted);
    }
}
