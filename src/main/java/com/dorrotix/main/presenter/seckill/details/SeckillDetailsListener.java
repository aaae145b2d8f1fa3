/*
 * Callbacks for the seckill details request: the base hooks plus getData for the details model.
 */
package com.dorrotix.main.presenter.seckill.details;

import com.dorrotix.main.model.seckill.SeckillDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillDetailsListener extends BaseListener {
    void getData(SeckillDetailsModel bean);
}
