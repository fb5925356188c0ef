package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

/**
 * The office document server behind the forward URL handleAlmeTixFile (iAppOffice's multipart protocol): the field
 * FormData holds {OPTION, FILENAME, RECORDID[, FILETYPE]}; documents are the records' uploaded files ("tableFiles",
 * see Tables.addFile), found by RECORDID. LOADFILE answers the file's bytes; SAVEFILE keeps the part FileData as its
 * new content (its size, and who saved it). A call without FormData is the app's reachability check. Errors come back as the
 * usual envelope, which the document client reads as an error text.
 */
class OfficeActions {
    static void register(StubServer server) {
        server.on("handleAlmeTixFile", call -> {
            String form = call.fields.get("FormData");
            if (form == null) {
                return StubServer.ok("");
            }
            JSONObject msg = JSON.parseObject(form);
            JSONObject file = server.store.find("tableFiles", "id", msg.getString("RECORDID"));
            if (file == null) {
                return StubServer.fail("文档不存在");
            }
            if ("LOADFILE".equals(msg.getString("OPTION"))) {
                return new JSONObject().fluentPut("bytes", Base64.getDecoder().decode(file.getString("data")));
            }
            String data = call.fields.get("FileData.data");
            if (!"SAVEFILE".equals(msg.getString("OPTION")) || data == null) {
                return StubServer.fail("无效的文档请求");
            }
            file.put("data", data);
            file.put("size", Base64.getDecoder().decode(data).length);
            file.put("savedBy", call.user.getString("user"));
            return new JSONObject().fluentPut("bytes", new byte[0]);
        });
    }
}
