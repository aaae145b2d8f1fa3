/*
 * Declares deletion of one content entry by its Integer id.
 */
package com.dorrotix.main.presenter.decorate.content.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateContentDelPresenter extends BasePresenter {
    void decorateContentDel(Integer contentId);
}
