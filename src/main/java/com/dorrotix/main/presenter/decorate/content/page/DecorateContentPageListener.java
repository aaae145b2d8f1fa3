/*
 * Adds getData to BaseListener's start, finish and error callbacks; it receives the successful
 * DecorateContentPageModel response.
 */
package com.dorrotix.main.presenter.decorate.content.page;

import com.dorrotix.main.model.decorate.DecorateContentPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateContentPageListener extends BaseListener {
    void getData(DecorateContentPageModel model);
}
