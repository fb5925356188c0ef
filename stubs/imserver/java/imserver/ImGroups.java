package imserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM stand-in's groups: create, rename, members, managers, nicknames, owner, notice, mute, shield, exit and
 * delete, each told to the other members as a group notice (803).
 */
public class ImGroups {
    private final ImServer server;
    /** Group id -> group: id, name, type, owner, createDate, desc, notice..., members (user id -> manager, nick, mute). */
    public final Map<String, JSONObject> groups = new ConcurrentHashMap<>();
    /** User id -> group id -> its shield flag (hide the group's messages). */
    public final Map<String, Map<String, String>> shields = new ConcurrentHashMap<>();

    ImGroups(ImServer server) {
        this.server = server;
        server.on(400, (s, f) -> {
            StringBuilder xml = new StringBuilder("<r>");
            for (JSONObject g : groups.values()) {
                if (isMember(g.getString("id"), s.userID)) {
                    xml.append(String.format("<g s1=\"%s\" s2=\"%s\" n3=\"%s\" s4=\"%s\" s5=\"%s\" s6=\"%s\" n10=\"%d\""
                                    + " n13=\"0\" s17=\"%s\" n18=\"%d\"><s14>%s</s14><s15>%s</s15><s20>%d</s20></g>",
                            g.getString("id"), ImServer.xml(g.getString("name")), g.getString("type"), g.getString("owner"),
                            ImServer.SSID, ImServer.xml(server.name(g.getString("owner"))), members(g).size(),
                            g.getString("createDate"), members(g).size(), ImServer.xml(g.getString("notice")),
                            ImServer.xml(g.getString("desc")), g.getIntValue("muteAll")));
                }
            }
            return f.reply().content(xml.append("</r>").toString());
        });
        server.on(401, (s, f) -> {
            JSONObject g = new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("name", f.param(1))
                    .fluentPut("type", f.param(0)).fluentPut("owner", s.userID).fluentPut("desc", f.prop("desc"))
                    .fluentPut("createDate", String.valueOf(System.currentTimeMillis())).fluentPut("notice", "")
                    .fluentPut("members", new LinkedHashMap<String, JSONObject>());
            groups.put(g.getString("id"), g);
            add(g, s.userID);
            users(f).forEach(id -> add(g, id));
            users(f).forEach(id -> server.push(id, joined(g)));
            return f.reply().params(f.param(0), f.param(1), g.getString("id"), g.getString("createDate"));
        });
        server.on(405, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !isMember(f.param(0), s.userID)) {
                return f.reply().error(2);
            }
            return f.reply().params(g.getString("id"), g.getString("name"), g.getString("type"), members(g).size(), 0,
                    g.getString("createDate"), members(g).size()).prop("Desc", g.getString("desc"))
                    .prop("note", g.getString("notice")).prop("OwID", g.getString("owner")).prop("OwSSID", ImServer.SSID)
                    .prop("OwName", server.name(g.getString("owner"))).prop("mutetype", g.getIntValue("muteAll"));
        });
        server.on(402, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || members(g).remove(s.userID) == null) {
                return f.reply().error(2);
            }
            tell(g, s.userID, removed(g, "ERA", s.userID));
            return f.reply().params(f.param(0), g.getString("name"));
        });
        server.on(403, (s, f) -> {
            JSONObject g = managed(s, f.param(0));
            if (g == null) {
                return f.reply().error(3);
            }
            g.put("name", f.param(1));
            tell(g, s.userID, server.notice(803).params("NNC", g.getString("id"), s.userID, g.getString("name")));
            return f.reply().params(f.param(0), f.param(1));
        });
        server.on(404, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !s.userID.equals(g.getString("owner"))) {
                return f.reply().error(3);
            }
            groups.remove(f.param(0));
            tell(g, s.userID, server.notice(803).params("EGF", f.param(0)));
            return f.reply().params(f.param(0));
        });
        server.on(406, (s, f) -> {
            JSONObject g = managed(s, f.param(0));
            if (g == null) {
                return f.reply().error(3);
            }
            g.fluentPut("name", f.param(1)).fluentPut("desc", f.prop("desc")).put("tag", f.prop("tag"));
            return f.reply().params(f.param(0));
        });
        server.on(407, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !s.userID.equals(g.getString("owner")) || !isMember(f.param(0), f.prop("owid"))) {
                return f.reply().error(3);
            }
            g.put("owner", f.prop("owid"));
            tell(g, s.userID, server.notice(803).params("EGT", f.param(0), s.userID, f.prop("owid"), ImServer.SSID));
            return f.reply().params(f.param(0), f.prop("owid"));
        });
        server.on(409, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !s.userID.equals(g.getString("owner"))) {
                return f.reply().error(3);
            }
            for (String id : f.prop("users").split("\\|")) {
                if (members(g).containsKey(id)) {
                    members(g).get(id).put("manager", f.param(1));
                }
            }
            tell(g, s.userID, server.notice(803).params("NRO", f.param(0), s.userID, f.param(1)).prop("Users", f.prop("users")));
            return f.reply().params(f.param(0), f.param(1)).prop("Users", f.prop("users"));
        });
        server.on(411, (s, f) -> {
            String[] data = f.prop("data").split(";");
            shields.computeIfAbsent(s.userID, k -> new ConcurrentHashMap<>()).put(data[0], data[1]);
            return f.reply();
        });
        server.on(412, (s, f) -> {
            StringBuilder data = new StringBuilder();
            for (String id : f.prop("data").split("\\|")) {
                data.append(data.length() == 0 ? "" : "|").append(id).append(';')
                        .append(shields.getOrDefault(s.userID, new ConcurrentHashMap<>()).getOrDefault(id, "0"));
            }
            return f.reply().prop("Data", data);
        });
        server.on(413, (s, f) -> {
            JSONObject g = managed(s, f.param(0));
            if (g == null) {
                return f.reply().error(3);
            }
            g.fluentPut("notice", f.prop("notice")).fluentPut("noticeBy", s.userID)
                    .fluentPut("noticeID", UUID.randomUUID().toString()).put("noticeDate", String.valueOf(System.currentTimeMillis()));
            return f.reply().params(f.param(0), g.getString("noticeID"), g.getString("noticeDate"));
        });
        server.on(414, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !isMember(f.param(0), s.userID)) {
                return f.reply().error(2);
            }
            String by = g.getString("noticeBy");
            return f.reply().params(f.param(0), g.getString("noticeID"), by, ImServer.SSID, by == null ? "" : server.name(by),
                    g.getString("noticeDate")).prop("Notice", g.getString("notice"));
        });
        server.on(416, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null) {
                return f.reply().error(2);
            }
            StringBuilder xml = new StringBuilder("<r>");
            int index = 0;
            for (Map.Entry<String, JSONObject> m : members(g).entrySet()) {
                xml.append(String.format("<u s1=\"%s\" s2=\"%s\" s3=\"%s\" n4=\"%s\" n5=\"%d\" n6=\"%s\"/>", m.getKey(),
                        ImServer.SSID, ImServer.xml(m.getValue().getString("nick")), m.getValue().getString("manager"),
                        index++, m.getValue().getString("mute")));
            }
            return f.reply().params(f.param(0)).content(xml.append("</r>").toString());
        });
        server.on(417, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !isMember(f.param(0), s.userID)) {
                return f.reply().error(2);
            }
            List<String> added = users(f);
            Frame told = server.notice(803).params("EUA", f.param(0)).prop("ssid", ImServer.SSID)
                    .prop("ssid1_userinfos", f.prop("ssid1_userinfos"));
            tell(g, s.userID, told);
            added.forEach(id -> add(g, id));
            added.forEach(id -> server.push(id, joined(g)));
            return f.reply().params(f.param(0), g.getString("name"));
        });
        server.on(418, (s, f) -> {
            JSONObject g = managed(s, f.param(0));
            if (g == null) {
                return f.reply().error(3);
            }
            List<String> gone = users(f);
            for (String id : gone) {
                members(g).remove(id);
                server.push(id, server.notice(803).params("NRA", f.param(0)));
            }
            tell(g, s.userID, removed(g, "ERA", gone.toArray(new String[0])));
            return f.reply().params(f.param(0), g.getString("name"));
        });
        server.on(456, (s, f) -> {
            JSONObject g = groups.get(f.param(0));
            if (g == null || !members(g).containsKey(f.param(1))) {
                return f.reply().error(2);
            }
            members(g).get(f.param(1)).put("nick", f.param(2));
            tell(g, s.userID, server.notice(803).params("NNN", f.param(0), g.getString("name"), f.param(1), f.param(2),
                    System.currentTimeMillis(), s.userID, server.name(s.userID)));
            return f.reply().params(f.param(0), f.param(1), f.param(2));
        });
        server.on(463, (s, f) -> {
            JSONObject g = managed(s, f.prop("groupid"));
            if (g == null) {
                return f.reply().error(3);
            }
            if ("1".equals(f.prop("isgroupmute")) || f.prop("muteids").isEmpty()) {
                g.put("muteAll", f.prop("mutetype"));
            } else {
                for (String id : f.prop("muteids").split("\\|")) {
                    if (members(g).containsKey(id)) {
                        members(g).get(id).put("mute", f.prop("mutetype"));
                    }
                }
            }
            tell(g, null, server.notice(803).params("MUTE", g.getString("id")).prop("muteids", f.prop("muteids"))
                    .prop("mutetype", f.prop("mutetype")).prop("isgroupmute", f.prop("isgroupmute"))
                    .prop("groupmuteid", s.userID));
            return f.reply();
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> members(JSONObject g) {
        return (Map<String, JSONObject>) g.get("members");
    }

    public List<String> members(String groupID) {
        JSONObject g = groups.get(groupID);
        return g == null ? new ArrayList<>() : new ArrayList<>(members(g).keySet());
    }

    public boolean isMember(String groupID, String userID) {
        return members(groupID).contains(userID);
    }

    /** Whether the user may not speak in the group: muted itself, or the whole group muted (but for its managers). */
    public boolean isMuted(String groupID, String userID) {
        JSONObject g = groups.get(groupID);
        JSONObject m = members(g).get(userID);
        return "1".equals(m.getString("mute"))
                || "1".equals(g.getString("muteAll")) && "0".equals(m.getString("manager")) && !userID.equals(g.getString("owner"));
    }

    public String name(String groupID) {
        JSONObject g = groups.get(groupID);
        return g == null ? "" : g.getString("name");
    }

    private static void add(JSONObject g, String userID) {
        members(g).putIfAbsent(userID, new JSONObject().fluentPut("manager", "0").fluentPut("nick", "").fluentPut("mute", "0"));
    }

    /** The group of a user's change that needs an owner or a manager, or null. */
    private JSONObject managed(ImServer.Session s, String groupID) {
        JSONObject g = groups.get(groupID);
        JSONObject m = g == null ? null : members(g).get(s.userID);
        return m != null && (s.userID.equals(g.getString("owner")) || "1".equals(m.getString("manager"))) ? g : null;
    }

    /** The users listed in a command (ssid1_userinfos "id;name|id;name"), those the server knows. */
    private List<String> users(Frame f) {
        List<String> ids = new ArrayList<>();
        for (String info : f.prop("ssid1_userinfos").split("\\|")) {
            String id = info.split(";")[0];
            if (server.user(id) != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** EGC: the group a user has joined. */
    private Frame joined(JSONObject g) {
        return server.notice(803).params("EGC", g.getString("id"), g.getString("name"), g.getString("createDate"),
                g.getString("owner"), ImServer.SSID, server.name(g.getString("owner")), "", members(g).size(), members(g).size())
                .prop("Type", g.getString("type")).prop("Desc", g.getString("desc")).prop("Note", g.getString("notice"))
                .prop("mutetype", g.getIntValue("muteAll"));
    }

    private Frame removed(JSONObject g, String tag, String... ids) {
        return server.notice(803).params(tag, g.getString("id")).prop("ssid", ImServer.SSID)
                .prop("ssid1_userinfos", String.join("|", ids));
    }

    /** Tells every member but one (the one who made the change) of the group. */
    private void tell(JSONObject g, String but, Frame notice) {
        for (String id : members(g).keySet()) {
            if (!id.equals(but)) {
                server.push(id, notice);
            }
        }
    }
}
