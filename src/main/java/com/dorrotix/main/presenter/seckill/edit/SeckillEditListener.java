/*
 * Callbacks for the seckill edit request: the base hooks plus getData for the edit response.
 */
package com.dorrotix.main.presenter.seckill.edit;

import com.dorrotix.main.model.seckill.SeckillEditModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillEditListener extends BaseListener {
    void getData(SeckillEditModel bean);
}
