package com.nj.baijiayun.module_public;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.lib_http.manager.HttpManager;

import java.lang.reflect.Method;

public class BaseApp extends Application {
    /**
     * The setting that points the app at its server; by default the server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so startup code can reach the app through getInstance(). It is null before
        // onCreate.
        instance = this;
        // The default keeps the trailing '/' that Retrofit requires. The client must exist before
        // any screen calls the server.
        HttpManager.getInstance().setBaseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"));
        // Must run before ARouter.init, which looks up the interceptor service in these tables.
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * Loads arouter-api's own route tables as the arouter-register plugin does in a Gradle build;
     * without them ARouter has no interceptor service and cannot navigate.
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root", "Providers"}) {
                // For "Root" this loads
                // com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$arouterapi");
            }
        } catch (ReflectiveOperationException e) {
            // A failure stops startup rather than leaving the app unable to navigate.
            throw new IllegalStateException(e);
        }
    }
}
