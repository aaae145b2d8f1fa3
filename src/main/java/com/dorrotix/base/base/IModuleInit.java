/*
 * Two-phase module start-up hooks, each receiving the Application and returning a boolean result.
 */
package com.dorrotix.base.base;

import android.app.Application;

public interface IModuleInit {
    /**
     * 提前初始化
     */
    boolean onInitAhead(Application application);

    /**
     * 延后初始化
     */
    boolean onInitLow(Application application);
}
