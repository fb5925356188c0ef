package cn.norvavio.moffice.util;

import android.content.Intent;
import android.os.IBinder;

/**
 * What a service of the office program does for the Android service that holds it.
 */
public interface ServiceInterface {
    IBinder onBind(Intent intent);
}
