/*
 * Entry point for deleting a seat from a map of request parameters.
 */
package com.dorrotix.main.presenter.decorate.seatDel;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SeatDelPresenter extends BasePresenter{
    void seatDel(Map<String, Object> map);
}
