/*
 * Receives the seat deletion result through getData, after onRequestFinish.
 */
package com.dorrotix.main.presenter.decorate.seatDel;

import com.dorrotix.main.model.decorate.SeatDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeatDelListener extends BaseListener{
    void getData(SeatDelModel seatDelModel);
}
