/*
 * Turns an implicit service Intent into an explicit one by resolving it through PackageManager and
 * filling in the component. The Intent passed in is modified and returned, or null comes back when
 * resolution is ambiguous.
 */
package cn.norvavio.moffice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

public class IntentUtil {
	/**
	 * With force false, intents are returned unchanged below LOLLIPOP; force true converts on
	 * every API level.
	 */
	public static Intent convertToExplicit(Context context, Intent serviceIntent, boolean force){
		if (!force && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP  ){
			return serviceIntent;
		}else{
			return convertToExplicit(context, serviceIntent);
		}
	}
	
	/**
	 * Intents already carrying a component or package come back as is. Otherwise exactly one
	 * matching service is required: zero or several matches return null.
	 */
	public static Intent convertToExplicit(Context context, Intent serviceIntent){		
		if (isExplicitIntent(serviceIntent)) return serviceIntent;
		
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resovleInfos = pm.queryIntentServices(serviceIntent, 0);
		if (resovleInfos == null || resovleInfos.size() != 1){
		    return null;
		}
        
        ResolveInfo serviceInfo = resovleInfos.get(0);
        String pkg = serviceInfo.serviceInfo.packageName;
        String cls = serviceInfo.serviceInfo.name;
        
        serviceIntent.setComponent(new ComponentName(pkg, cls));
        serviceIntent.setPackage(context.getPackageName());
        
        return serviceIntent;
    }	
	
	/**
	 * Explicit here means a component or a package is set.
	 */
	public static boolean isExplicitIntent(Intent intent){
		return intent.getComponent() != null || intent.getPackage() != null;
	}
}
