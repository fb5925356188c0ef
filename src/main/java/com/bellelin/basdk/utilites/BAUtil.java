/*
 * Static helpers shared across the SDK. They cover database and file naming, MD5 hashing of
 * strings and files, network checks, date conversion, toasts, and turning a message or collected
 * item's body into attachment records. replaceTempParams, replaceEmialUrlParams, getServerMapInfo
 * and getWebService read the current login session from the BAIM singleton, and getWebService
 * builds on getServerMapInfo. getMd5 and getFileMd5 share the one MessageDigest created in the
 * static block and lock on it, so digests from different threads never interleave. autoRename uses
 * getFileMd5 to tell an identical existing file apart from a name clash.
 */
package com.bellelin.basdk.utilites;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.btf.IMBTFAT;
import com.bellelin.basdk.btf.IMBTFApp;
import com.bellelin.basdk.btf.IMBTFCustom;
import com.bellelin.basdk.btf.IMBTFFile;
import com.bellelin.basdk.btf.IMBTFItem;
import com.bellelin.basdk.btf.IMBTFLoc;
import com.bellelin.basdk.btf.IMBTFManager;
import com.bellelin.basdk.btf.IMBTFMergeMsg;
import com.bellelin.basdk.btf.IMBTFOriginal;
import com.bellelin.basdk.btf.IMBTFSharp;
import com.bellelin.basdk.btf.IMBTFText;
import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BAShield;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class BAUtil {
    public static final String TAG = "BAUtil";
    public static final String SERVER_TYPE = "server_type";
    /**
     * Keys looked up in each entry of the servermapinfo JSON array: LOGIN_SERVER selects the entry
     * in getServerMapInfo, and getWebService reads WEB_SERVER from it.
     */
    public static final String LOGIN_SERVER = "login_server";
    public static final String FILE_SERVER = "file_server";
    public static final String MEDIA_SERVER = "media_server";
    public static final String WEB_SERVER = "web_server";

    // 判断应用再前台还是后台还是已结束的标识
    public static final int IS_RUN_IN_FOREGROUND = 1;
    public static final int IS_RUN_IN_BACKGROUND = 2;
    public static final int NOT_IN_TASK = 3;

    /**
     * The last toast shown by either showToast overload, kept so the next call can cancel it and a
     * new message replaces the old one instead of queuing behind it.
     */
    private static Toast toast;

    /**
     * Joins the three parts with underscores, e.g. ("u1", "a2", "msg") gives "im_db_u1_a2_msg.db";
     * a null part appears as the text "null".
     */
    public static String createDBName(String userID, String appID, String dbSuffix) {
        return "im_db_" + userID + "_" + appID + "_" + dbSuffix + ".db";
    }

    /**
     * 生成UUID
     *
     * @return UUID 字符串
     */
    public static String newGuid() {
        // A random UUID upper-cased with the device's default locale: 36 characters including the
        // hyphens.
        return UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
    }


    /**
     * Returns a path where content with the given MD5 can be saved without overwriting a different
     * file. If the file at the path, or at a numbered variant, already has the same hash, that
     * path is reused; otherwise a bracketed counter is tried until a free name is found. Example:
     * "a/b.txt" exists with another hash and "a/b[1].txt" does not, so the result is "a/b[1].txt".
     */
    public static String autoRename(String targetFilePath, String md5) {
        File file = new File(targetFilePath);
        int tag = 0;
        int lastDotIndex = targetFilePath.lastIndexOf(".");
        if (lastDotIndex < targetFilePath.lastIndexOf(File.separator)) {
            lastDotIndex = -1;
        }
        // Only a dot after the last separator counts, so "/x.d/file" has no extension. A path with
        // no dot, or one naming a directory, gets the counter at its end instead, so "dir" becomes
        // "dir[1]".
        if (lastDotIndex == -1 || file.isDirectory()) {
            String newFilePath;
            // Directories are never hashed, so an existing directory always bumps the counter, as
            // does a file whose content differs.
            while (file.exists()) {
                if (!file.isDirectory()) {
                    String targetMD5 = getFileMd5(file.getAbsolutePath());
                    // An existing file with identical content ends the search at once and returns
                    // the path as given, without the trailing slash added below.
                    if (targetMD5.equals(md5)) {
                        return targetFilePath;
                    }
                }
                tag++;
                newFilePath = targetFilePath + "[" + tag + "]";
                file = new File(newFilePath);
            }
            // In this branch the free name is returned with "/" appended, e.g. "dir[1]/".
            targetFilePath = file.getPath() + "/";
        } else {
            // Splits at the dot so the counter sits between name and extension: "/d/pic.png" with
            // tag 2 becomes "/d/pic[2].png".
            String prefix = targetFilePath.substring(0, lastDotIndex);
            String suffix = targetFilePath.substring(lastDotIndex);
            while (file.exists()) {
                String targetMD5 = getFileMd5(file.getAbsolutePath());
                // The comparison is case-sensitive and getFileMd5 yields upper-case hex, so md5
                // must be passed in that form to match (getMd5 gives lower case). A match keeps
                // the current name, so the same content is not stored twice under two names.
                if (targetMD5.equals(md5)) {
                    break;
                }
                tag++;
                targetFilePath = prefix + "[" + tag + "]" + suffix;
                file = new File(targetFilePath);
            }
        }
        return targetFilePath;
    }


    /**
     * True when the active network is connected. If the active one reports not connected, it is
     * true only when an Ethernet network exists and is connected. No active network gives false,
     * and any exception, such as a missing network-state permission, is printed and treated as
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo net = connectivityManager.getActiveNetworkInfo();
            if (net == null) {
                return false;
            }
            if (!net.isConnected()) {
                // getNetworkInfo returns null when there is no Ethernet network, so that is
                // checked before isConnected is called.
                if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET) == null) {
                    return false;
                }
                if (!connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
                        .isConnected()) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Return codes of getNetWorkState; they are private, so outside callers see only the raw
     * values -1, 0 and 1.
     */
    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_WIFI = 0;
    private static final int NETWORK_MOBILE = 1;

    /**
     * A connected Wi-Fi network gives 0 and a connected mobile network gives 1. No active network,
     * a disconnected one, or any other type such as Ethernet gives -1. Unlike isNetworkAvailable,
     * exceptions here are not caught.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NETWORK_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return NETWORK_MOBILE;
                }
            }
        }
        return NETWORK_NONE;
    }

    /**
     * Fills the bracketed placeholders in a URL template from the login session, e.g.
     * "x?u=[uid]&t=[type]" with user id "7" becomes "x?u=7&t=1". [update] takes the param argument
     * and [type] is always "1". With no login session the result is "" rather than the unchanged
     * url.
     */
    public static String replaceTempParams(String url, String param) {
        String empty = "";
        if (BAIM.getInstance().getLoginInfo() == null) {
            return empty;
        }
        String authen = BAIM.getInstance().getLoginInfo().getAuthen();
        String appid = BAIM.getInstance().getLoginInfo().getConfig("appid");
        String ssid = BAIM.getInstance().getLoginInfo().getSSID();
        String uid = BAIM.getInstance().getLoginInfo().getUserID();
        String uname = BAIM.getInstance().getLoginInfo().getUserName();
        String update = param;
        String type = "1";
        url = url.replace("[authen]", authen).replace("[appid]", appid).replace("[ssid]", ssid)
                .replace("[uid]", uid).replace("[uname]", uname).replace("[update]", update)
                .replace("[type]", type);

        return url;
    }

    /**
     * Replaces [webserver] with the webserver config value; getLoginInfo() is dereferenced
     * directly, so a login session must exist.
     */
    public static String replaceEmialUrlParams(String url) {
        return url.replace("[webserver]", BAIM.getInstance().getLoginInfo().getConfig("webserver"));
    }

    /**
     * Writes a <u> element holding one <i> element per map entry, with the key in attribute s1 and
     * the value as CDATA; the map's iteration order decides the element order. If the serializer
     * throws IOException, the partial output is dropped and "" is returned.
     */
    public static String createUserInfoXml(Map<String, String> userInfoCache) {
        String xmlUserInfo = "";
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startTag("", "u");
            String key, value;
            for (Map.Entry<String, String> entry : userInfoCache.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                // Only the BIRTHDAY value is altered: three zeros are appended, e.g. "631152000"
                // becomes "631152000000".
                if (key.equals("BIRTHDAY")) {
                    value += "000";
                }
                serializer.startTag("", "i");
                serializer.attribute("", "s1", key);
                serializer.cdsect(value);
                serializer.endTag("", "i");
            }
            serializer.endTag("", "u");
            // endDocument flushes the serializer, so the writer holds the complete text only after
            // this call.
            serializer.endDocument();
            xmlUserInfo = writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return xmlUserInfo;
    }

    /**
     * Copies the stream into savePath in 10 KB chunks, deleting any existing file first. Errors
     * are printed, not thrown, so a failed or partial write is invisible to the caller. The input
     * stream is closed here, so the caller hands over ownership of it.
     */
    public static void saveFile(InputStream input, String savePath) {
        Log.e("BAUtil", "saveFile path = " + savePath);
        File saveFile = new File(savePath);
        if (saveFile.exists())
            saveFile.delete();
        FileOutputStream fos = null;
        try {
            saveFile.createNewFile();
            fos = new FileOutputStream(saveFile);
            byte[] buf = new byte[10 * 1024];
            int len = 0;
            while ((len = input.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                input.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The MD5 instance shared by getMd5 and getFileMd5. MessageDigest is not thread-safe, so both
     * methods lock on it for each digest. It stays null if the static block cannot obtain the
     * algorithm.
     */
    private static MessageDigest md5 = null;

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * 根据字符串生成MD5
     *
     * @param str 输入字串
     * @return 对应字串的MD5
     */
    public static String getMd5(String str) {
        // Hashes the string's bytes in the platform default charset and returns 32 lower-case hex
        // digits.
        byte[] bs;
        synchronized (md5) {
            bs = md5.digest(str.getBytes());
        }
        StringBuilder sb = new StringBuilder(40);
        for (byte x : bs) {
            // A byte below 0x10 has a zero high nibble, so a leading "0" keeps two digits per
            // byte: 0x0a becomes "0a", not "a".
            if ((x & 0xff) >> 4 == 0) {
                sb.append("0").append(Integer.toHexString(x & 0xff));
            } else {
                sb.append(Integer.toHexString(x & 0xff));
            }
        }
        return sb.toString();
    }

    /**
     * 根据文件路径生成MD5
     *
     * @param filePath 文件路径
     * @return MD5串
     */
    public static String getFileMd5(String filePath) {
        // Streams the file through the shared digest 8 KB at a time and returns 32 upper-case hex
        // digits via toHexString. A missing or unreadable file gives "" instead.
        InputStream inputStream = null;
        try {
            byte[] dataBytes = new byte[8192];
            int nread;
            inputStream = new FileInputStream(filePath);

            String fileMD5;
            // The lock is held for the whole read so another thread's update cannot mix into this
            // file's hash.
            synchronized (md5) {
                while ((nread = inputStream.read(dataBytes)) > 0) {
                    md5.update(dataBytes, 0, nread);
                }
                // digest() also resets the shared instance, leaving it clean for the next caller.
                fileMD5 = toHexString(md5.digest());
            }
            return fileMD5;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                BALogger.e(e);
            }
        }
        return "";
    }

    private final static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Each byte becomes two upper-case hex digits, high nibble first: 0x3F gives "3F".
     */
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; ++i) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[(b[i] & 0x0f)]);
        }
        return sb.toString();
    }

    /**
     * Parses the message body with IMBTFManager and produces one BAAttach per recognised item, in
     * body order, each tagged with the message's id and type. Item kinds not matched below add
     * nothing.
     */
    public static List<BAAttach> parseAttachFromMsg(BAMessage baMessage) {
        List<BAAttach> listBaAttach = new ArrayList<BAAttach>();
        String imbtfString = baMessage.getBody();
        IMBTFManager manager = new IMBTFManager(imbtfString);
        List<IMBTFItem> listItem = manager.getItemList();
        for (IMBTFItem item : listItem) {
            BAAttach baAttach = new BAAttach();
            baAttach.setMsgID(baMessage.getId());
            baAttach.setMsgType(baMessage.getType());
            if (item instanceof IMBTFText) {
                IMBTFText text = (IMBTFText) item;
                // 普通文本
                baAttach.setType(10003);
                baAttach.setName(text.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFFile) {
                // 附件
                IMBTFFile attachItem = (IMBTFFile) item;
                baAttach.setType(attachItem.getType());
                baAttach.setFsHost(attachItem.getFsHost());
                baAttach.setSize(attachItem.getSize());
                // File items in outgoing messages get status 4; all others get 0.
                if (baMessage.getDirection() == BAMessage.MSG_DIRECTION_OUT)
                    baAttach.setStatus(4);
                else
                    baAttach.setStatus(0);
                // The file info is split on ';' into name then id, e.g. "a.pdf;F12" gives name
                // "a.pdf" and id "F12".
                String fileInfo[] = attachItem.getFileInfos().split(";");
                baAttach.setName(fileInfo[0]);
                baAttach.setId(fileInfo[1]);
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFAT) {
                // 传递消息中的@消息
                IMBTFAT imbtfAT = (IMBTFAT) item;
                baAttach.setType(10001);
                baAttach.setName(imbtfAT.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFSharp) {
                // 传递消息中的#消息
                IMBTFSharp imbtfSharp = (IMBTFSharp) item;
                baAttach.setType(10002);
                baAttach.setName(imbtfSharp.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFLoc) {
                // 位置消息
                IMBTFLoc imbtfLoc = (IMBTFLoc) item;
                baAttach.setType(5);
                baAttach.setName(imbtfLoc.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFApp) {
                IMBTFApp imbtfApp = (IMBTFApp) item;
                baAttach.setType(6);
                // App items keep the title as the name and the content as extra data.
                baAttach.setName(imbtfApp.getTitle());
                baAttach.setExtraData(imbtfApp.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFCustom) {
                IMBTFCustom imbtfCustom = (IMBTFCustom) item;
                baAttach.setType(7);
                baAttach.setName(imbtfCustom.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFOriginal) {
                // 传递消息中的原文消息
                IMBTFOriginal imbtfOriginal = (IMBTFOriginal) item;
                baAttach.setType(10006);
                baAttach.setName(imbtfOriginal.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFMergeMsg) {
                // 合并转发消息
                IMBTFMergeMsg imbtfMergeMsg = (IMBTFMergeMsg) item;
                baAttach.setType(8);
                baAttach.setName(imbtfMergeMsg.getContent());
                listBaAttach.add(baAttach);
            }
        }
        return listBaAttach;
    }

    /**
     * Same conversion for a collected item, except that msgType is fixed at 100 and file items
     * always get status 0. This overload has no IMBTFCustom branch, so custom items in collected
     * content produce no attachment.
     */
    public static List<BAAttach> parseAttachFromMsg(BACollect collect) {
        List<BAAttach> listBaAttach = new ArrayList<>();
        String imbtfString = collect.getContent();
        IMBTFManager manager = new IMBTFManager(imbtfString);
        List<IMBTFItem> listItem = manager.getItemList();
        for (IMBTFItem item : listItem) {
            BAAttach baAttach = new BAAttach();
            baAttach.setMsgID(collect.getId());
            baAttach.setMsgType(100);
            if (item instanceof IMBTFText) {
                IMBTFText text = (IMBTFText) item;
                // 普通文本
                baAttach.setType(10003);
                baAttach.setName(text.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFFile) {
                // 附件
                IMBTFFile attachItem = (IMBTFFile) item;
                baAttach.setType(attachItem.getType());
                baAttach.setFsHost(attachItem.getFsHost());
                baAttach.setSize(attachItem.getSize());
                baAttach.setStatus(0);
                String fileInfo[] = attachItem.getFileInfos().split(";");
                baAttach.setName(fileInfo[0]);
                baAttach.setId(fileInfo[1]);
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFAT) {
                // 传递消息中的@消息
                IMBTFAT imbtfAT = (IMBTFAT) item;
                baAttach.setType(10001);
                baAttach.setName(imbtfAT.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFSharp) {
                // 传递消息中的#消息
                IMBTFSharp imbtfSharp = (IMBTFSharp) item;
                baAttach.setType(10002);
                baAttach.setName(imbtfSharp.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFLoc) {
                // 位置消息
                IMBTFLoc imbtfLoc = (IMBTFLoc) item;
                baAttach.setType(5);
                baAttach.setName(imbtfLoc.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFApp) {
                IMBTFApp imbtfApp = (IMBTFApp) item;
                baAttach.setType(6);
                baAttach.setName(imbtfApp.getTitle());
                baAttach.setExtraData(imbtfApp.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFOriginal) {
                // 传递消息中的原文消息
                IMBTFOriginal imbtfOriginal = (IMBTFOriginal) item;
                baAttach.setType(10006);
                baAttach.setName(imbtfOriginal.getContent());
                listBaAttach.add(baAttach);
            } else if (item instanceof IMBTFMergeMsg) {
                // 合并转发消息
                IMBTFMergeMsg imbtfMergeMsg = (IMBTFMergeMsg) item;
                baAttach.setType(8);
                baAttach.setName(imbtfMergeMsg.getContent());
                listBaAttach.add(baAttach);
            }
        }
        return listBaAttach;
    }


    /**
     * Parses the text in the device's default time zone and returns epoch milliseconds.
     */
    public static long strDateToLong(String strDate, String pattern) {
        Date date = stringToDate(strDate, pattern);
        long currentTime = date.getTime();
        return currentTime;
    }

    /**
     * Reads the text as GMT, then reformats the same instant in the device time zone using the
     * same pattern. With pattern "HH:mm", "00:30" becomes "08:30" on a UTC+8 device. Unparsable
     * input gives "".
     */
    public static String gmt2local(String gmtString, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String result = "";
        try {
            Date gmtDate = format.parse(gmtString);
            // The same formatter is reused; only its zone is switched between parse and format.
            format.setTimeZone(TimeZone.getDefault());
            result = format.format(gmtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The local text is parsed back in the default zone, so the result is the epoch milliseconds
     * of the given GMT time, only as precise as the pattern.
     */
    public static long gmt2localLong(String gmtString, String pattern) {
        String result = gmt2local(gmtString, pattern);
        return strDateToLong(result, pattern);
    }

    /**
     * 将字符串转为日期
     */
    public static Date stringToDate(String dateString, String pattern) {
        // Parses in the default time zone and locale; text that does not match the pattern yields
        // null.
        Date dateOld = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            dateOld = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateOld;
    }

    /**
     * Cancels the previous toast first, then shows a short toast built on the application context
     * so no activity is held by the static field.
     */
    public static void showToast(Context context, String msg) {
        // 避免重复toast的出现
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as the String overload, but the text comes from a string resource id.
     */
    public static void showToast(Context context, int resId) {
        // 避免重复toast的出现
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * True only if some shield entry whose group id matches, ignoring case, has a non-zero flag. A
     * null or empty list, or no match, gives false.
     */
    public static boolean isGroupShield(String groupId) {
        ArrayList<BAShield> listBaShield = BAIM.getInstance().getShield();
        if (listBaShield == null || listBaShield.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < listBaShield.size(); i++) {
                BAShield baShield = listBaShield.get(i);
                if (baShield.getGroupId().equalsIgnoreCase(groupId)) {
                    if (baShield.getIsSheild() != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks up to 20 running tasks and compares pageName against each top activity's package
     * name. A match on the first task means foreground, a match on any later task means
     * background, and no match means NOT_IN_TASK.
     */
    public static int getAppSatus(Context context, String pageName) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(20);
        ActivityManager.RunningTaskInfo info = list.get(0);
        if (info.topActivity.getPackageName().equals(pageName)) {
            // 前台
            return IS_RUN_IN_FOREGROUND;
        } else {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : list) {
                if (runningTaskInfo.topActivity.getPackageName().equals(pageName)) {
                    // 后台
                    return IS_RUN_IN_BACKGROUND;
                }
            }
            // 已经死了
            return NOT_IN_TASK;
        }
    }

    /**
     * 获取当前登录的servermapinfo的服务器信息
     */
    public static JSONObject getServerMapInfo() {
        // Parses the servermapinfo config as a JSON array. It returns the first entry whose
        // login_server equals either the configured login server or the address the login manager
        // actually connected to.
        try {
            String servermapinfo = BAIM.getInstance().getLoginInfo().getConfig("servermapinfo");

            JSONArray mapArray = new JSONArray(servermapinfo);
            for (int i = 0, len = mapArray.length(); i < len; i++) {
                JSONObject object = mapArray.getJSONObject(i);
                String loginServer = object.getString(BAUtil.LOGIN_SERVER);
                if (loginServer.equals(BAIM.getInstance().getLoginInfo().getLoginServer())
                        || loginServer.equals(BAIMClient.getInstance().getLoginManager().getRealLoginServerIp())) {
                    return object;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or an entry that lacks login_server, ends the search here and null
            // is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * DNS转义
     *
     * @param host 原host
     * @return 如果有服务IP就返回IP 否则返回原host
     */
    public static String getDNSService(String host) {
        // Resolves host to an address by a blocking DNS lookup; a literal IP comes back as is. Any
        // failure returns the original host.
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    /**
     * 获取当前登录的servermapinfo的server
     */
    public static String getWebService() {
        // Prefers web_server from the matching server-map entry. An empty or missing value, or no
        // matching entry, falls back to the session's webserver config.
        String webServer;
        JSONObject globalMapInfoObject = BAUtil.getServerMapInfo();
        if (globalMapInfoObject != null) {
            try {
                if (!TextUtils.isEmpty(globalMapInfoObject.getString(BAUtil.WEB_SERVER)))
                    webServer = globalMapInfoObject.getString(BAUtil.WEB_SERVER);
                else
                    webServer = BAIM.getInstance().getLoginInfo().getConfig("webserver");
            } catch (JSONException e) {
                webServer = BAIM.getInstance().getLoginInfo().getConfig("webserver");
            }
        } else
            webServer = BAIM.getInstance().getLoginInfo().getConfig("webserver");

        return webServer;
    }
}
