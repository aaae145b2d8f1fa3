/*
 * Listener for the expired-seckill query: getData gets the model on success, and the remaining
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.seckill.listExpire;

import com.dorrotix.main.model.seckill.SeckillListExpireModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillListExpireListener extends BaseListener{

    void getData(SeckillListExpireModel seckillListExpireModel);

}
