/*
 * Adds getData to BaseListener's start, finish and error callbacks; it receives the successful
 * DecorateContentUpdateModel response.
 */
package com.dorrotix.main.presenter.decorate.content.update;

import com.dorrotix.main.model.decorate.DecorateContentUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateContentUpdateListener extends BaseListener {
    void getData(DecorateContentUpdateModel model);
}
