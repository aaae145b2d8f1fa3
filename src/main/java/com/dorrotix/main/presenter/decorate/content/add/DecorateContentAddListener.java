/*
 * Adds getData to BaseListener's start, finish and error callbacks; it receives the successful
 * DecorateContentAddModel response.
 */
package com.dorrotix.main.presenter.decorate.content.add;

import com.dorrotix.main.model.decorate.DecorateContentAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateContentAddListener extends BaseListener {
    void getData(DecorateContentAddModel model);
}
