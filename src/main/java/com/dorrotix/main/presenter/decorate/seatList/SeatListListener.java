/*
 * Receives the seat list reply through getData, after onRequestFinish.
 */
package com.dorrotix.main.presenter.decorate.seatList;

import com.dorrotix.main.model.decorate.SeatListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeatListListener extends BaseListener {
    void getData(SeatListModel seatListModel);
}
