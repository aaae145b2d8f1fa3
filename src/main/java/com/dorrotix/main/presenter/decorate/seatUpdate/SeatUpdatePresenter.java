/*
 * Entry point for updating a seat from a map of request parameters.
 */
package com.dorrotix.main.presenter.decorate.seatUpdate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SeatUpdatePresenter extends BasePresenter{
    void seatUpdate(Map<String, Object> map);
}
