/*
 * Entry point for adding a seat from a map of request parameters.
 */
package com.dorrotix.main.presenter.decorate.seatAdd;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SeatAddPresenter extends BasePresenter{
    void seatAdd(Map<String, Object> map);
}
