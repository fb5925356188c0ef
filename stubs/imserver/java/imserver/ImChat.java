package imserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM stand-in's messages: one-to-one and group messages (a notice to each receiver, who fetches the message and
 * acknowledges it; kept until then, for the offline fetch), read receipts, recalls, favourites, and the audio/video
 * call and meeting signals, which are only passed on.
 */
public class ImChat {
    private final ImServer server;
    /** Message id -> message: id, from, to (user ids, or a group's), group, subject, body, type, date... */
    public final Map<String, JSONObject> messages = new ConcurrentHashMap<>();
    /** User id -> ids of the messages it has not acknowledged yet. */
    final Map<String, Set<String>> unacked = new ConcurrentHashMap<>();
    /** User id -> its favourites. */
    public final Map<String, List<JSONObject>> favourites = new ConcurrentHashMap<>();
    /** Group call rooms: room id -> members in the room. */
    public final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();

    ImChat(ImServer server) {
        this.server = server;
        server.on(601, (s, f) -> {
            List<String> to = new ArrayList<>();
            for (String id : f.param(0).split("@")[0].split(",")) {
                if (server.user(id) != null) {
                    to.add(id);
                }
            }
            if (to.isEmpty()) {
                return f.reply().error(2);
            }
            JSONObject msg = message(s.userID, f).fluentPut("to", to);
            for (String id : to) {
                deliver(id, msg);
            }
            return f.reply().params(msg.getString("id"), msg.getLongValue("date")).prop("filtererr", 0);
        });
        server.on(602, (s, f) -> {
            JSONObject m = messages.get(f.param(0));
            if (m == null || m.getBooleanValue("revoked")) {
                return f.reply().error(2);
            }
            StringBuilder receivers = new StringBuilder();
            for (Object id : m.getJSONArray("to")) {
                receivers.append(receivers.length() == 0 ? "" : "|").append(id).append(';').append(server.name((String) id));
            }
            return f.reply().params(m.getString("id"), m.getString("from"), ImServer.SSID, server.name(m.getString("from")), 0)
                    .prop("Content-Type", m.getString("contentType")).prop("senddate", m.getLongValue("date"))
                    .prop("Subject", m.getString("subject")).prop("MsgType", m.getIntValue("type"))
                    .prop("MsgFlag", m.getIntValue("flag")).prop("ExtData", m.getString("extData"))
                    .prop("Receive-Users", receivers).content(m.getString("body"));
        });
        server.on(604, (s, f) -> {
            JSONObject m = messages.get(f.param(0));
            if (unacked.getOrDefault(s.userID, Collections.emptySet()).remove(f.param(0)) && m.getString("group") == null) {
                server.push(m.getString("from"), server.notice(801).params(m.getString("id"), s.userID));
            }
            return null;
        });
        server.on(603, (s, f) -> {
            JSONObject m = messages.get(f.param(0));
            if (m == null) {
                return f.reply().error(2);
            }
            m.getJSONArray("readBy").add(s.userID);
            server.push(m.getString("from"), server.notice(811).params(m.getString("id")));
            return f.reply().params(m.getString("id"));
        });
        server.on(600, (s, f) -> {
            s.send(f.reply());
            for (String id : new ArrayList<>(unacked.getOrDefault(s.userID, Collections.emptySet()))) {
                s.send(notice(messages.get(id)));
            }
            return null;
        });
        server.on(419, (s, f) -> {
            String group = f.param(0);
            if (!server.groups.isMember(group, s.userID)) {
                return f.reply().error(2);
            }
            JSONObject msg = message(s.userID, f).fluentPut("group", group).fluentPut("to", server.groups.members(group));
            if (server.groups.isMuted(group, s.userID)) {
                return f.reply().params(msg.getString("id"), msg.getLongValue("date")).prop("filtererr", 4);
            }
            for (String id : server.groups.members(group)) {
                if (!id.equals(s.userID)) {
                    deliver(id, msg);
                }
            }
            return f.reply().params(msg.getString("id"), msg.getLongValue("date")).prop("filtererr", 0);
        });
        server.on(420, (s, f) -> {
            JSONObject m = messages.get(f.param(1));
            if (m == null || m.getBooleanValue("revoked")) {
                return f.reply().error(2);
            }
            return f.reply().params(m.getString("group"), m.getString("id")).prop("ExtData", m.getString("extData"))
                    .prop("msgtype", m.getIntValue("type")).prop("content-type", m.getString("contentType"))
                    .prop("senderid", m.getString("from")).prop("sendername", server.name(m.getString("from")))
                    .prop("senddate", m.getLongValue("date")).prop("senderssid", ImServer.SSID)
                    .prop("subject", m.getString("subject")).prop("msgflag", m.getIntValue("flag")).content(m.getString("body"));
        });
        server.on(449, (s, f) -> {
            unacked.getOrDefault(s.userID, Collections.emptySet()).remove(f.param(1));
            return null;
        });
        server.on(448, (s, f) -> {
            JSONObject m = messages.get(f.param(1));
            if (m == null) {
                return f.reply().error(2);
            }
            m.getJSONArray("readBy").add(s.userID);
            server.push(m.getString("from"), server.notice(812).params(m.getString("group"), s.userID, m.getString("id")));
            return f.reply().params(m.getString("group"), m.getString("id"));
        });
        server.on(640, (s, f) -> {
            JSONObject m = messages.get(f.prop("msgid"));
            if (m == null || !s.userID.equals(m.getString("from"))) {
                return f.reply().error(3);
            }
            m.put("revoked", true);
            for (Object id : m.getJSONArray("to")) {
                unacked.getOrDefault((String) id, Collections.emptySet()).remove(m.getString("id"));
                if (!id.equals(s.userID)) {
                    server.push((String) id, server.notice(820).params(ImServer.SSID, s.userID, ImServer.now())
                            .prop("FGUID", f.prop("fguid")).prop("MsgID", m.getString("id"))
                            .prop("GroupID", f.prop("groupid")).prop("Platform", 5).prop("isAdmin", 0)
                            .prop("RevokeUser", s.userID));
                }
            }
            return f.reply().params(0, ImServer.now());
        });
        registerFavourites();
        registerCalls();
    }

