/*
 * Checks an encrypted license string for an Android app and reports the outcome through dialogs
 * and a listener. The constructor decrypts the string, uses whether decryption yields a value to
 * pick a delegate from one of two getInstance factories, then starts itself as an AsyncTask whose
 * background step runs that delegate's doInBackground. onPostExecute reads the first result entry.
 * Codes 200–203 are reported as success, and 200 also shows an expiry notice. Any other code is
 * turned into a message through error_info, shown in a dialog and reported as an error. The static
 * checkCopyRight separately turns a license's product entry into a number of valid days.
 */
package com.almetix.commonrequestauthority;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Node;

/**
 * 注册工具类
 */
public class AppRegister extends AsyncTask<Void, Integer, SparseArray<String>>implements AlmetixConstant {
	/**
	 * Gates the extra logging in onPostExecute and checkCopyRight.
	 */
	public static boolean DEBUG = false;
	public static final String TAG = "AppRegister";
	protected Context context;
	protected AlertDialog alertDialog;
	protected long validTime;
	/**
	 * Static, so each constructor call overwrites it for every instance.
	 */
	protected static String licFilePath;
	protected ProgressDialogListener progressDialogListener;
	protected SparseArray<String> error_info;
	/**
	 * Delegate set only on the constructor path that reaches execute; doInBackground forwards to
	 * it.
	 */
	private AppRegister appRegister;
	private OnRegisterStateListener onRegisterStateListener;

	/**
	 * Leaves context, error_info and the delegate unset, so the task methods and dialogs rely on
	 * the other constructors.
	 */
	public AppRegister() {

	}

	/**
	 * @param context
	 * @param lic_strEncrypt     授权信息字符串,若为空则提示注册授权信息为空
	 * @param unitName           单位名称
	 * @param authorizationCode  授权码
	 * @param localMachineNumber 设备唯一号
	 * @param product            区分产品
	 * @param packgeName         包名，若为""，则使用应用包名
	 */
	public AppRegister(Context context, String lic_strEncrypt, String unitName, String authorizationCode, String localMachineNumber, String product, String packgeName) {
		// Must be set before init, which reads the package name from it.
		this.context = context;
		init();
		// init has already pointed licFilePath at the app's package; this call replaces it when
		// packgeName is non-empty, e.g. "" keeps /sdcard/Android/data/<app package>/iApp.lic.
		this.setlicFilePath("".equals(packgeName) ? context.getPackageName() : packgeName);
		if (!TextUtils.isEmpty(lic_strEncrypt)) {
			try {
				// A null decryption result selects the AlmeTixPermitManage path, otherwise
				// AppRegisterTask; both receive the original encrypted string, not the decrypted
				// text.
				String bStr = IOSAES.decrypt(lic_strEncrypt, "YOUR_LICENSE_KEY", 0);
				boolean isLic = true;
				if (bStr == null) {
					isLic = false;
				}
				if (isLic) {
					Log.v(TAG, "AppRegisterTask");
					appRegister = AppRegisterTask.getInstance(context, lic_strEncrypt, licFilePath, unitName, authorizationCode, localMachineNumber, product);
				} else {
					Log.v(TAG, "AlmeTixPermitManage");
					appRegister = AlmeTixPermitManage.getInstance(context, lic_strEncrypt, licFilePath);
				}
				// Skipped if decryption or getInstance throws, in which case only the exception
				// dialog appears.
				this.execute();
			} catch (Exception e) {
				Log.e(TAG, "AppRegister Exception=" + e.toString());
				showDialog("提示", "注册异常：" + e.toString(), true, false);
			}
		} else {
			// With an empty or null license no task runs; the dialog has an exit button and cannot
			// be cancelled.
			showDialog("提示", "注册授权信息为空！", true, false);
		}

	}

	/**
	 * Creates the directory when absent, ignoring the mkdirs result, and points the shared path at
	 * iApp.lic inside it.
	 */
	public void setlicFilePath(String packageName) {
		String path = "/sdcard/Android/data/" + packageName;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		licFilePath = path + "/iApp.lic";
	}

	/**
	 * @param context
	 * @param lic_strEncrypt     授权信息
	 * @param unitName           单位名称
	 * @param authorizationCode  授权码
	 * @param localMachineNumber 设备唯一号
	 */
	public AppRegister(Context context, String lic_strEncrypt, String unitName, String authorizationCode, String localMachineNumber) {
		this(context, lic_strEncrypt, unitName, authorizationCode, localMachineNumber, "");
	}

	/**
	 * @param context
	 * @param lic_strEncrypt     授权信息
	 * @param unitName           单位名称
	 * @param authorizationCode  授权码
	 * @param localMachineNumber 设备唯一号
	 * @param product            区分产品
	 */
	public AppRegister(Context context, String lic_strEncrypt, String unitName, String authorizationCode, String localMachineNumber, String product) {
		this(context, lic_strEncrypt, unitName, authorizationCode, localMachineNumber, product, "");
	}

