/*
 * Callback contract for seat creation; getData receives the parsed reply after onRequestFinish.
 */
package com.dorrotix.main.presenter.decorate.seatAdd;

import com.dorrotix.main.model.decorate.SeatAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeatAddListener extends BaseListener{
    void getData(SeatAddModel seatAddModel);
}
