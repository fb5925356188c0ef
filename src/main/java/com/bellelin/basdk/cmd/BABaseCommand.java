/*
 * Builds and parses one framed command: a 16-byte head held in BACmdHead, then a body made of a
 * space-separated parameter line, "key:value" property lines closed by a blank line, and raw
 * content bytes. Callers fill a command with the setters and call toBytes, which serialises the
 * body, may encrypt it, sets the head's length and encryption fields, and puts the head in front.
 * parseData runs the other way on a received BADataBuffer: it decrypts according to the head's
 * encryption type, then fills the param list, the property map and the content. This class's own
 * methods lowercase property keys with the default locale on every put and get, so lookups ignore
 * case.
 */
package com.bellelin.basdk.cmd;

import android.text.TextUtils;

import com.bellelin.basdk.cmd.data.BACmdHead;
import com.bellelin.basdk.cmd.data.BADataBuffer;
import com.bellelin.basdk.data.BACheckData;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BAStringUtil;
import com.bellelin.basdk.utilites.encrypt.BAAES256;
import com.bellelin.basdk.utilites.encrypt.BAEncryptUtil;
import com.bellelin.basdk.utilites.encrypt.BASM4;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;

/**
 * 命令基类
 */
public class BABaseCommand extends BACheckData {
    public static final String TAG = "BABaseCommand";

    public static final String CONTENT_TYPE_HTML = "Text/Html";
    public static final String CONTENT_TYPE_TEXT = "Text/Text";
    public static final String CONTENT_TYPE_BTF = "Text/Btf";
    public static final String CONTENT_TYPE_URL = "Text/Url";

    /**
     * Shared by both directions: toBytes writes the encryption fields and the length into it, and
     * parseData replaces all of its fields with the received head.
     */
    private BACmdHead cmdHead = new BACmdHead(); // 命令头
    /**
     * Params are kept in wire form: setParam stores the EnCodeString result and getParam decodes
     * on read, while parseParam adds raw tokens straight from the line.
     */
    private List<String> cmdParams = new ArrayList<>(); // 命令参数
    /**
     * Keys are always lowercased; values stay in wire form, encoded by setProp(String,String) but
     * stored as plain digits by setProp(String,int).
     */
    private Map<String, String> cmdProps = new HashMap<>(); // 命令属性
    /**
     * setContent appends to this, while parseData replaces it as a whole.
     */
    private BADataBuffer contentData = new BADataBuffer();

    public BABaseCommand() {
    }

    public void setCmdCode(short code) {
        this.cmdHead.setCmdCode(code);
    }

    public short getCmdCode(){
        return this.cmdHead.getCmdCode();
    }

    public void setCmdOrder(int order) {
        this.cmdHead.setCmdOrder(order);
    }

    public int getCmdOrder() {
        return this.cmdHead.getCmdOrder();
    }

    public BACmdHead getHead() {
        return cmdHead;
    }

    /**
     * 获取命令参数
     */
    public String getParam(int index) {
        // An index past the end gives null; index must be non-negative, since a negative one
        // reaches List.get.
        if (index >= cmdParams.size())  {
            return null;
        }
        return BAStringUtil.DeCodeString(cmdParams.get(index));
    }

    public int getParamToInt(int index) {
        if (index >= cmdParams.size())  {
            return 0;
        }

        String param = cmdParams.get(index);

        // Reads the stored text without decoding, so only digit-only values parse: "42" gives 42,
        // while "-5", "4.2" or an empty value give 0.
        if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
            return Integer.valueOf(param);
        }

