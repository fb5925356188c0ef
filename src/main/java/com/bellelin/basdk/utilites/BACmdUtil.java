/*
 * Connects raw command responses to XML parsing and flattens contact lists into request
 * properties. parseCmdContent reads the response's encoding and compression properties, inflates
 * the body when needed, and hands the stream to a caller-supplied XmlContent parser. Failures
 * there are logged rather than rethrown. changeUsersToCmd groups users by ssid and writes onto a
 * request one "ssids" property plus one numbered user-info property per group.
 */
package com.bellelin.basdk.utilites;

import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestGRU;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BAUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import org.xmlpull.v1.XmlPullParserException;

public class BACmdUtil {

    private static final String fileenc = "fileenc";
    private static final String datazip = "datazip";

    public static final String SSIDS = "ssids";

    public static final String TAG = "BACmdUtil";

    public static void parseCmdContent(BAResponse res, XmlContent fetcUserRsp) {
        String enc = res.getProp(fileenc);
        // Only a datazip value of exactly 1 marks a zlib-deflated body; every other value takes
        // the plain path.
        boolean bZip = res.getPropToInt(datazip) == 1;
        if (bZip) {
            try {
                // The whole body is inflated into memory first, so the parser reads from a byte
                // array. Closing the InflaterInputStream inside decompress also closes the
                // response stream it wraps.
                fetcUserRsp.parseXml(new ByteArrayInputStream(
                        decompress(res.getContentStream())), enc);
            } catch (Exception e) {
                BALogger.e(e);
            }
        } else {
            InputStream in = res.getContentStream();
            try {
                fetcUserRsp.parseXml(in, enc);
            } catch (XmlPullParserException e) {
                BALogger.e(e);
            } catch (IOException e) {
                BALogger.e(e);
            } finally {
                // Only the plain path closes the stream here; the compressed path relies on
                // decompress to close it.
                try {
                    in.close();
                } catch (IOException e) {
                    BALogger.e(e);
                }
            }
        }
    }

    /**
     * On an IOException the method still returns the bytes inflated so far, so a corrupt body
     * yields a truncated array rather than an error.
     */
    private static byte[] decompress(InputStream in) {
        InflaterInputStream iis = new InflaterInputStream(in);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
        int i = 1024;
        try {
            byte[] buf = new byte[i];

            while ((i = iis.read(buf, 0, i)) > 0) {
                baos.write(buf, 0, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                iis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] retArr = baos.toByteArray();
        try {
            BALogger.d("decompress zip byte length" + retArr.length);
            String retStr = new String(retArr, "utf8");
            BALogger.d("decompress zip" + retStr);
            BALogger.d("decompress zip str length " + retStr.length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retArr;
    }

    /**
     * For example, users (ssid s1, id 1, name a), (s2, 2, b) and (s1, 3, c) produce ssids "s1,s2",
     * ssid1_userinfos "1;a|3;c" and ssid2_userinfos "2;b". For a BARequestGRU the names are
     * dropped, giving "1|3" and "2". A null or empty list, or a null request, leaves everything
     * untouched.
     */
    public static void changeUsersToCmd(BARequest req, List<BAUser> contacterResult) {
        if (contacterResult == null || req == null || contacterResult.size() == 0) {
            return;
        }

        List<String> ssidList = new ArrayList<String>();
        Map<String, List<BAUser>> userMap = new HashMap<String, List<BAUser>>();
        for (BAUser user : contacterResult) {
            // ssidList keeps insertion order for the 1-based numbered keys, which the HashMap alone
            // would not.
            if (ssidList.contains(user.getSsid())) {
                userMap.get(user.getSsid()).add(user);
            } else {
                ssidList.add(user.getSsid());
                List<BAUser> u = new ArrayList<BAUser>();
                u.add(user);
                userMap.put(user.getSsid(), u);
            }
        }
        StringBuilder ssids = new StringBuilder();
        StringBuilder[] keys = new StringBuilder[ssidList.size()];
        StringBuilder[] values = new StringBuilder[ssidList.size()];
        for (int i = 0; i < ssidList.size(); i++) {
            String id = ssidList.get(i);
            ssids.append(id).append(",");
            keys[i] = new StringBuilder();
            // Keys are numbered from 1 in the order each ssid was first seen, so position i in the
            // ssids list matches the key ssid{i+1}_userinfos.
            keys[i].append("ssid").append(i + 1).append("_userinfos");
            List<BAUser> u = userMap.get(id);
            values[i] = new StringBuilder();
            for (BAUser user : u) {
                values[i].append(user.getID());
                if (!(req instanceof BARequestGRU)) {
                    values[i].append(";").append(user.getName());
                }
                values[i].append("|");
            }
            // Each group holds at least one user, so there is always a trailing "|" to remove
            // here. Likewise, ssids is never empty at the later deleteCharAt because the input
            // list was non-empty.
            values[i].deleteCharAt(values[i].length() - 1);
        }
        ssids.deleteCharAt(ssids.length() - 1);
        req.setProp(SSIDS, ssids.toString());
        for (int i = 0; i < keys.length; i++) {
            req.setProp(keys[i].toString(), values[i].toString());
        }
    }

    /**
     * Each response type supplies this callback. It receives the body, already inflated when
     * datazip was 1, together with the value of the fileenc property as the encoding.
     */
    public interface XmlContent {
        void parseXml(InputStream in, String enc) throws XmlPullParserException,
                IOException;
    }

}
