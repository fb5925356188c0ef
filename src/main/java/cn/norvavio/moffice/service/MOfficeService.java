/*
 * An Android bound service: onCreate gives Platform the context, then builds MOfficeServiceImpl,
 * which answers every bind.
 */
package cn.norvavio.moffice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.norvavio.core.runtime.Platform;
import cn.norvavio.moffice.service.impl.MOfficeServiceImpl;
import cn.norvavio.moffice.util.ServiceInterface;

/**
 * The office program's bound service (actions OfficeService, OemService, OemInnerService):
 * MOfficeServiceImpl answers each binding.
 */
public class MOfficeService extends Service {
    private ServiceInterface mImpl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the implementation is built, so Platform has a context for its clipboard.
        Platform.setContext(this);
        mImpl = new MOfficeServiceImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mImpl.onBind(intent);
    }
}
