package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's flow engine. A flow ("flows" in data-flow.json) is {flowid, flowName, flowClass, tableid,
 * titleField, steps, customButtons}; a step is {step, stepname, stepact, man (user logins, "$sender" for the one who
 * started the record), next [{to, result}], opinionNotNull}; a disagreeing (result false) way to a step with stepact
 * "Cancel" is the step's deny (否定), which ends the record. A flow record ("flowRecords") is plain:
 * {flowid, recordid, tableid, msgtitle, sender, msgtime, step, status ("1" doing, "5" finished, "3" terminated or
 * denied), todo (logins of who may act now), log [{step, stepname, user, act, opinion, time}]}, with what the actions
 * add (notice, addSign, lastMove, terApply, cancelInfo, readers, annotations, reminders); its form is the record of
 * its table with the same id ({@link Tables}: "tables" and "tableRecords").
 * The actions move a record through its flow's steps: save, check, next, back, delegate (flowwt), add signer,
 * revoke, delete, reset, terminate, and answer the lists, counts, flow map, shares (kept as "circulations") and
 * reminders. A flow with "random" is a collaboration (随到即办): its starter asks helpers in turn (randomflowAssist,
 * randomflowNext). The user picker's lists (people, roles, groups, departments) come from the users.
 */
class FlowActions {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Tables tables;

    FlowActions(Store store) {
        this.store = store;
        this.tables = new Tables(store);
    }

    static void register(StubServer server) {
        FlowActions flows = new FlowActions(server.store);
        server.on("webgetFlowIndex", call -> StubServer.ok(flows.index()));
        server.on("getFlowListCount", call -> StubServer.ok(flows.counts(call)));
        server.on("webgetFlowListV2", flows::list);
        server.on("getFlowDetail", flows::detail);
        server.on("mobileFlowSave", call -> flows.start(call, "flowId", "recordId", flows::save));
        server.on("mobileFlowCheck", call -> flows.start(call, "fid", "rid", flows::check));
        server.on("mobileFlowNext", call -> flows.start(call, "flowId", "recordId", flows::next));
        server.on("flowBack", call -> flows.act(call, "flowid", "recordid", flows::back));
        server.on("flowwt", call -> flows.act(call, "fid", "rid", flows::delegate));
        server.on("flowAddSign", call -> flows.act(call, "flowId", "recordId", flows::addSign));
        server.on("flowDoAddSign", call -> flows.act(call, "flowId", "recordId", flows::doAddSign));
        server.on("flowRevoke", call -> flows.act(call, "flowid", "recordid", flows::revoke));
        server.on("flowDelete", call -> flows.act(call, "flowId", "recordId", flows::delete));
        server.on("mobileFlowReset", call -> flows.act(call, "fid", "rid", flows::reset));
        server.on("flowCenter", call -> flows.act(call, "flowId", "recordId", flows::center));
        server.on("flowmap", call -> flows.act(call, "fid", "rid", flows::map));
        server.on("getShareInfo", call -> flows.act(call, "flowId", "recordId", flows::shareInfo));
        server.on("getFlowRemind", call -> flows.start(call, "fid", "rid", (c, f, r) -> StubServer.ok(r == null ? null : r.getJSONArray("reminders"))));
        server.on("submitRemind", call -> flows.act(call, "fid", "rid", flows::remind));
        server.on("flowAnnotationList", call -> flows.act(call, "fid", "rid", flows::annotations));
        server.on("flowAnnotationAtUsers", call -> StubServer.ok(flows.mentionable(call)));
        server.on("flowAnnotationAdd", call -> flows.act(call, "fid", "rid", flows::annotate));
        server.on("flowAnnotationDelete", call -> flows.act(call, "fid", "rid", flows::deleteAnnotation));
        server.on("flowCustomButton", flows::customButton);
        server.on("getCirculatedRecord", call -> {
            JSONObject circulation = flows.circulation(call.param("table"), call.param("recordId"), call.param("beginTime"));
            return circulation == null ? StubServer.fail("传阅记录不存在") : StubServer.ok(circulation);
        });
        server.on("randomflowAssist", call -> flows.start(call, "flowid", "recordid", flows::assist));
        server.on("randomflowNext", call -> flows.act(call, "flowid", "recordid", flows::assistDone));
        // the user picker (SelectRoleUserNewDialog): people, roles (posts), groups (organisations), departments
        server.on("getusername_g2", call -> StubServer.ok(flows.people(call)).fluentPut("options", new JSONObject().fluentPut("countPerPage", 20)));
        server.on("getjiaoselist_g2", call -> StubServer.ok(flows.distinct("post", call.param("roleName"))));
        server.on("customgrouplist_g2", call -> StubServer.ok(flows.distinct("org", call.param("groupName"))));
        server.on("getDeptAndEmpList", call -> StubServer.ok(flows.departments(call)));
    }

    interface RecordAction {
        JSONObject handle(StubServer.Call call, JSONObject flow, JSONObject record);
    }

    /** Finds the record the call names and its flow and hands both on. */
    private JSONObject act(StubServer.Call call, String fidParam, String ridParam, RecordAction action) {
        return "0".equals(call.param(ridParam)) ? StubServer.fail("流程记录不存在") : start(call, fidParam, ridParam, action);
    }

    /** As act, where record id "0" is a record not yet started (null) of the flow named. */
    private JSONObject start(StubServer.Call call, String fidParam, String ridParam, RecordAction action) {
        String rid = call.param(ridParam);
        JSONObject record = record(call.param(fidParam), rid);
        if (record == null && !"0".equals(rid)) {
            return StubServer.fail("流程记录不存在");
        }
        JSONObject flow = flow(call.param(fidParam));
        if (flow == null) {
            return StubServer.fail("流程不存在");
        }
        return action.handle(call, flow, record);
    }

    // ---------------------------------------------------------------- flow types, lists and counts

