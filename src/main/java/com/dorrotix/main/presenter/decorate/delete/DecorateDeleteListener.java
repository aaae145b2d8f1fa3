/*
 * Adds getData to BaseListener's start, finish and error callbacks; it receives the successful
 * DecorateDeleteModel response.
 */
package com.dorrotix.main.presenter.decorate.delete;

import com.dorrotix.main.model.decorate.DecorateDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateDeleteListener extends BaseListener {
    void getData(DecorateDeleteModel decorateDeleteModel);
}
