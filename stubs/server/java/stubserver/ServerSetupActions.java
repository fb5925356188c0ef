package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The stand-in server's environment list (the servers the user may switch to, ServerListActivity). */
class ServerSetupActions {
    static void register(StubServer server) {
        Store store = server.store;
        server.on("getEnvAddrList", call -> {
            // the environments kept for the session's user: {name, protocol, ip2, port, isNetwork, accountInfo}
            JSONArray envs = new JSONArray();
            for (int i = 0; i < store.list("environments").size(); i++) {
                JSONObject env = store.list("environments").getJSONObject(i);
                if (call.user.getString("user").equals(env.getString("user"))) {
                    JSONObject row = env.clone();
                    row.remove("user");
                    envs.add(row);
                }
            }
            return StubServer.ok(envs);
        });
    }
}