	/**
	 * Sets the default license path and fills the code-to-message table that onPostExecute uses.
	 */
	private void init() {
		String path = "/sdcard/Android/data/" + context.getPackageName();
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		licFilePath = path + File.separator + "iApp.lic";
		error_info = new SparseArray<String>();
		error_info.put(100, "产品使用已到期，请联系供应商！");
		error_info.put(101, "授权文件时间无效，且网络异常！");
		error_info.put(102, "期限许可已到期，请联系供应商！系统将自动删除本地注册文件！");
		error_info.put(103, "授权文件时间无效！");
		error_info.put(104, "注册失败，原因：");
		error_info.put(105, "单位名称、授权码、设备唯一号匹配不成功！系统将自动删除本地注册文件！");
		error_info.put(106, "网络异常！");
		error_info.put(107, "注册授权信息为空！");
		error_info.put(110, "注册授权信息异常！");
		// Codes 104, 300 and 301 hold message prefixes; onPostExecute appends the detail text from
		// the result to them.
		error_info.put(300, "注册失败，原因：");
		error_info.put(108, "产品不匹配！");
		error_info.put(109, "本地授权文件异常，请手动删除后再操作！");
		error_info.put(111, "期限许可未生效，请联系供应商！系统将自动删除本地注册文件！");
		error_info.put(301, "授权失败：");


	}

	@Override
	protected SparseArray<String> doInBackground(Void... params) {
		// Runs on the task's worker thread; the delegate's method is called directly rather than
		// started as a separate task.
		return appRegister.doInBackground(params);
	}

	/**
	 * 注册工具对话框监听者接口
	 */
	public interface ProgressDialogListener {
		/**
		 * 用户选择对话框的“退出”
		 */
		public void onExitDialog();

	}

	public void setDialogListener(ProgressDialogListener mProgressDialogListener) {
		this.progressDialogListener = mProgressDialogListener;
	}

	/**
	 * 注册错误对话框，用户选择“退出”时，监听者执行 关闭此窗口
	 *
	 * @param activity
	 */
	public void closeDialog(Activity activity) {
		// The activity is finished even when no dialog was ever created.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		activity.finish();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(SparseArray<String> result) {
		super.onPostExecute(result);

		boolean isExit = false;
		String errorMsg = "";
		String errorTitle = "";
		boolean isExpire = false;
		// Only the first entry is used; its value is a comma-separated string.
		int register_result_key = result.keyAt(0);
		String register_result_value = result.valueAt(0);
		String[] valueSpilt = register_result_value.split(",");
		String error_content;
		// The third field is the detail when present: "a,b,30" gives "30", while "timeout" gives
		// "timeout".
		if (valueSpilt.length > 2) {
			error_content = valueSpilt[2];
		} else {
			error_content = valueSpilt[0];
		}
		if (DEBUG) {
			Log.v(TAG, "test register_result_key:" + register_result_key + ",register_result_value==" + register_result_value);
		}
		// These codes succeed silently, with no dialog.
		if (register_result_key == 201 || register_result_key == 202 || register_result_key == 203) {
			isExit = false;
			if (onRegisterStateListener != null) {
				onRegisterStateListener.success(register_result_key + "");
			}
		} else if (register_result_key == 200) {
			isExit = false;
			// For code 200 the detail is the number of days remaining.
			validTime = Long.parseLong(error_content);
			Date dt = new Date();
			final long time30 = validTime;
			SimpleDateFormat matter2 = new SimpleDateFormat("yyyy年MM月dd日");
			if (DEBUG) Log.i(TAG, "今天的日期：" + matter2.format(dt));
			Date dt3 = new Date();
			// time30 is a long, so the product is computed in long arithmetic; e.g. 30 days adds
			// 2,592,000,000 ms to now.
			dt3.setTime(dt.getTime() + time30 * 24 * 60 * 60 * 1000);//设置时间
			errorTitle = "温馨提示";
			errorMsg = "您的产品使用期限即将到期，到期日为" + matter2.format(dt3) + "，请您及时联系供应商！";
			isExpire = true;
			if (onRegisterStateListener != null) {
				onRegisterStateListener.success(register_result_key + "");
			}
		} else {
			isExit = true;
			errorTitle = "提示";
			// E.g. key 104 with detail "x" yields "注册失败，原因：x"; unknown codes fall back to "未知异常".
			if (register_result_key == 104 || register_result_key == 300 || register_result_key == 301) {
				errorMsg = error_info.get(register_result_key) + error_content;
				errorTitle = "注册失败";
			} else if (!TextUtils.isEmpty((CharSequence) error_info.get(register_result_key)))
				errorMsg = error_info.get(register_result_key);
			else
				errorMsg = "未知异常";
			if (onRegisterStateListener != null) {
				onRegisterStateListener.error(register_result_key + "");
			}
		}

		// Only the expiry notice and the failure cases produce a dialog.
		if (isExit || isExpire) {
			//有弹出框的
			showDialog(errorTitle, errorMsg, isExit, isExpire);
		}
	}



