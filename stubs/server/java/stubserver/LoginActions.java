package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import imserver.ImServer;

/** The stand-in server's login, data-source and session actions. */
public class LoginActions {
    /** smsToken -> {phone, code}: the SMS codes "sent" and not yet used. */
    static final Map<String, String[]> smsCodes = new HashMap<>();
    /** phone -> the last SMS text "sent" to it (what the user would read on the phone). */
    static final Map<String, String> outbox = new HashMap<>();
    private static final Random random = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getVersionInfo", call -> StubServer.ok(new JSONObject().fluentPut("encVersion", "")));
        server.on("readDBSouse", call -> StubServer.ok(store.list("datasources")));
        server.on("Login", call -> {
            JSONObject user = store.user(call.param("user"));
            if (user == null || !passwordHash(user.getString("password")).equalsIgnoreCase(call.param("pwd"))) {
                return StubServer.fail("用户名或密码错误");
            }
            return login(server, user, call.param("souse"));
        });
        server.on("loginPhone", call -> {
            JSONObject user = store.find("users", "phone", call.param("phone"));
            if (user == null || !useCode(call.param("smsToken"), call.param("phone"), call.param("smsCode"))) {
                return StubServer.fail("验证码错误或已失效");
            }
            return login(server, user, call.param("souse"));
        });
        server.on("loginWx", call -> {
            JSONObject user = store.find("users", "wxId", call.param("wxId"));
            return user == null ? StubServer.fail("该微信未绑定账号") : login(server, user, call.param("souse"));
        });
        server.on("sendVerificationCode", call -> {
            String phone = call.param("phoneNumber");
            if (store.find("users", "phone", phone) == null) {
                return StubServer.fail("该手机号未注册");
            }
            String token = UUID.randomUUID().toString();
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(token, new String[]{phone, code});
            outbox.put(phone, code);
            JSONObject res = StubServer.ok("");
            res.put("options", new JSONObject().fluentPut("smstoken", token));
            return res;
        });
        server.on("checkVerificationCode", call -> {
            JSONObject user = store.find("users", "phone", call.param("phoneNumber"));
            if (user == null || !useCode(call.param("smsToken"), call.param("phoneNumber"), call.param("smsCode"))) {
                return StubServer.fail("验证码错误或已失效");
            }
            user.put("password", call.param("password"));
            return StubServer.ok("");
        });
        server.on("savePushChannelId", call -> {
            call.user.put("pushChannelId", call.param("channelId"));
            return StubServer.ok("");
        });
        server.on("uploadPhoneInfo", call -> {
            call.user.put("device", call.params);
            return StubServer.ok("");
        });
    }

    /** The code last "sent" by SMS to this phone: what its user would read. */
    public static String lastCodeSentTo(String phone) {
        return outbox.get(phone);
    }

    static JSONObject login(StubServer server, JSONObject user, String datasource) {
        if (server.store.find("datasources", "arrdbname", datasource) == null) {
            return StubServer.fail("数据源不存在");
        }
        JSONObject info = user.clone();
        info.remove("password");
        info.put("phoneNum", user.getString("phone"));
        String sessionid = server.openSession(user.getString("user"));
        info.put("sessionid", sessionid);
        info.put("datasource", datasource);
        info.put("CommunicationKey", sessionid.substring(0, 16));
        info.put("cloudServerAddr", server.base()); // this server answers as the cloud server too (the saying of the day)
        info.putIfAbsent("useStatInfo", "0");
        info.put("iucpInfo", WebActions.iucpInfo(server, user));
        info.put("bigAnt", new JSONObject().fluentPut("serverIP", "127.0.0.1").fluentPut("serverPort", ImServer.port()));
        return StubServer.ok(info);
    }

    private static boolean useCode(String token, String phone, String code) {
        String[] sent = token == null ? null : smsCodes.get(token);
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(code)) {
            return false;
        }
        smsCodes.remove(token);
        return true;
    }

    /** The app sends MD5 of the reversed Base64 of the password (CommonTools.handlePwd). */
    static String passwordHash(String password) {
        String base64 = Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    new StringBuilder(base64).reverse().toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
