/*
 * Callback contract for seckill deletion: the BaseListener hooks plus getData for the parsed
 * response.
 */
package com.dorrotix.main.presenter.seckill.del;

import com.dorrotix.main.model.seckill.SeckillDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface SeckillDelListener extends BaseListener {
    void getData(SeckillDelModel bean);
}
