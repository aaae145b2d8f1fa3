/*
 * Both IModuleInit hooks for the video module log a fixed message through KLog and return false.
 * Neither hook uses the Application it is given.
 */
package com.dorrotix.video;

import android.app.Application;

import com.dorrotix.base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

public class VideoModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("视频模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("视频模块初始化 -- onInitLow");
        return false;
    }
}