    private JSONObject message(String from, Frame f) {
        String id = f.prop("msgid").isEmpty() ? UUID.randomUUID().toString() : f.prop("msgid");
        JSONObject msg = new JSONObject().fluentPut("id", id).fluentPut("from", from).fluentPut("subject", f.prop("subject"))
                .fluentPut("body", f.text()).fluentPut("type", f.prop("msgtype").isEmpty() ? "0" : f.prop("msgtype"))
                .fluentPut("flag", f.prop("msgflag").isEmpty() ? "0" : f.prop("msgflag"))
                .fluentPut("contentType", f.prop("content-type")).fluentPut("extData", f.prop("extdata"))
                .fluentPut("date", ImServer.now()).fluentPut("readBy", new ArrayList<>());
        messages.put(id, msg);
        return msg;
    }

    /** Keeps the message for the user until it acknowledges it, and tells it now if it is connected. */
    private void deliver(String userID, JSONObject msg) {
        unacked.computeIfAbsent(userID, k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(msg.getString("id"));
        server.push(userID, notice(msg));
    }

    /** The new-message notice (800, or 804 for a group), acknowledged with the message id. */
    private Frame notice(JSONObject m) {
        String from = m.getString("from");
        String group = m.getString("group");
        Frame f = group == null
                ? server.notice(800).params(m.getString("id"), from, ImServer.SSID, server.name(from), m.getLongValue("date"))
                .prop("MsgFlag", m.getIntValue("flag")).prop("MsgType", m.getIntValue("type"))
                : server.notice(804).params(group, server.groups.name(group), m.getString("id"), from, ImServer.SSID,
                server.name(from), m.getLongValue("date"));
        return f.prop("Subject", m.getString("subject")).prop("Ack", m.getString("id")).prop("AckParam", 0);
    }

    private void registerFavourites() {
        server.on(610, (s, f) -> {
            JSONObject fav = new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("sendID", f.param(0))
                    .fluentPut("sendName", f.param(1)).fluentPut("source", f.param(2))
                    .fluentPut("contentType", f.prop("content-type")).fluentPut("msgID", f.prop("msgid"))
                    .fluentPut("content", f.text()).fluentPut("createDate", System.currentTimeMillis());
            favourites.computeIfAbsent(s.userID, k -> Collections.synchronizedList(new ArrayList<>())).add(fav);
            return f.reply().params(fav.getString("id"), fav.getLongValue("createDate"));
        });
        server.on(611, (s, f) -> {
            StringBuilder xml = new StringBuilder("<r>");
            for (JSONObject fav : favourites.getOrDefault(s.userID, Collections.emptyList())) {
                xml.append(String.format("<m s1=\"%s\" s2=\"%s\" s3=\"%s\" s4=\"%s\" s5=\"%s\" s6=\"%s\"><d>%s</d></m>",
                        fav.getString("id"), fav.getString("sendID"), ImServer.xml(fav.getString("sendName")),
                        ImServer.xml(fav.getString("contentType")), fav.getString("createDate"),
                        ImServer.xml(fav.getString("source")), ImServer.xml(fav.getString("content"))));
            }
            return f.reply().content(xml.append("</r>").toString());
        });
        server.on(612, (s, f) -> {
            boolean removed = favourites.getOrDefault(s.userID, Collections.emptyList())
                    .removeIf(fav -> fav.getString("id").equals(f.param(0)));
            return f.reply().params(removed ? 0 : 1);
        });
    }

    /** Call and meeting signals: passed on to their receivers, with the sender's id, name and the date. */
    private void registerCalls() {
        server.on(607, (s, f) -> {
            server.push(f.param(3), signal(822, s, f).prop("Subject", f.prop("subject"))
                    .prop("Content-Type", f.prop("content-type")));
            return f.reply();
        });
        server.on(608, (s, f) -> {
            server.push(f.param(3), signal(823, s, f).params(f.param(5)).prop("Subject", f.prop("subject"))
                    .prop("Reason", f.prop("reason")).prop("Content-Type", f.prop("content-type")));
            return f.reply();
        });
        server.on(609, (s, f) -> {
            StringBuilder users = new StringBuilder();
            String[] to = f.param(3).split(";");
            for (String id : to) {
                users.append(users.length() == 0 ? "" : "|").append(id).append(';').append(server.name(id));
            }
            for (String id : to) {
                server.push(id, signal(825, s, f).prop("Subject", f.prop("subject")).prop("ExtData", f.prop("extdata"))
                        .prop("Content-Type", f.prop("content-type")).prop("Receive-Users", users));
            }
            return f.reply();
        });
        server.on(457, (s, f) -> {
            String room = f.prop("roomid").isEmpty() ? UUID.randomUUID().toString() : f.prop("roomid");
            rooms.put(room, Collections.synchronizedSet(new LinkedHashSet<>(Collections.singleton(s.userID))));
            roomNotice(s, f, room, f.prop("invitedids"), "create");
            return f.reply().prop("resultmsg", "ok").prop("roomid", room).prop("optype", "create");
        });
        server.on(462, (s, f) -> {
            roomNotice(s, f, f.prop("roomid"), f.prop("invitedids"), "invite");
            return f.reply();
        });
        server.on(458, (s, f) -> {
            Set<String> in = rooms.get(f.prop("roomid"));
            if (in == null) {
                return f.reply().error(2);
            }
            in.add(s.userID);
            roomNotice(s, f, f.prop("roomid"), String.join(",", in), "join");
            return f.reply();
        });
        server.on(461, (s, f) -> {
            Set<String> in = rooms.getOrDefault(f.prop("roomid"), Collections.emptySet());
            in.remove(s.userID);
            if ("1".equals(f.prop("roomclose")) || in.isEmpty()) {
                rooms.remove(f.prop("roomid"));
            }
            roomNotice(s, f, f.prop("roomid"), String.join(",", in), "exit");
            return f.reply();
        });
        server.on(460, (s, f) -> {
            for (Map.Entry<String, Set<String>> room : rooms.entrySet()) {
                if (room.getValue().contains(f.prop("userid")) || f.prop("groupid").equals(roomGroups.get(room.getKey()))) {
                    return f.reply().prop("roomID", room.getKey()).prop("groupID", f.prop("groupid"));
                }
            }
            return f.reply().prop("roomID", "").prop("groupID", f.prop("groupid"));
        });
    }

    /** Room id -> the group it was opened in. */
    final Map<String, String> roomGroups = new ConcurrentHashMap<>();

    /** Tells the listed users of a room's change (459). */
    private void roomNotice(ImServer.Session s, Frame f, String room, String to, String op) {
        roomGroups.put(room, f.prop("groupid"));
        for (String id : to.split(",")) {
            if (!id.isEmpty() && !id.equals(s.userID)) {
                server.push(id, server.notice(459).prop("createID", s.userID).prop("groupID", f.prop("groupid"))
                        .prop("roomID", room).prop("roomName", f.prop("roomname")).prop("invitedIDs", to)
                        .prop("isFirst", "create".equals(op) || "invite".equals(op) ? 1 : 0).prop("optype", op));
            }
        }
    }

    private Frame signal(int code, ImServer.Session s, Frame f) {
        return server.notice(code).params(f.param(0), f.param(1), ImServer.SSID, s.userID, server.name(s.userID), 5,
                ImServer.now()).content(f.text());
    }
}
