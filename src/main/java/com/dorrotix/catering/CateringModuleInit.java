/*
 * Two module start-up hooks, ahead and low, that each pass a message naming their phase to KLog.e
 * and return false; they do no other work.
 */
package com.dorrotix.catering;

import android.app.Application;

import com.dorrotix.base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 点餐模块初始化, 实现 {@link IModuleInit}接口
 */
public class CateringModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("点餐模块初始化 -- onInitAhead");
        return false;
    }


    @Override
    public boolean onInitLow(Application application) {
        KLog.e("点餐模块初始化 -- onInitLow");
        return false;
    }
}
