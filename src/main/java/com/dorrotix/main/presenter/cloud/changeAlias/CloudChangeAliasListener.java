/*
 * Callback contract for the alias change; getData receives the model from a successful reply.
 */
package com.dorrotix.main.presenter.cloud.changeAlias;

import com.dorrotix.main.model.cloud.CloudChangeAliasModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CloudChangeAliasListener extends BaseListener {
    void getData(CloudChangeAliasModel cloudChangeAliasModel);
}