        return 0;
    }

    public long getParamToLong(int index) {
        if (index >= cmdParams.size())  {
            return 0;
        }
        String param = cmdParams.get(index);

        // Same digit-only rule as getParamToInt, parsed as a long.
        if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
            return Long.valueOf(param);
        }

        return 0;
    }

    /**
     * 获取命令参数列表
     */
    public List<String> getCmdParams() {
        // Returns the live list, so changes made by the caller alter what toBytes writes.
        return cmdParams;
    }

    /**
     * 获取所有属性
     */
    public Map<String, String> getAllProps() {
        // Returns the live map; keys added here directly bypass the lowercasing the setters apply.
        return cmdProps;
    }

    /**
     * 设置命令参数
     */
    public void setParam(String param) {
        // Null or empty becomes an empty string, so the slot still counts and later params keep
        // their index.
        if (TextUtils.isEmpty(param)) {
            param = "";
        }
        cmdParams.add(BAStringUtil.EnCodeString(param));
    }

    public void setParam(int param) {
        setParam(String.valueOf(param));
    }

    /**
     * 获取属性
     */
    public String getProp(String key) {
        // key must be non-null; an absent key hands null to DeCodeString.
        key = key.toLowerCase(Locale.getDefault());
        return BAStringUtil.DeCodeString(cmdProps.get(key));
    }

    public int getPropToInt(String key) {
        key = key.toLowerCase(Locale.getDefault());

        String value = cmdProps.get(key);

        // Uses the raw stored value, so a number stored by setProp(String,int) or parsed from the
        // wire reads back, e.g. "content-length:120" gives 120.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return Integer.valueOf(cmdProps.get(key));
        }

        return 0;
    }

    public long getPropToLong(String key) {
        key = key.toLowerCase(Locale.getDefault());

        String value = cmdProps.get(key);

        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return Long.valueOf(cmdProps.get(key));
        }

        return 0;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Decodes the unread content bytes as UTF-8 without consuming them.
        return contentData.getDataString();
    }

    /**
     * 设置属性
     */
    public void setProp(String key, String value) {
        // A null or empty value is stored as the encoding of an empty string, so the key is still
        // written.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        key = key.toLowerCase(Locale.getDefault());
        cmdProps.put(key, BAStringUtil.EnCodeString(value));
    }

    public void setProp(String key, int value) {
        key = key.toLowerCase(Locale.getDefault());
        // Stored without EnCodeString, which keeps the value digit-only for getPropToInt.
        cmdProps.put(key, String.valueOf(value));
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        // Null or empty content returns early and leaves both the content and content-length
        // unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        byte[] buffer;

        try {
            // The UTF-8 bytes are measured so that content-length counts bytes, not chars; "é",
            // for example, counts as 2.
            buffer = content.getBytes("UTF8"); //防止getBytes出现乱码
        } catch (UnsupportedEncodingException e) {
            buffer = content.getBytes();
        }

        if (!TextUtils.isEmpty(content)) {
            setProp("content-length", "" + buffer.length);
        }

        // Appends to any content already held instead of replacing it.
        contentData.writeByteArray(buffer);
    }


    public void setContent(byte[] content) {
        if (content != null) {
            setProp("content-length", "" + content.length);
        }

        contentData.writeByteArray(content);
    }

    public InputStream getContentStream() {
        // Neither this nor getContentBytes advances the content's read position, so repeated calls
        // return the same bytes.
        return contentData.readBufferByStream();
    }

    public byte[] getContentBytes() {
        return contentData.readBufferToByteArray();
    }

    /**
     * 解析数据
     */
    public void parseData(BADataBuffer buffer) {

        // Returns with nothing changed unless at least 16 bytes are unread and the leading length
        // field fits within them.
        if (!buffer.checkCommand()) {
            return;
        }

        // Consumes exactly the 16 head bytes, which leaves the read position at the body.
        BADataBuffer head = buffer.read(16); //解析命令HEAD

        if (cmdHead == null) {
            cmdHead = new BACmdHead();
        }
        cmdHead.parseHead(head);

        // 命令码 624~630 的数据不加密
        if (cmdHead.getCmdCode() < 624 || cmdHead.getCmdCode() > 630) {
            // The key comes from the two key bytes the sender stored in the head, so both sides
            // derive the same key; the whole remaining body is decrypted. Codes 624 to 630 skip
            // this, as they skip encryption in toBytes.
            if ( cmdHead.getEncryptType() == BACmdHead.ENCRYPT_TYPE_AES256) {// 解密数据
                BADataBuffer temp = new BADataBuffer();
                byte[] keyBytes = BAEncryptUtil.getInstance().getEncryptKey(cmdHead.getEncryptKey1(), cmdHead.getEncryptKey2());

                try {
                    temp.writeByteArray(BAAES256.encrypt(buffer.getBytes(), keyBytes, Cipher.DECRYPT_MODE));
                } catch (Exception e) {
                    // On failure it returns after the head is parsed but before params, props or
                    // content are touched.
                    BALogger.e("decrypt cmd error !!!");
                    e.printStackTrace();
                    return;
                }
                // Parsing continues on the decrypted copy; getBytes did not consume the caller's
                // buffer, which still holds the encrypted body unread.
                buffer = temp;

            } else if (cmdHead.getEncryptType() == BACmdHead.ENCRYPT_TYPE_SM4) {
                BADataBuffer temp = new BADataBuffer();
                byte[] keyBytes = BAEncryptUtil.getInstance().getEncryptKey(cmdHead.getEncryptKey1(), cmdHead.getEncryptKey2());

                try {
                    // The mode flag is 0 on this path, while toBytes passes 1 when it encrypts
                    // with SM4.
                    temp.writeByteArray(BASM4.SM4(buffer.getBytes(), keyBytes, 0));
                } catch (Exception e) {
                    BALogger.e("decrypt cmd error !!!");
                    e.printStackTrace();
                    return;
                }
                buffer = temp;
            }
        }

        try {
            // Order matters: params take the first line, props take the lines up to the blank one,
            // and whatever follows is content.
            parseParam(buffer); // 解析命令参数
            parsePropLine(buffer); // 解析命令属性
        } catch (Exception e) {
            // Errors are logged and parsing goes on, reading content with whatever props were set
            // before the failure.
            BALogger.e("error cmd !!!" + "\n" + this.toString());
            e.printStackTrace();
        }

        contentData = readContent(buffer);
    }

    private BADataBuffer readContent(BADataBuffer buffer) {
        // Clamped to the bytes left, so content-length 50 with 30 bytes left reads 30; a missing
        // or non-numeric length gives 0 and an empty buffer.
        int total = getPropToInt("content-length");
        if (total > buffer.getLength()) {
            total = buffer.getLength();
        }
        return total == 0 ? new BADataBuffer() : buffer.read(total);
    }

    private void parsePropLine(BADataBuffer buffer) throws UnsupportedEncodingException {
        byte[] lineBytes;
        lineBytes = readLine(buffer).getBytes();
        // Stops at the blank line that ends the props, or when no bytes remain, because readLine
        // then gives an empty buffer.
        while (lineBytes != null && lineBytes.length != 0) {
            String lineStr = new String(lineBytes, "UTF8");

            String[] params = BAStringUtil.splitByFirstChar(lineStr, ":");

            // Keys are lowercased on the way in so that getProp's lowercased lookups match.
            params[0] = params[0].toLowerCase(Locale.getDefault());
            // Values are kept as received, leaving decoding to getProp.
            cmdProps.put(params[0], params[1]);

            lineBytes = readLine(buffer).getBytes();
        }
    }

    private void parseParam(BADataBuffer buffer) throws UnsupportedEncodingException {
        byte[] lineBytes;

        // Only the first line is read and its tokens stay in wire form; an empty first line still
        // adds one empty-string param, because "".split(" ") returns [""].
        lineBytes = readLine(buffer).getBytes();
        String lineStr = new String(lineBytes, "UTF8");

        String[] items = lineStr.split(" ");

        for (String item : items) {
            cmdParams.add(item);
        }
    }

    private static BADataBuffer readLine(BADataBuffer buffer) {
        // Offset of the next newline from the read position, or -1 when none remains.
        int endIndex = findNextCF(buffer);
        // read(-1) takes all remaining bytes, so a last line without a newline is still returned;
        // when nothing is left, the skip below does nothing.
        BADataBuffer result = buffer.read(endIndex);
        buffer.skip(1); // 跳过换行符
        return result;
    }

    private static int findNextCF(BADataBuffer buffer) {
        return buffer.findNextChar('\n');
    }

    private String packageParamAndPropToString()  {
        StringBuilder stringBuffer = new StringBuilder();

        // Example: params [a, b] and prop {k:v} give "a b\nk:v\n\n", where the trailing blank line
        // marks where content starts; prop order follows HashMap iteration, which is unspecified.
        for (String p : cmdParams) {
            stringBuffer.append(p).append(" ");
        }

        if (cmdParams.size() != 0) {
            // Drops the space after the last param.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        stringBuffer.append("\n");

        for (String key : cmdProps.keySet()) {
            stringBuffer.append(key + ":" + cmdProps.get(key) + "\n");
        }

        stringBuffer.append("\n");

        return stringBuffer.toString();
    }

    /**
     * 转数据
     */
    public byte[] toBytes() {
        byte[] result;

        try {
            // The body is the text part in UTF-8, followed directly by the content bytes.
            result = packageParamAndPropToString().getBytes("UTF8");
            byte[] content = getContentBytes();
            byte[] byteData = new byte[result.length + content.length];
            System.arraycopy(result, 0, byteData, 0, result.length);
            System.arraycopy(content, 0, byteData, result.length, content.length);
            result = byteData;
        } catch (UnsupportedEncodingException e) {
            // This fallback uses the platform encoding and carries no content bytes.
            result = packageParamAndPropToString().getBytes();
            e.printStackTrace();
        }

        if (cmdHead.getCmdCode() < 624 || cmdHead.getCmdCode() > 630) {
            // Codes 624 to 630 are never encrypted. Mode 1 selects AES-256 and mode 2 selects SM4;
            // any other mode sends plaintext and leaves the head's encryption fields as they were.
            if (BAEncryptUtil.getInstance().getEncryptMode() == 1) {// 加密数据
                // nextInt(0xFF) yields 0 to 254; the two bytes select the key and travel in the
                // head so that parseData can derive the key again.
                byte pos1 = (byte) (new Random()).nextInt(0xFF);
                byte pos2 = (byte) (new Random()).nextInt(0xFF);
                byte[] keyBytes = BAEncryptUtil.getInstance().getEncryptKey(pos1, pos2);

                try {
                    result = BAAES256.encrypt(result, keyBytes, Cipher.ENCRYPT_MODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cmdHead.setEncryptKey1(pos1);
                cmdHead.setEncryptKey2(pos2);
                cmdHead.setEncryptType((byte) BACmdHead.ENCRYPT_TYPE_AES256);
            } else if (BAEncryptUtil.getInstance().getEncryptMode() == 2) {
                byte pos1 = (byte) (new Random()).nextInt(0xFF);
                byte pos2 = (byte) (new Random()).nextInt(0xFF);
                byte[] keyBytes = BAEncryptUtil.getInstance().getEncryptKey(pos1, pos2);

                result = BASM4.SM4(result, keyBytes, 1);

                cmdHead.setEncryptKey1(pos1);
                cmdHead.setEncryptKey2(pos2);
                cmdHead.setEncryptType((byte) BACmdHead.ENCRYPT_TYPE_SM4);
            }
        }

        // Counts the 16-byte head plus the body as actually sent, e.g. a 100-byte body gives 116,
        // so it must be set after any encryption.
        cmdHead.setCmdLength(result.length + 16);

        BADataBuffer buffer = new BADataBuffer();

        // The head is serialised only now, after its length and key fields have been set above.
        buffer.write(cmdHead.getCmdHead());
        buffer.writeByteArray(result);

        return buffer.getBytes();
    }

    @Override
    public String toString() {
        String propsStr = packageParamAndPropToString();

        // Also overwrites the head's length field, here counting the text's chars rather than its
        // encoded bytes.
        cmdHead.setCmdLength( 16 + propsStr.length() + contentData.getLength());

        StringBuilder cmdStringBuffer = new StringBuilder();
        cmdStringBuffer.append(cmdHead.toString()).append("\n")
                .append(propsStr).append(contentData.getDataString());

        return cmdStringBuffer.toString();
    }
}
