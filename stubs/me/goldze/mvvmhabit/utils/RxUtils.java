// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {
    // Raw, as the callers need: some subscribe an observer of another data type than the service declares.

    /** Runs the request on an io thread and delivers its result on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns any failure into a ResponseThrowable whose message the screens show. */
    public static ObservableTransformer exceptionTransformer() {
        Function<Throwable, Observable<?>> toError = e -> Observable.error(toResponseThrowable(e));
        return upstream -> upstream.onErrorResumeNext(toError);
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, 0, "解析错误");
        }
        if (e instanceof IOException) {
            return new ResponseThrowable(e, 0, "连接失败");
        }
        return new ResponseThrowable(e, 0, "未知错误");
    }
}
