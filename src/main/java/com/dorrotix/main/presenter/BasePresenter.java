/*
 * Shared presenter contract with a single teardown call, unsubscrible.
 */
package com.dorrotix.main.presenter;

/**
 * 基类Presenter
 *
 */

public interface BasePresenter {

    void unsubscrible();

}