    private void showDialog(String errorTitle, String errorMsg, boolean isExit, boolean isExpire) {
	   AlertDialog.Builder builder = new AlertDialog.Builder(context);
	   builder.setMessage(errorMsg);
	   builder.setTitle(errorTitle);

	   // The "退出" button is added only for failures.
	   if (isExit) {
		   builder.setPositiveButton("退出", null);
	   }
	   alertDialog = builder.create();

	   // Only the expiry notice can be dismissed with back or an outside tap.
	   alertDialog.setCancelable(isExpire ? true : false);
	   alertDialog.show();

	   Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
	   // Replacing the button's click handler after show stops the dialog from dismissing itself;
	   // closing is left to the listener, e.g. via closeDialog.
	   positiveBtn.setOnClickListener(new View.OnClickListener() {

		   @Override
		   public void onClick(View v) {
			   if (progressDialogListener != null) {
				   progressDialogListener.onExitDialog();
			   }

		   }
	   });
    }

	/**
	 * 判断程序是否运行
	 *
	 * @param context the context
	 * @return true if is running
	 */
	@SuppressWarnings("unused")
	private boolean isRunning(Context context) {
		String MY_PKG_NAME = context.getPackageName();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskList = am.getRunningTasks(Integer.MAX_VALUE);
		for (RunningTaskInfo info : taskList) {
			// Matches when the base activity of any running task belongs to this package, ignoring
			// case.
			if (MY_PKG_NAME.equalsIgnoreCase(info.baseActivity.getPackageName())) {
				return true;
			}
		}

		return false;
	}

	/***
	 * 根据不同的序列号获取授权类型
	 *
	 * @param serial_number 对应的序列号
	 * @return
	 */
	protected String getAuthorizationType(String serial_number) {

		// Maps "0" to "3" to license type labels; any other string gives "".
		if (serial_number.equals("0")) {
			return "永久许可";
		} else if (serial_number.equals("1")) {
			return "期限许可";
		} else if (serial_number.equals("2")) {
			return "无限许可";
		} else if (serial_number.equals("3")) {
			return "试用许可";
		}
		return "";
	}

	/**
	 * Decrypts the license, parses it as XML and reads pt (type) and ed (end date) from the p
	 * entry whose pc equals productId. Type "2" returns 10000, type "1" returns 1000, and type "3"
	 * returns the day count up to ed. Type "0", any other type, or any decrypt or parse failure
	 * returns -1.
	 */
	public static long checkCopyRight(String strEncrypt, String productId) {
		long validDays = -1;
		String authorizationType = "";
		String authorizationDate = "";
		String license_xml = "";
		try {
			license_xml = IOSAES.decrypt(strEncrypt, "YOUR_LICENSE_KEY", 0);

			if (!TextUtils.isEmpty(license_xml)) {
				Document documentFromString = XMLParse.getXmlParse().getDocumentFromString(license_xml);
				if (documentFromString != null) {

					Node singleNode = documentFromString.selectSingleNode("/k/p[pc=" + productId + "]/pt");
					authorizationType = singleNode.getText();
					Node singleNode2 = documentFromString.selectSingleNode("/k/p[pc=" + productId + "]/ed");
					authorizationDate = singleNode2.getText();
				}
			}
		} catch (Exception e) {
			// Failures are only logged, which leaves the type empty and the result at -1.
			Log.e(TAG, "doAppRegister_hasLicCode(...) error:" + e.toString());
		}
		if (!TextUtils.isEmpty(authorizationType)) {
			if (authorizationType.equals("2")) {
				return 10000;
			} else if (authorizationType.equals("3")) {
				// Hyphens become slashes so the end date matches the yyyy/MM/dd form used for
				// today.
				validDays = CommonMethod.getDays(authorizationDate.replaceAll("-", "/"), CommonMethod.getNowTime("yyyy/MM/dd"));
				if (DEBUG) Log.v("dev", "validDays:" + validDays);
			} else if (authorizationType.equals("1")) {
				return 1000;
			}

		}
		return validDays;
	}


	public void setOnRegisterStateListener(OnRegisterStateListener onRegisterStateListener) {
		this.onRegisterStateListener = onRegisterStateListener;
	}


	/**
	 * 注册状态回调接口
	 */
	public interface OnRegisterStateListener {

		/**
		 * 注册成功
		 *
		 * @param keyCode
		 */
		void success(String keyCode);

		/**
		 * 注册失败
		 *
		 * @param keyCode
		 */
		void error(String keyCode);

	}
}
