package imserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM stand-in's friends: each user's groupings and friends (friend id -> grouping id, "" the default one), and
 * invitations, which the invited user allows or refuses; both sides are told (819).
 */
public class ImFriends {
    private final ImServer server;
    /** User id -> grouping id -> grouping (id, name, createDate). */
    public final Map<String, Map<String, JSONObject>> groupings = new ConcurrentHashMap<>();
    /** User id -> friend id -> the grouping it is in. */
    public final Map<String, Map<String, String>> friends = new ConcurrentHashMap<>();
    /** Invitation id -> invitation: from, to, grouping (the inviter's, for the new friend), desc. */
    public final Map<String, JSONObject> invitations = new ConcurrentHashMap<>();

    ImFriends(ImServer server) {
        this.server = server;
        server.on(500, (s, f) -> {
            StringBuilder xml = new StringBuilder("<r>");
            for (JSONObject g : groupings(s.userID).values()) {
                xml.append(String.format("<g s1=\"%s\" s2=\"%s\" s3=\"%s\"/>", g.getString("id"),
                        ImServer.xml(g.getString("name")), g.getString("createDate")));
            }
            for (Map.Entry<String, String> friend : friends(s.userID).entrySet()) {
                xml.append(String.format("<u s1=\"%s\" s3=\"%s\"/>", friend.getKey(), friend.getValue()));
            }
            return f.reply().params(f.param(0), f.prop("syncid")).content(xml.append("</r>").toString());
        });
        server.on(503, (s, f) -> {
            JSONObject g = new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("name", f.param(0))
                    .fluentPut("createDate", String.valueOf(System.currentTimeMillis()));
            groupings(s.userID).put(g.getString("id"), g);
            return f.reply().params(f.param(0), g.getString("id"), g.getString("createDate"));
        });
        server.on(504, (s, f) -> {
            JSONObject g = groupings(s.userID).get(f.param(0));
            if (g == null) {
                return f.reply().error(2);
            }
            g.put("name", f.param(1));
            return f.reply().params(f.param(0), f.param(1));
        });
        server.on(505, (s, f) -> {
            if (groupings(s.userID).remove(f.param(0)) == null) {
                return f.reply().error(2);
            }
            friends(s.userID).replaceAll((friend, grouping) -> grouping.equals(f.param(0)) ? "" : grouping);
            return f.reply().params(f.param(0));
        });
        server.on(501, (s, f) -> move(s, f, null, f.prop("groupid")));
        server.on(502, (s, f) -> move(s, f, f.prop("groupid"), ""));
        server.on(506, (s, f) -> move(s, f, f.prop("oldgroupid"), f.prop("newgroupid")));
        server.on(507, (s, f) -> {
            String to = f.param(1);
            if (server.user(to) == null || friends(s.userID).containsKey(to)) {
                return f.reply().error(2);
            }
            String date = String.valueOf(System.currentTimeMillis() * 1000);
            JSONObject invitation = new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("from", s.userID)
                    .fluentPut("to", to).fluentPut("grouping", f.param(0)).fluentPut("desc", f.prop("desc"));
            invitations.put(invitation.getString("id"), invitation);
            server.push(to, server.notice(819).params("NIVU", invitation.getString("id"), s.userID, server.name(s.userID), date)
                    .prop("GroupID", f.param(0)).prop("Desc", f.prop("desc")));
            return f.reply().params(f.param(0), to, server.name(to), date).prop("GroupID", f.prop("groupid"))
                    .prop("Desc", f.prop("desc"));
        });
        server.on(508, (s, f) -> {
            JSONObject invitation = invitations.remove(f.param(0));
            if (invitation == null || !s.userID.equals(invitation.getString("to"))) {
                return f.reply().error(2);
            }
            String from = invitation.getString("from");
            String status = f.prop("replystatus");
            if ("0".equals(status)) {
                friends(s.userID).put(from, f.prop("invitedgroupid"));
                friends(from).put(s.userID, invitation.getString("grouping"));
            }
            String date = String.valueOf(System.currentTimeMillis() * 1000);
            server.push(from, server.notice(819).params("NIVR", f.param(0), s.userID, server.name(s.userID), date)
                    .prop("GroupID", invitation.getString("grouping")).prop("InvitedGroupID", f.prop("invitedgroupid"))
                    .prop("ReplyStatus", status).prop("Reason", f.prop("reason")));
            return f.reply().params(f.param(0), from, server.name(from), date).prop("InvitedGroupID", f.prop("invitedgroupid"))
                    .prop("Reason", f.prop("reason")).prop("ReplyStatus", status);
        });
        server.on(510, (s, f) -> {
            String friend = f.param(0);
            if (friends(s.userID).remove(friend) == null) {
                return f.reply().error(2);
            }
            friends(friend).remove(s.userID);
            server.push(friend, server.notice(819).params("REM", s.userID));
            return f.reply().params(friend, server.name(friend), System.currentTimeMillis() * 1000);
        });
    }

    Map<String, JSONObject> groupings(String userID) {
        return groupings.computeIfAbsent(userID, k -> new LinkedHashMap<>());
    }

    Map<String, String> friends(String userID) {
        return friends.computeIfAbsent(userID, k -> new ConcurrentHashMap<>());
    }

    /** Moves friends ("a;b") from one grouping (null: any) to another. */
    private Frame move(ImServer.Session s, Frame f, String from, String to) {
        List<String> moved = new ArrayList<>();
        for (String id : f.param(0).split(";")) {
            String now = friends(s.userID).get(id);
            if (now != null && (from == null || from.equals(now))) {
                friends(s.userID).put(id, to);
                moved.add(id);
            }
        }
        return moved.isEmpty() ? f.reply().error(2) : f.reply().params(String.join(f.code == 506 ? "," : ";", moved))
                .prop("GroupID", f.prop("groupid")).prop("OldGroupID", from == null ? "" : from).prop("NewGroupID", to);
    }
}
