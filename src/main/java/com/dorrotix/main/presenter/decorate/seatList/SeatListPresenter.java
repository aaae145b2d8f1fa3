/*
 * Entry point for requesting seat data by a single string id.
 */
package com.dorrotix.main.presenter.decorate.seatList;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeatListPresenter extends BasePresenter{

    void seatList(String seatId);
}