    private JSONArray index() {
        Map<String, JSONArray> classes = new LinkedHashMap<>();
        for (JSONObject flow : rows("flows")) {
            if (flow.getBooleanValue("random")) {
                continue;
            }
            classes.computeIfAbsent(flow.getString("flowClass"), k -> new JSONArray()).add(new JSONObject()
                    .fluentPut("flowid", flow.getString("flowid")).fluentPut("flowName", flow.getString("flowName"))
                    .fluentPut("tableid", flow.getString("tableid")));
        }
        JSONArray index = new JSONArray();
        classes.forEach((name, list) -> index.add(new JSONObject().fluentPut("flowClass", name).fluentPut("flows", list)));
        return index;
    }

    private JSONObject counts(StubServer.Call call) {
        return new JSONObject().fluentPut("countTodo", matching(call, "1").size())
                .fluentPut("countDoing", matching(call, "2").size()).fluentPut("countFinish", matching(call, "0").size())
                .fluentPut("countAll", matching(call, "3").size()).fluentPut("countCreate", matching(call, "4").size());
    }

    private JSONObject list(StubServer.Call call) {
        String user = call.user.getString("user");
        List<JSONObject> records = matching(call, call.param("type"));
        records.sort((a, b) -> b.getString("msgtime").compareTo(a.getString("msgtime")));
        int page = Math.max(1, call.params.getIntValue("page"));
        JSONArray content = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(records.size(), page * PAGE_SIZE); i++) {
            JSONObject record = records.get(i);
            JSONObject flow = flow(record.getString("flowid"));
            boolean todo = todo(record, user);
            content.add(new JSONObject().fluentPut("msgid", record.getString("recordid"))
                    .fluentPut("flowid", record.getString("flowid")).fluentPut("recordid", record.getString("recordid"))
                    .fluentPut("tableid", record.getString("tableid")).fluentPut("msgtitle", record.getString("msgtitle"))
                    .fluentPut("msgtitleshort", record.getString("msgtitle")).fluentPut("msgsender", ename(record.getString("sender")))
                    .fluentPut("msgtime", record.getString("msgtime")).fluentPut("flowName", flow.getString("flowName"))
                    .fluentPut("isRandomFlow", flow.getBooleanValue("random"))
                    .fluentPut("priority", record.getString("priority")).fluentPut("status", todo ? "0" : record.getString("status")));
        }
        JSONObject res = StubServer.ok(content);
        res.put("options", new JSONObject().fluentPut("count", records.size()).fluentPut("countPerPage", PAGE_SIZE));
        return res;
    }

    /**
     * The records of a list type the user sees, with the call's filters: "1" to do, "2" in hand (doing, the user took
     * part but does not hold it), "0" finished or terminated, "3" all the user took part in, "4" started by the user.
     */
    private List<JSONObject> matching(StubServer.Call call, String type) {
        String user = call.user.getString("user");
        String search = call.param("s_search");
        String sender = call.param("msgSender");
        String from = call.param("opStartTime");
        String to = call.param("opEndTime");
        String condition = TableActions.decode(call.param("condition"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : rows("flowRecords")) {
            boolean involved = involved(record, user);
            boolean doing = "1".equals(record.getString("status"));
            boolean take;
            switch (type == null ? "3" : type) {
                case "1":
                    take = todo(record, user);
                    break;
                case "2":
                    take = doing && involved && !todo(record, user);
                    break;
                case "0":
                    take = !doing && involved;
                    break;
                case "4":
                    take = user.equals(record.getString("sender"));
                    break;
                default:
                    take = involved;
            }
            String time = record.getString("msgtime");
            JSONObject starter = store.user(record.getString("sender"));
            take = take && (empty(call.param("fid")) || call.param("fid").equals(record.getString("flowid")))
                    && (empty(search) || record.getString("msgtitle").contains(search))
                    && (empty(sender) || sender.equals(starter.getString("userid")) || sender.equals(starter.getString("ename")))
                    && (empty(from) || time.compareTo(from) >= 0) && (empty(to) || time.substring(0, 10).compareTo(to) <= 0);
            take = take && tables.matches(form(record), condition);
            if (take) {
                found.add(record);
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- one record

    private JSONObject detail(StubServer.Call call) {
        String rid = call.param("recordid");
        JSONObject record = record(call.param("flowid"), rid);
        JSONObject flow = flow(call.param("flowid"));
        if (flow == null || (record == null && !"0".equals(rid))) {
            return StubServer.fail("流程记录不存在");
        }
        String user = call.user.getString("user");
        if (record != null && !involved(record, user)) {
            return StubServer.fail("您无权查看该流程");
        }
        boolean handler = record == null || todo(record, user);
        JSONObject step = step(flow, record == null ? firstStep(flow) : record.getString("step"));
        if (flow.getBooleanValue("random") && record != null) {
            // a collaboration: its starter edits and ends it (step 1), helpers act as they were asked (step 2)
            step = step.clone().fluentPut("stepact", "1".equals(step.getString("step")) ? "EditData"
                    : record.getJSONObject("assist").getString("stepact"));
        }
        String sender = record == null ? user : record.getString("sender");
        JSONObject now = new JSONObject().fluentPut("step", step.getString("step"))
                .fluentPut("stepname", handler || "1".equals(status(record)) ? step.getString("stepname") : statusName(record))
                .fluentPut("stepact", handler ? step.getString("stepact") : "Detail")
                .fluentPut("opinionNotNull", step.getBooleanValue("opinionNotNull"))
                .fluentPut("benduser", user.equals(sender)).fluentPut("commonOpinions", JSON.parseArray("[\"同意\",\"请尽快办理\"]"));
        JSONObject info = new JSONObject().fluentPut("now", now).fluentPut("canShare", record != null);
        JSONObject addSign = record == null ? null : record.getJSONObject("addSign");
        if (handler) {
            JSONArray next = new JSONArray();
            for (JSONObject to : objects(step.getJSONArray("next"))) {
                JSONObject target = step(flow, to.getString("to"));
                JSONArray men = enames(men(target, sender));
                next.add(stepInfo(target, men).fluentPut("result", to.getBooleanValue("result")));
                if ("Cancel".equals(target.getString("stepact"))) {
                    info.put("cancel", stepInfo(target, men));
                }
            }
            info.put("next", next);
            info.put("sendStatus", new JSONObject().fluentPut("sendStatus", record == null ? "4" : record.getString("sendStatus"))
                    .fluentPut("sendStatusEdit", flag(record == null || step.getString("step").equals(firstStep(flow))))
                    .fluentPut("status", JSON.parseArray("[{\"key\":4,\"value\":\"一般\"},{\"key\":2,\"value\":\"紧急\"},{\"key\":0,\"value\":\"特急\"}]")));
            JSONArray back = flow.getBooleanValue("random") ? new JSONArray() : back(record, step.getString("step"));
            if (!back.isEmpty()) {
                info.put("back", back);
            }
        }
        JSONObject lastMove = record == null ? null : record.getJSONObject("lastMove");
        if (!handler && lastMove != null && user.equals(lastMove.getString("by")) && "1".equals(status(record))
                && lastMove.getIntValue("at") == record.getJSONArray("log").size()) {
            info.put("revoke", new JSONObject().fluentPut("fstep", lastMove.getString("step"))
                    .fluentPut("receiver", String.join(",", enames(record.getJSONArray("todo")).toJavaList(String.class)))
                    .fluentPut("lastid", lastMove.getString("at")));
        }
        boolean doing = "1".equals(status(record));
        info.put("buttonInfo", new JSONObject().fluentPut("btnAnnotation", record == null ? "0" : "1")
                .fluentPut("btnShare", record == null ? "0" : "1").fluentPut("btnShareSms", "0")
                .fluentPut("btnDelete", flag(record != null && handler && user.equals(sender) && step.getString("step").equals(firstStep(flow))))
                .fluentPut("btnTer", record != null && doing && user.equals(sender) ? (handler ? 1 : 2) : 0)
                .fluentPut("btnReset", flag(record != null && "3".equals(status(record)) && user.equals(sender)))
                .fluentPut("btnAssignNew", flag(record != null && handler && addSign == null && "Approval".equals(step.getString("stepact"))))
                .fluentPut("btnAddSignOnly", flag(addSign != null && handler)).fluentPut("assignContent", "1"));
        JSONObject notice = record == null ? null : record.getJSONObject("notice");
        JSONObject notices = new JSONObject();
        if (notice != null && handler && notice.getJSONArray("to").contains(user)) {
            notices.put(notice.getString("type"), new JSONObject().fluentPut("sender", notice.getString("sender"))
                    .fluentPut("remark", notice.getString("remark")));
        }
        JSONObject terApply = record == null ? null : record.getJSONObject("terApply");
        if (terApply != null && handler) {
            notices.put("terNotice", new JSONObject().fluentPut("sender", ename(terApply.getString("by")))
                    .fluentPut("remark", terApply.getString("reason")));
        }
        if (!notices.isEmpty()) {
            info.put("notice", notices);
        }
        if (record != null && user.equals(sender)) {
            info.put("cancelInfo", record.getJSONObject("cancelInfo"));
        }
        JSONArray tabVal = tables.entities(flow.getString("tableid"), record == null ? "0" : record.getString("recordid"));
        if (record != null) {
            circulated(record, user, tabVal.getJSONObject(0));
        }
        JSONObject detail = new JSONObject().fluentPut("flowStepInfo", info).fluentPut("tabVal", tabVal);
        if (record != null) {
            detail.put("msgTitle", record.getString("msgtitle"));
            detail.put("collectId", collectId(user, record));
            JSONArray buttons = new JSONArray();
            for (JSONObject button : objects(flow.getJSONArray("customButtons"))) {
                buttons.add(new JSONObject().fluentPut("name", button.getString("name")).fluentPut("type", "pass")
                        .fluentPut("url", "http://127.0.0.1:" + Integer.getInteger("stub.server.port", StubServer.DEFAULT_PORT)
                                + "/jsonServer.php?action=flowCustomButton&flowid=" + button.getString("flowid")));
            }
            detail.put("customBtnList", buttons);
        }
        return StubServer.ok(detail);
    }

    /** The steps before the current one that the record passed, each with who handled it there: where it may go back. */
    private JSONArray back(JSONObject record, String current) {
        JSONArray back = new JSONArray();
        List<String> seen = new ArrayList<>();
        if (record != null) {
            JSONObject flow = flow(record.getString("flowid"));
            List<JSONObject> steps = objects(flow.getJSONArray("steps"));
            for (JSONObject entry : objects(record.getJSONArray("log"))) {
                String step = entry.getString("step");
                if (steps.indexOf(step(flow, step)) < steps.indexOf(step(flow, current)) && !seen.contains(step)) {
                    seen.add(step);
                    JSONArray men = new JSONArray().fluentAdd(ename(entry.getString("user")));
                    back.add(stepInfo(step(flow, step), men).fluentPut("defaultstepman", men));
                }
            }
        }
        return back;
    }

    private static JSONObject stepInfo(JSONObject step, JSONArray men) {
        return new JSONObject().fluentPut("stepnum", step.getString("step")).fluentPut("stepname", step.getString("stepname"))
                .fluentPut("stepact", step.getString("stepact")).fluentPut("multiperson", men.size() > 1).fluentPut("stepman", men)
                .fluentPut("defaultstepman", men.size() == 1 ? men : null);
    }

    /** A save before the first step is sent: a new record is kept for its starter, who holds it. */
    private JSONObject save(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (record != null && !todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人，不能保存");
        }
        try {
            record = fill(flow, record, call.param("jsonStr"), user);
        } catch (IllegalArgumentException e) {
            return StubServer.fail(e.getMessage());
        }
        JSONObject res = StubServer.ok("");
        res.put("options", new JSONObject().fluentPut("recordid", record.getString("recordid"))
                .fluentPut("tableid", record.getString("tableid")).fluentPut("fid", record.getString("flowid")));
        return res;
    }

    /** Before the next-step dialog: the required fields of the form the app sends must not be empty. */
    private JSONObject check(StubServer.Call call, JSONObject flow, JSONObject record) {
        JSONObject sent = JSON.parseObject(TableActions.decode(call.param("jsonstr")));
        for (JSONObject field : tables.fields(tables.table(flow.getString("tableid")))) {
            String key = "TABLE_" + flow.getString("tableid") + "_" + field.getString("enfield");
            Object value = sent.containsKey(key) ? sent.get(key) : form(record).getJSONObject("values").get(field.getString("enfield"));
            if ("1".equals(field.getString("notnull")) && (value == null || value.toString().isEmpty())) {
                return StubServer.fail(field.getString("fieldname") + "不能为空");
            }
        }
        return StubServer.ok("");
    }

    /** Sends the record on from its step to one the step leads to, to the people named. */
    private JSONObject next(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (record != null && !todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        String from = record == null ? firstStep(flow) : record.getString("step");
        JSONObject target = null;
        for (JSONObject to : objects(step(flow, from).getJSONArray("next"))) {
            if (to.getString("to").equals(call.param("nextStep"))) {
                target = step(flow, call.param("nextStep"));
            }
        }
        if (target == null) {
            return StubServer.fail("下一步骤不存在");
        }
        List<String> men = logins(url(call.param("nextMan")));
        if (men == null || (men.isEmpty() && !"End".equals(target.getString("stepact")))) {
            return StubServer.fail("下一步执行人不正确");
        }
        try {
            record = fill(flow, record, call.param("jsonStr"), user);
        } catch (IllegalArgumentException e) {
            return StubServer.fail(e.getMessage());
        }
        String opinion = json(url(call.param("opinion")));
        boolean deny = "Cancel".equals(target.getString("stepact"));
        log(record, user, deny ? "否定" : "0".equals(call.param("condition")) ? "不同意" : "同意", opinion);
        moveTo(record, target, men, user);
        if (deny) {
            record.put("cancelInfo", new JSONObject().fluentPut("cancelMan", ename(user)).fluentPut("content", opinion));
        }
        if (!empty(call.param("sendStatus"))) {
            record.put("sendStatus", call.param("sendStatus"));
            record.put("priority", "4".equals(call.param("sendStatus")) ? null : "2");
        }
        List<String> noticed = logins(url(call.param("noticeMan")));
        if (noticed != null) {
            readers(record).addAll(noticed);
        }
        return StubServer.ok(null);
    }

    /** Sends the record back to a step it passed, to the people named, with the reason as a notice to them. */
    private JSONObject back(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (!todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        String to = call.param("backstep");
        boolean passed = false;
        for (JSONObject step : objects(back(record, record.getString("step")))) {
            passed = passed || step.getString("stepnum").equals(to);
        }
        List<String> men = logins(call.param("backman"));
        if (!passed || men == null || men.isEmpty()) {
            return StubServer.fail("回退步骤或回退人不正确");
        }
        String reason = json(call.param("backreason"));
        log(record, user, "回退", reason);
        moveTo(record, step(flow, to), men, user);
        notice(record, "backNotice", user, reason, men);
        return StubServer.ok("1");
    }

    /** Hands the user's part of the step to the people named (the step stays), with the reason as a notice. */
    private JSONObject delegate(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        List<String> men = logins(call.param("people"));
        if (!todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        if (men == null || men.isEmpty() || men.contains(user)) {
            return StubServer.fail("委托人不正确");
        }
        String reason = json(call.param("content"));
        log(record, user, "委托", reason);
        JSONArray todo = record.getJSONArray("todo");
        todo.remove(user);
        men.stream().filter(m -> !todo.contains(m)).forEach(todo::add);
        notice(record, "assignNotice", user, reason, men);
        return StubServer.ok("1");
    }

    /**
     * Adds signers to the step: they act first (flowDoAddSign); then the record comes back to the user (type 0), or goes
     * on to the next step and people the user chose now (type 1).
     */
    private JSONObject addSign(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        List<String> signers = logins(call.param("addSignUserId"));
        if (!todo(record, user) || record.containsKey("addSign")) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        if (signers == null || signers.isEmpty()) {
            return StubServer.fail("加签审批人不正确");
        }
        JSONObject addSign = new JSONObject().fluentPut("by", user).fluentPut("type", call.param("addSignType"))
                .fluentPut("signers", signers);
        if ("1".equals(call.param("addSignType"))) {
            List<String> men = logins(url(call.param("nextMan")));
            if (step(flow, call.param("nextStep")) == null || men == null || men.isEmpty()) {
                return StubServer.fail("下一步骤或执行人不正确");
            }
            addSign.fluentPut("nextStep", call.param("nextStep")).put("nextMan", men);
            log(record, user, "同意", json(url(call.param("opinion"))));
        }
        String reason = url(call.param("addSignReason"));
        log(record, user, "加签", reason);
        record.put("addSign", addSign);
        record.put("todo", new JSONArray(new ArrayList<>(signers)));
        notice(record, "addSignNotice", user, reason, signers);
        return StubServer.ok(null);
    }

    /** An added signer's answer: when the last signer has answered, the record goes back or on as added. */
    private JSONObject doAddSign(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        JSONObject addSign = record.getJSONObject("addSign");
        if (addSign == null || !todo(record, user)) {
            return StubServer.fail("您不是加签审批人");
        }
        log(record, user, "加签审批", url(call.param("opinion")));
        record.getJSONArray("todo").remove(user);
        if (record.getJSONArray("todo").isEmpty()) {
            record.remove("addSign");
            if ("1".equals(addSign.getString("type"))) {
                moveTo(record, step(flow, addSign.getString("nextStep")), addSign.getJSONArray("nextMan").toJavaList(String.class),
                        addSign.getString("by"));
            } else {
                record.put("todo", new JSONArray().fluentAdd(addSign.getString("by")));
                record.remove("notice");
            }
        }
        return StubServer.ok(null);
    }

    /** Takes back what the user sent last, while no one has acted on it since. */
    private JSONObject revoke(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        JSONObject last = record.getJSONObject("lastMove");
        if (last == null || !user.equals(last.getString("by")) || !"1".equals(status(record))
                || last.getIntValue("at") != record.getJSONArray("log").size()) {
            return StubServer.fail("该流程已被处理，不能撤回");
        }
        log(record, user, "撤回", "");
        record.put("step", last.getString("step"));
        record.put("todo", new JSONArray().fluentAdd(user));
        record.remove("lastMove");
        record.remove("notice");
        return StubServer.ok("1");
    }

    /** Its starter deletes a record that has not left the first step. */
    private JSONObject delete(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (!user.equals(record.getString("sender")) || !todo(record, user) || !record.getString("step").equals(firstStep(flow))) {
            return StubServer.fail("只能删除自己发起且未送出的流程");
        }
        store.list("flowRecords").remove(record);
        tables.delete(record.getString("tableid"), record.getString("recordid"));
        return StubServer.ok("1");
    }

    /** Applies again: a terminated record goes back to its first step, held by its starter. */
    private JSONObject reset(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (!user.equals(record.getString("sender")) || !"3".equals(status(record))) {
            return StubServer.fail("只能重新申请自己发起的已终止流程");
        }
        log(record, user, "重新申请", "");
        record.remove("cancelInfo");
        record.put("status", "1");
        record.put("step", firstStep(flow));
        record.put("todo", new JSONArray().fluentAdd(user));
        return StubServer.ok("");
    }

    /**
     * Terminating and sharing (flowCenter): "terminateApply" terminates at once (isApply 0, its starter holding it) or
     * asks those who hold it (isApply 1); "doTerminateApply" is their answer (agree 1 or 0); "share" lets the
     * receivers (names) read the record.
     */
    private JSONObject center(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        JSONObject data = empty(call.param("jsonData")) ? new JSONObject() : JSON.parseObject(TableActions.decode(call.param("jsonData")));
        switch (String.valueOf(call.param("type"))) {
            case "terminateApply": {
                String reason = url(data.getString("terminateReason"));
                if (!user.equals(record.getString("sender")) || !"1".equals(status(record))) {
                    return StubServer.fail("只能终止自己发起的办理中的流程");
                }
                if ("1".equals(data.getString("isApply"))) {
                    record.put("terApply", new JSONObject().fluentPut("by", user).fluentPut("reason", reason));
                    log(record, user, "申请终止", reason);
                } else if (todo(record, user)) {
                    terminate(record, user, reason);
                } else {
                    return StubServer.fail("流程已送出，请申请终止");
                }
                return StubServer.ok("1");
            }
            case "doTerminateApply": {
                String reason = url(data.getString("terminateReason"));
                if (!todo(record, user) || !record.containsKey("terApply")) {
                    return StubServer.fail("没有待处理的终止申请");
                }
                record.remove("terApply");
                if ("1".equals(data.getString("agree"))) {
                    terminate(record, user, reason);
                } else {
                    log(record, user, "不同意终止", reason);
                }
                return StubServer.ok("1");
            }
            case "share": {
                List<String> receivers = logins(data.getString("receiver"));
                if (receivers == null || receivers.isEmpty()) {
                    return StubServer.fail("共享人不正确");
                }
                readers(record).addAll(receivers);
                log(record, user, "共享", data.getString("content"));
                circulate(record.getString("tableid"), record.getString("recordid"), call.user, receivers, data.getString("content"));
                return StubServer.ok("1");
            }
            default:
                return StubServer.fail("未知的操作：" + call.param("type"));
        }
    }

    /**
     * A collaboration (a flow with "random"): whoever holds it asks helpers (names) to act on it (stepact_next Opinion or
     * EditData), one by one ("onebyone") or all at once ("byall"); it must have been saved first.
     */
    private JSONObject assist(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        List<String> men = logins(call.param("stepmans_next"));
        if (record == null) {
            return StubServer.fail("请先保存协作单");
        }
        if (!flow.getBooleanValue("random") || !todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        if (men == null || men.isEmpty() || !"Opinion,EditData".contains(String.valueOf(call.param("stepact_next")))) {
            return StubServer.fail("执行人或动作不正确");
        }
        log(record, user, "协办", String.join(",", enames(new JSONArray(new ArrayList<>(men))).toJavaList(String.class)));
        boolean oneByOne = !"byall".equals(call.param("sendtype"));
        record.put("assist", new JSONObject().fluentPut("by", user).fluentPut("stepact", call.param("stepact_next"))
                .fluentPut("queue", new JSONArray(new ArrayList<>(men.subList(oneByOne ? 1 : men.size(), men.size())))));
        record.put("step", "2");
        record.put("todo", new JSONArray(new ArrayList<>(oneByOne ? men.subList(0, 1) : men)));
        return StubServer.ok("1");
    }

    /**
     * A helper's answer to a collaboration: the next helper in line gets it, or when none is left it goes back to who
     * asked; its starter's answer (isEnd "1") ends it.
     */
    private JSONObject assistDone(StubServer.Call call, JSONObject flow, JSONObject record) {
        String user = call.user.getString("user");
        if (!flow.getBooleanValue("random") || !todo(record, user)) {
            return StubServer.fail("您不是当前步骤的办理人");
        }
        log(record, user, "办理", json(url(call.param("opinion"))));
        List<String> noticed = logins(call.param("noticeman"));
        if (noticed != null) {
            readers(record).addAll(noticed);
        }
        JSONObject assist = record.getJSONObject("assist");
        JSONArray todo = record.getJSONArray("todo");
        if ("1".equals(record.getString("step"))) {
            record.put("status", "5");
            todo.clear();
        } else if (todo.remove(user) && todo.isEmpty()) {
            JSONArray queue = assist.getJSONArray("queue");
            todo.add(queue.isEmpty() ? assist.getString("by") : queue.remove(0));
            record.put("step", queue.isEmpty() && todo.contains(assist.getString("by")) ? "1" : "2");
        }
        return StubServer.ok("1");
    }

    /**
     * A record's circulations (its shares): opening it marks the user's copy read (status "1"), and its
     * circulatedRecord fields show them (a JSON list with each one's finishRate, read/all).
     */
    void circulated(JSONObject record, String user, JSONObject form) {
        JSONArray list = new JSONArray();
        for (JSONObject circulation : rows("circulations")) {
            if (circulation.getString("table").equals(record.getString("tableid"))
                    && circulation.getString("recordId").equals(record.getString("recordid"))) {
                for (JSONObject receiver : objects(circulation.getJSONArray("shareList"))) {
                    if (user.equals(receiver.getString("user")) && "0".equals(receiver.getString("status"))) {
                        receiver.fluentPut("status", "1").put("endTime", now());
                    }
                }
                list.add(circulation(circulation.getString("table"), circulation.getString("recordId"), circulation.getString("beginTime")));
            }
        }
        for (JSONObject field : objects(form.getJSONObject("record").getJSONArray("field"))) {
            if ("circulatedRecord".equals(field.getString("fieldclass"))) {
                field.put("fieldval", list.isEmpty() ? new JSONArray() : new JSONArray().fluentAdd(list.toJSONString()));
            }
        }
    }

    /** Shares a record of table with the receivers (logins): a circulation, unread by each of them yet. */
    void circulate(String table, String rid, JSONObject sender, List<String> receivers, String remark) {
        JSONArray shareList = new JSONArray();
        receivers.forEach(r -> shareList.add(new JSONObject().fluentPut("user", r).fluentPut("receiver", ename(r))
                .fluentPut("status", "0").fluentPut("endTime", "")));
        store.list("circulations").add(new JSONObject().fluentPut("table", table).fluentPut("recordId", rid)
                .fluentPut("sender", sender.getString("ename")).fluentPut("dept", sender.getString("dept"))
                .fluentPut("beginTime", now()).fluentPut("remark", remark).fluentPut("shareList", shareList));
    }

    /** One circulation of a record (getCirculatedRecord), with how many of its receivers have read it. */
    private JSONObject circulation(String table, String rid, String beginTime) {
        for (JSONObject circulation : rows("circulations")) {
            if (circulation.getString("table").equals(table) && circulation.getString("recordId").equals(rid)
                    && circulation.getString("beginTime").equals(beginTime)) {
                JSONArray receivers = circulation.getJSONArray("shareList");
                long read = objects(receivers).stream().filter(r -> "1".equals(r.getString("status"))).count();
                return circulation.clone().fluentPut("finishRate", read + "/" + receivers.size());
            }
        }
        return null;
    }

    /** The steps of a record as the flow map shows them: each handled step, then the one waiting. */
    private JSONObject map(StubServer.Call call, JSONObject flow, JSONObject record) {
        JSONArray rows = new JSONArray();
        String previous = record.getString("msgtime");
        String sender = ename(record.getString("sender"));
        for (JSONObject entry : objects(record.getJSONArray("log"))) {
            rows.add(mapRow(rows.size(), entry.getString("user"), entry.getString("stepname"), entry.getString("step"),
                    "已完成", sender).fluentPut("endtime", entry.getString("time")).fluentPut("remark", entry.getString("opinion"))
                    .fluentPut("spendtime", spent(previous, entry.getString("time"))));
            sender = ename(entry.getString("user"));
            previous = entry.getString("time");
        }
        JSONObject step = step(flow, record.getString("step"));
        for (Object man : record.getJSONArray("todo")) {
            rows.add(mapRow(rows.size(), (String) man, step.getString("stepname"), step.getString("step"), "办理中", sender)
                    .fluentPut("spendtime", spent(previous, now())));
        }
        if (!"1".equals(status(record))) {
            rows.add(mapRow(rows.size(), record.getString("sender"), statusName(record), step.getString("step"),
                    "5".equals(status(record)) ? "已结束" : "流程终止", sender));
        }
        return StubServer.ok(rows);
    }

    private JSONObject mapRow(int row, String user, String title, String step, String status, String sender) {
        JSONObject man = store.user(user);
        return new JSONObject().fluentPut("rownum", String.valueOf(row + 1)).fluentPut("flowman", man.getString("ename"))
                .fluentPut("flowenum", man.getString("enum")).fluentPut("title", title).fluentPut("flowstep", step)
                .fluentPut("status", status).fluentPut("flowsender", sender);
    }

    private JSONObject shareInfo(StubServer.Call call, JSONObject flow, JSONObject record) {
        return StubServer.ok(new JSONObject().fluentPut("title", record.getString("msgtitle"))
                .fluentPut("desc", flow.getString("flowName") + "：" + step(flow, record.getString("step")).getString("stepname"))
                .fluentPut("url", "http://127.0.0.1:" + Integer.getInteger("stub.server.port", StubServer.DEFAULT_PORT)
                        + "/jsonServer.php?action=urlForward&url=" + "flow/" + record.getString("recordid")));
    }

    private JSONObject remind(StubServer.Call call, JSONObject flow, JSONObject record) {
        String content = call.param("remindContent");
        if (empty(content)) {
            return StubServer.fail("提醒内容不能为空");
        }
        list(record, "reminders").add(new JSONObject().fluentPut("userId", call.user.getString("userid"))
                .fluentPut("senderName", call.user.getString("ename")).fluentPut("createTime", now()).fluentPut("content", content));
        return StubServer.ok("");
    }

    private JSONObject annotations(StubServer.Call call, JSONObject flow, JSONObject record) {
        JSONArray list = new JSONArray();
        for (JSONObject note : objects(list(record, "annotations"))) {
            JSONObject row = note.clone();
            row.put("canDelete", call.user.getString("user").equals(row.remove("user")) ? 1 : 0);
            list.add(row);
        }
        return StubServer.ok(list);
    }

    /** Everyone but the user may be mentioned (@) in an annotation. */
    private JSONArray mentionable(StubServer.Call call) {
        JSONArray users = new JSONArray();
        for (JSONObject user : rows("users")) {
            if (!user.getString("user").equals(call.user.getString("user"))) {
                users.add(new JSONObject().fluentPut("userid", user.getString("userid")).fluentPut("username", user.getString("ename")));
            }
        }
        return users;
    }

    /** An annotation; the people it mentions (@name) are kept with it and may read the record. */
    private JSONObject annotate(StubServer.Call call, JSONObject flow, JSONObject record) {
        String content = url(call.param("content"));
        if (empty(content)) {
            return StubServer.fail("批注内容不能为空");
        }
        JSONArray mentioned = new JSONArray();
        for (JSONObject user : rows("users")) {
            if (content.contains("@" + user.getString("ename"))) {
                mentioned.add(new JSONObject().fluentPut("userid", user.getString("userid")).fluentPut("username", user.getString("ename")));
                readers(record).add(user.getString("user"));
            }
        }
        JSONArray notes = list(record, "annotations");
        int id = notes.isEmpty() ? 1 : notes.getJSONObject(notes.size() - 1).getIntValue("id") + 1;
        notes.add(new JSONObject().fluentPut("id", id).fluentPut("user", call.user.getString("user"))
                .fluentPut("username", call.user.getString("ename")).fluentPut("content", content)
                .fluentPut("createtime", now()).fluentPut("mentionUsers", mentioned));
        return StubServer.ok("");
    }

    private JSONObject deleteAnnotation(StubServer.Call call, JSONObject flow, JSONObject record) {
        for (JSONObject note : objects(list(record, "annotations"))) {
            if (note.getString("id").equals(call.param("id"))) {
                if (!note.getString("user").equals(call.user.getString("user"))) {
                    return StubServer.fail("只能删除自己的批注");
                }
                record.getJSONArray("annotations").remove(note);
                return StubServer.ok("");
            }
        }
        return StubServer.fail("批注不存在");
    }

    /** A flow's custom button (a plain URL the app calls): it starts a record of the flow it names. */
    private JSONObject customButton(StubServer.Call call) {
        JSONObject flow = flow(call.fields.get("flowid"));
        return flow == null ? StubServer.fail("流程不存在") : StubServer.ok(new JSONObject()
                .fluentPut("flowid", flow.getString("flowid")).fluentPut("tableid", flow.getString("tableid")));
    }

    // ---------------------------------------------------------------- the user picker

    /** A page (20) of the people whose name holds the keyword; ids are user ids for idType "id", else names. */
    private JSONArray people(StubServer.Call call) {
        JSONArray people = new JSONArray();
        String keyword = call.param("username");
        int page = Math.max(1, call.params.getIntValue("page"));
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : rows("users")) {
            if (empty(keyword) || user.getString("ename").contains(keyword)) {
                users.add(user);
            }
        }
        for (JSONObject user : users.subList(Math.min(users.size(), (page - 1) * 20), Math.min(users.size(), page * 20))) {
            people.add(person(user, call.param("idType")));
        }
        return people;
    }

    private static JSONObject person(JSONObject user, String idType) {
        return new JSONObject().fluentPut("id", "id".equals(idType) ? user.getString("userid") : user.getString("ename"))
                .fluentPut("name", user.getString("ename"));
    }

    /** The distinct values of a user field (post, org) that hold the keyword, each as its own id and name. */
    private JSONArray distinct(String field, String keyword) {
        JSONArray values = new JSONArray();
        for (JSONObject user : rows("users")) {
            String value = user.getString(field);
            JSONObject row = new JSONObject().fluentPut("id", value).fluentPut("name", value);
            if (value != null && (empty(keyword) || value.contains(keyword)) && !values.contains(row)) {
                values.add(row);
            }
        }
        return values;
    }

    /** Each department (type "dept") followed by its people. */
    private JSONArray departments(StubServer.Call call) {
        JSONArray list = new JSONArray();
        for (Object dept : distinct("dept", call.param("deptName"))) {
            list.add(((JSONObject) dept).fluentPut("type", "dept"));
            for (JSONObject user : rows("users")) {
                if (((JSONObject) dept).getString("name").equals(user.getString("dept"))) {
                    list.add(person(user, call.param("idType")).fluentPut("type", "emp"));
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- record changes

    /**
     * Saves the form the app sends (URL-encoded Base64 JSON, keys TABLE_{tid}_{field}) into the record's table record;
     * a record not yet started gets a new one (and a flow record with its id) held by its starter. The title follows
     * the flow's title field. Refuses (IllegalArgumentException) a required field left empty.
     */
    private JSONObject fill(JSONObject flow, JSONObject record, String encoded, String user) {
        Map<String, String> form = empty(encoded) ? new LinkedHashMap<>()
                : JSON.parseObject(TableActions.decode(encoded), new TypeReference<Map<String, String>>() {
                });
        String rid = tables.save(flow.getString("tableid"), record == null ? "0" : record.getString("recordid"), form, user);
        if (record == null) {
            record = new JSONObject().fluentPut("flowid", flow.getString("flowid")).fluentPut("recordid", rid)
                    .fluentPut("tableid", flow.getString("tableid")).fluentPut("sender", user).fluentPut("msgtime", now())
                    .fluentPut("step", firstStep(flow)).fluentPut("status", "1").fluentPut("sendStatus", "4")
                    .fluentPut("todo", new JSONArray().fluentAdd(user)).fluentPut("log", new JSONArray())
                    .fluentPut("msgtitle", ename(user) + "的" + flow.getString("flowName"));
            store.list("flowRecords").add(record);
        }
        String title = form(record).getJSONObject("values").getString(flow.getString("titleField"));
        if (!empty(title)) {
            record.put("msgtitle", title);
        }
        return record;
    }

    private void moveTo(JSONObject record, JSONObject step, List<String> men, String by) {
        record.remove("notice");
        record.put("lastMove", new JSONObject().fluentPut("by", by).fluentPut("step", record.getString("step"))
                .fluentPut("at", record.getJSONArray("log").size()));
        record.put("step", step.getString("step"));
        if ("End".equals(step.getString("stepact")) || "Cancel".equals(step.getString("stepact"))) {
            record.put("status", "End".equals(step.getString("stepact")) ? "5" : "3");
            record.put("todo", new JSONArray());
        } else {
            record.put("todo", new JSONArray(new ArrayList<>(men)));
        }
    }

    private void terminate(JSONObject record, String user, String reason) {
        log(record, user, "终止", reason);
        record.put("status", "3");
        record.put("todo", new JSONArray());
        record.remove("notice");
    }

    private void log(JSONObject record, String user, String act, String opinion) {
        JSONObject step = step(flow(record.getString("flowid")), record.getString("step"));
        record.getJSONArray("log").add(new JSONObject().fluentPut("step", step.getString("step"))
                .fluentPut("stepname", step.getString("stepname")).fluentPut("user", user).fluentPut("act", act)
                .fluentPut("opinion", opinion).fluentPut("time", now()));
    }

    private void notice(JSONObject record, String type, String user, String remark, List<String> to) {
        record.put("notice", new JSONObject().fluentPut("type", type).fluentPut("sender", ename(user))
                .fluentPut("remark", remark).fluentPut("to", new JSONArray(new ArrayList<>(to))));
    }

    // ---------------------------------------------------------------- lookups

    private List<JSONObject> rows(String list) {
        return objects(store.list(list));
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            objects.add(array.getJSONObject(i));
        }
        return objects;
    }

    private JSONObject flow(String flowid) {
        return store.find("flows", "flowid", flowid);
    }

    /** The flow record of this flow with this record id, or null. */
    private JSONObject record(String flowid, String rid) {
        for (JSONObject record : rows("flowRecords")) {
            if (record.getString("flowid").equals(flowid) && record.getString("recordid").equals(rid)) {
                return record;
            }
        }
        return null;
    }

    /** The record's form: its table record (an empty one for a record not yet started). */
    private JSONObject form(JSONObject record) {
        JSONObject form = record == null ? null : tables.record(record.getString("tableid"), record.getString("recordid"));
        return form == null ? new JSONObject().fluentPut("values", new JSONObject()) : form;
    }

    private static JSONObject step(JSONObject flow, String step) {
        for (JSONObject s : objects(flow.getJSONArray("steps"))) {
            if (s.getString("step").equals(step)) {
                return s;
            }
        }
        return null;
    }

    private static String firstStep(JSONObject flow) {
        return flow.getJSONArray("steps").getJSONObject(0).getString("step");
    }

    /** Who may act on a step: its "man" logins, "$sender" standing for the record's starter. */
    private static JSONArray men(JSONObject step, String sender) {
        JSONArray men = new JSONArray();
        for (Object man : step.getJSONArray("man") == null ? new JSONArray() : step.getJSONArray("man")) {
            men.add("$sender".equals(man) ? sender : man);
        }
        return men;
    }

    private static boolean todo(JSONObject record, String user) {
        return "1".equals(status(record)) && record.getJSONArray("todo").contains(user);
    }

    /** The user started the record, handled it, holds it, or may read it. */
    private static boolean involved(JSONObject record, String user) {
        if (user.equals(record.getString("sender")) || record.getJSONArray("todo").contains(user)
                || (record.getJSONArray("readers") != null && record.getJSONArray("readers").contains(user))) {
            return true;
        }
        for (JSONObject entry : objects(record.getJSONArray("log"))) {
            if (user.equals(entry.getString("user"))) {
                return true;
            }
        }
        return false;
    }

    private static String status(JSONObject record) {
        return record == null ? "1" : record.getString("status");
    }

    private static String statusName(JSONObject record) {
        return "5".equals(status(record)) ? "已办结" : record.containsKey("cancelInfo") ? "已否定" : "已终止";
    }

    private static JSONArray readers(JSONObject record) {
        return list(record, "readers");
    }

    private static JSONArray list(JSONObject record, String name) {
        if (record.getJSONArray(name) == null) {
            record.put(name, new JSONArray());
        }
        return record.getJSONArray(name);
    }

    /** The id of the user's favourite (type "2", a flow) of this record, 0 when there is none. */
    private int collectId(String user, JSONObject record) {
        for (JSONObject collect : rows("collects")) {
            if (user.equals(collect.getString("user")) && "2".equals(collect.getString("type"))
                    && record.getString("flowid").equals(collect.getString("fid"))
                    && record.getString("recordid").equals(collect.getString("rid"))) {
                return collect.getIntValue("id");
            }
        }
        return 0;
    }

    private String ename(String user) {
        JSONObject row = store.user(user);
        return row == null ? user : row.getString("ename");
    }

    private JSONArray enames(JSONArray users) {
        JSONArray names = new JSONArray();
        users.forEach(u -> names.add(ename((String) u)));
        return names;
    }

    /** The logins of comma-separated names (or logins); null when one is no user. */
    List<String> logins(String names) {
        List<String> logins = new ArrayList<>();
        for (String name : empty(names) ? new String[0] : names.split(",")) {
            JSONObject user = store.find("users", "ename", name.trim());
            user = user == null ? store.user(name.trim()) : user;
            if (user == null) {
                return null;
            }
            logins.add(user.getString("user"));
        }
        return logins;
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String url(String s) {
        return empty(s) ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A text the app sent as a JSON string without its quotes. */
    private static String json(String s) {
        return empty(s) ? "" : JSON.parseObject("{\"s\":\"" + s + "\"}").getString("s");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String spent(String from, String to) {
        Duration d = Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME));
        return d.toHours() + "小时" + d.toMinutesPart() + "分";
    }
}
