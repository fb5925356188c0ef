package com.sp.appplatform;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/** Named in robolectric.properties: ARouter is a static singleton, so each test inits it anew with its own Application. */
public class TestApp extends BaseApplicationInApp implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ARouter.getInstance().destroy();
    }
}
