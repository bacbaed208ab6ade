package com.nj.baijiayun.module_public;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The Application that Robolectric puts in BaseApp's place for each test: BaseApp itself, and at the
 * end of the test ARouter's static state is reset, so the next test's BaseApp sets it up anew.
 */
public class TestBaseApp extends BaseApp {

    @Override
    public void onTerminate() {
        super.onTerminate();
        // ARouter's destroy() only acts in debug mode, so debug is turned on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
