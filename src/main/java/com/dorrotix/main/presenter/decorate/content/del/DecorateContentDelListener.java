/*
 * Adds getData to BaseListener's start, finish and error callbacks; it receives the successful
 * DecorateContentDelModel response.
 */
package com.dorrotix.main.presenter.decorate.content.del;

import com.dorrotix.main.model.decorate.DecorateContentDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateContentDelListener extends BaseListener {
    void getData(DecorateContentDelModel model);
}
