/*
 * Maps a failed request's Throwable to a short user-facing message and wraps both in a
 * ResponeThrowable, keeping the original as the cause.
 */
package com.dorrotix.main.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into the text shown to the user.
 */
public class ExceptionHandle {

    /**
     * The checks run in order and the first match wins; an exception of any type not listed gets
     * the unknown-error text, and a null e falls through to it too.
     */
    public static ResponeThrowable handleException(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "连接失败";
        } else {
            message = "未知错误";
        }
        return new ResponeThrowable(e, message);
    }

    public static class ResponeThrowable extends Exception {
        /**
         * Holds the same text as getMessage(), as a public field.
         */
        public final String message;

        ResponeThrowable(Throwable cause, String message) {
            super(message, cause);
            this.message = message;
        }
    }
}
