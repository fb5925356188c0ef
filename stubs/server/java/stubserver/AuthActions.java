package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's answer to a PC/QR login authorisation (appAuthLogin). A pending request is a row of
 * the list "authRequests": {seqid, validtime (its end, epoch milliseconds), status}. authlogin "2" marks it
 * scanned, "1" approves it for the session's user, "3" refuses it; an unknown seqid, another validtime, a
 * passed validtime or a request already answered fails. The content is a JSON text with "msg".
 */
class AuthActions {
    static void register(StubServer server) {
        server.on("appAuthLogin", call -> {
            JSONObject request = server.store.find("authRequests", "seqid", call.param("seqid"));
            if (request == null) {
                return StubServer.fail("授权请求不存在");
            }
            String validtime = call.param("validtime");
            if (!request.getString("validtime").equals(validtime)
                    || Long.parseLong(validtime) < System.currentTimeMillis()) {
                return StubServer.fail("二维码已过期，请刷新后重试");
            }
            String status = request.getString("status");
            if ("1".equals(status) || "3".equals(status)) {
                return StubServer.fail("该授权请求已处理");
            }
            String msg;
            switch (call.param("authlogin")) {
                case "1":
                    request.put("userid", call.user.getString("userid"));
                    msg = "授权登录成功";
                    break;
                case "2":
                    msg = "请确认是否授权电脑端登录";
                    break;
                case "3":
                    msg = "已取消授权登录";
                    break;
                default:
                    return StubServer.fail("未知的授权操作");
            }
            request.put("status", call.param("authlogin"));
            return StubServer.ok(new JSONObject().fluentPut("msg", msg).toJSONString());
        });
    }
}
