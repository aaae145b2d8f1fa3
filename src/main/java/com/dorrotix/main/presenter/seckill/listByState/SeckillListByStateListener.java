/*
 * Listener for the state-filtered seckill query: getData receives the model, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.seckill.listByState;

import com.dorrotix.main.model.seckill.SeckillListByStateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillListByStateListener extends BaseListener{

    void getData(SeckillListByStateModel seckillListByStateModel);

}
