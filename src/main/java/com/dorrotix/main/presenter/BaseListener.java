/*
 * Callbacks a presenter sends when a request starts, finishes or fails.
 */
package com.dorrotix.main.presenter;

/**
 * 请求失败及完成回调
 *
 */

public interface BaseListener {
    //请求完成
    void onRequestFinish();

    void onRequestStart();

    //请求失败
    void showError(String errorMsg);
}
