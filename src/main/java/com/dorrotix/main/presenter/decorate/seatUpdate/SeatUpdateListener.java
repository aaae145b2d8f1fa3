/*
 * Receives the seat update reply through getData, after onRequestFinish.
 */
package com.dorrotix.main.presenter.decorate.seatUpdate;

import com.dorrotix.main.model.decorate.SeatUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeatUpdateListener extends BaseListener{
    void getData(SeatUpdateModel seatUpdateModel);
}
