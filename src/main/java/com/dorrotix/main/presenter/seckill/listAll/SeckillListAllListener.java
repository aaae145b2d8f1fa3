/*
 * Listener for the full seckill list: getData takes the model on success, and the other callbacks
 * are inherited from BaseListener.
 */
package com.dorrotix.main.presenter.seckill.listAll;

import com.dorrotix.main.model.seckill.SeckillListAllModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillListAllListener extends BaseListener{

    void getData(SeckillListAllModel seckillListAllModel);

}
