package com.dorrotix.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.base.base.IModuleInit;
import com.dorrotix.catering.CateringModuleInit;
import com.dorrotix.stock.StockModuleInit;
import com.dorrotix.video.VideoModuleInit;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app's Application: MVVMHabit's BaseApplication (BaseApplication.getInstance(), SPUtils,
 * ToastUtils), ARouter for the routes between modules, and each module's IModuleInit.
 */
public class MainApplication extends BaseApplication {
    private static final IModuleInit[] MODULES = {
            new CateringModuleInit(), new StockModuleInit(), new VideoModuleInit()
    };

    @Override
    public void onCreate() {
        super.onCreate();
        for (IModuleInit module : MODULES) {
            module.onInitAhead(this);
        }
        ARouter.init(this);
        for (IModuleInit module : MODULES) {
            module.onInitLow(this);
        }
    }
}
