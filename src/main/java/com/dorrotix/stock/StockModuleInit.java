/*
 * Module initializer for the market module. Both hooks, onInitAhead and onInitLow, only write an
 * error-level log line naming the hook and return false.
 */
package com.dorrotix.stock;

import android.app.Application;

import com.dorrotix.base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * <pre>
 *     desc   : 市场模块的module初始化类
 * </pre>
 */

public class StockModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("市场模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("市场模块初始化 -- onInitLow");
        return false;
    }
}
