package com.dorrotix.main.http;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Callback of the OkHttp managers. mType is the type argument of the subclass (the model the body
 * is parsed into); String means the raw body.
 */
public abstract class BaseCallBack<T> {

    public Type mType;

    public BaseCallBack() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onSuccess(T t);

    public abstract void onError(int code);

    public abstract void onFailure(Call call, IOException e);
}
