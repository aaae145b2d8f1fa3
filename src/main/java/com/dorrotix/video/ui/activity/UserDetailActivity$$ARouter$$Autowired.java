/*
 * Copies the "name" string extra from the launching Intent into the name field of a
 * UserDetailActivity when ARouter injection runs for that activity.
 */
package com.dorrotix.video.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDetailActivity substitute = (UserDetailActivity)target;
    // The key "name" must match the key the caller used for the extra; if no such extra is
    // present, getStringExtra leaves the field null.
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
