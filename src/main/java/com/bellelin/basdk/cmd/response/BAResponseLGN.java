/*
 * Turns a login response into either a filled BALoginInfo or an error code and mobile value. On a
 * correct response, transResponse copies params 0 to 7, the stime prop, the body and all props
 * into the login info. It then initializes the shared BAEncryptUtil instance with the msgtoken and
 * msgencrypt props. Otherwise it keeps param 0 as the error code and the mobile prop. parseRoleXML
 * works on its own and scans a role XML string for one setting.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.utilites.encrypt.BAEncryptUtil;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BAResponseLGN extends ABSResponse {
    public static final String TAG = BAResponseLGN.class.getSimpleName();
    private int errorCode;
    private BALoginInfo loginInfo;
    private String mobile;

    public BAResponseLGN(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.loginInfo = new BALoginInfo();
            this.loginInfo.setUserID(baResponse.getParam(0));
            this.loginInfo.setSSID(baResponse.getParam(1));
            this.loginInfo.setAccount(baResponse.getParam(2));
            this.loginInfo.setUserName(baResponse.getParam(3));
            this.loginInfo.setSessionID(baResponse.getParam(4));
            this.loginInfo.setServerID(baResponse.getParam(5));
            this.loginInfo.setLifeTime(baResponse.getParam(6));
            // Admin is true only when param 7 is exactly "1"; any other value, such as "0" or
            // "true", gives false.
            this.loginInfo.setAdmin(baResponse.getParam(7).equals("1"));
            this.loginInfo.setSTime(baResponse.getProp("stime"));
            this.loginInfo.setBody(baResponse.getContent());
            this.loginInfo.setConfigMap(baResponse.getAllProps());
            // Encryption setup runs only on a correct response, so a failed login never calls
            // init.
            BAEncryptUtil.getInstance().init(baResponse.getProp("msgtoken"), baResponse.getPropToInt("msgencrypt"));
            // Returns early, so on success errorCode stays 0 and mobile stays null; on failure
            // loginInfo stays null.
            return;
        }
        this.errorCode = baResponse.getParamToInt(0);
        this.mobile = baResponse.getProp("mobile");
    }

    public BALoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String parseRoleXML(String xml) {
        String uploadLimit = "";
        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(new StringReader(xml));
            for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                // Returns s2 of the last "i" element whose s1 is net_speed_upload_limit, or ""
                // when none matches or parsing fails.
                if (eventType == XmlPullParser.START_TAG && xmlPullParser.getName().equals("i")) {
                    if (xmlPullParser.getAttributeValue(null, "s1").equals("net_speed_upload_limit")) {
                        uploadLimit = xmlPullParser.getAttributeValue(null, "s2");
                    }
                }
            }
            return uploadLimit;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e2) {
            e2.printStackTrace();
            return "";
        }
    }
}
