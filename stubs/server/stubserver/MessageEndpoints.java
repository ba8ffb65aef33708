/* Message endpoints of the backend stand-in: message groups per app, an app's paged messages, marking them read. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageEndpoints {
    private MessageEndpoints() {}

    /** A message to one user in one enterprise, from one app; kept in State.messages. */
    public static class Message {
        public String uuid;
        public String userUuid;
        public String enterpriseUuid;
        public String messageType;
        public String appUuid;
        public String appName;
        public String appCode;
        public String appIcon;
        public String templateNo;
        public String title;
        public String content;
        /** "yyyy-MM-dd HH:mm:ss", so that text order is time order. */
        public String createTime;
        /** 0 unread, 1 read. */
        public String status = "0";
        public String appRedirectUrl;
    }

    /** The user's unread messages in an enterprise (the main screen's badge reads this too). */
    public static int unreadCount(State state, String userUuid, String enterpriseUuid) {
        int count = 0;
        for (Message m : state.messages) {
            if (m.userUuid.equals(userUuid) && m.enterpriseUuid.equals(enterpriseUuid) && "0".equals(m.status)) count++;
        }
        return count;
    }

    static void register(BackendStandIn server) {
        State state = server.state;
        seed(state);

        // MessageGroupParam: messageType. One MessageTypeListEntity per app, newest group first; msgCount = unread.
        server.route("POST", "api/v1/server-group/message/app/messageGroup", call -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Message m : mine(state, call, call.param("messageType"), null)) {
                Map<String, Object> group = groups.get(m.appUuid);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("appUuid", m.appUuid);
                    group.put("appName", m.appName);
                    group.put("appCode", m.appCode);
                    group.put("appIcon", m.appIcon);
                    group.put("templateNo", m.templateNo);
                    group.put("latestMsgContent", m.content);
                    group.put("latestMsgTime", m.createTime);
                    group.put("msgCount", "0");
                    groups.put(m.appUuid, group);
                }
                if ("0".equals(m.status)) {
                    group.put("msgCount", String.valueOf(Integer.parseInt((String) group.get("msgCount")) + 1));
                }
            }
            return new ArrayList<>(groups.values());
        });

        // MessageDetailListParam: messageType, dailyGroupFlag, appUuid, page {pageNum, pageSize}.
        // MessageDetailListEntity: list of one group whose todoList is the page asked for, newest first.
        server.route("POST", "api/v1/server-group/message/app/todoPageList", call -> {
            JsonObject page = call.body.has("page") ? call.body.getAsJsonObject("page") : new JsonObject();
            int pageNum = page.has("pageNum") ? page.get("pageNum").getAsInt() : 1;
            int pageSize = page.has("pageSize") ? page.get("pageSize").getAsInt() : 10;
            List<Message> rows = mine(state, call, call.param("messageType"), call.param("appUuid"));
            int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
            List<Map<String, Object>> todoList = new ArrayList<>();
            for (Message m : rows.subList(from, Math.min(rows.size(), from + pageSize))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uuid", m.uuid);
                row.put("title", m.title);
                row.put("content", m.content);
                row.put("createTime", m.createTime);
                row.put("status", m.status);
                row.put("appRedirectUrl", m.appRedirectUrl);
                todoList.add(row);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("todoList", todoList);
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("list", List.of(group));
            return entity;
        });

        // DoneToReadParam: messageUuidS, templateNo, type. The user's messages named there become read.
        server.route("POST", "api/v1/server-group/message/doneToRead", call -> {
            List<String> uuids = new ArrayList<>();
            if (call.body.has("messageUuidS")) {
                for (JsonElement e : call.body.getAsJsonArray("messageUuidS")) uuids.add(e.getAsString());
            }
            for (Message m : state.messages) {
                if (m.userUuid.equals(call.user.userUuid) && uuids.contains(m.uuid)) m.status = "1";
            }
            return new LinkedHashMap<>();
        });
    }

    /** The signed-in user's messages in the current enterprise, of a type (and an app), newest first. */
    private static List<Message> mine(State state, BackendStandIn.Call call, String messageType, String appUuid) {
        List<Message> rows = new ArrayList<>();
        for (Message m : state.messages) {
            if (!m.userUuid.equals(call.user.userUuid) || !m.enterpriseUuid.equals(call.user.currentEnterpriseUuid)) continue;
            if (messageType != null && !messageType.equals(m.messageType)) continue;
            if (appUuid != null && !appUuid.equals(m.appUuid)) continue;
            rows.add(m);
        }
        rows.sort(Comparator.comparing((Message m) -> m.createTime).reversed());
        return rows;
    }

    /** Seed: twelve unread approvals (a page and a bit) and one read notice without a link, for 13800000001 at ent-0001. */
    private static void seed(State state) {
        State.User user = state.users.get("13800000001");
        for (int i = 1; i <= 12; i++) {
            add(state, user, "app-0001", "审批中心", "approval", "请假审批" + i, "张三提交的请假申请待您审批",
                    String.format("2025-01-02 09:%02d:00", i),
                    "tjmhjyyd://app/h5?url=http://127.0.0.1:" + BackendStandIn.PORT + "/h5/approval?id=" + i);
        }
        add(state, user, "app-0002", "通知公告", "notice", "系统维护通知", "本周六晚系统维护",
                "2025-01-01 18:00:00", null).status = "1";
    }

    private static Message add(State state, State.User user, String appUuid, String appName, String appCode,
                               String title, String content, String createTime, String redirect) {
        Message m = new Message();
        m.uuid = String.format("msg-%04d", state.messages.size() + 1);
        m.userUuid = user.userUuid;
        m.enterpriseUuid = user.defaultEnterpriseUuid;
        m.messageType = "1";
        m.appUuid = appUuid;
        m.appName = appName;
        m.appCode = appCode;
        m.templateNo = "20250001";
        m.title = title;
        m.content = content;
        m.createTime = createTime;
        m.appRedirectUrl = redirect;
        state.messages.add(m);
        return m;
    }
}
