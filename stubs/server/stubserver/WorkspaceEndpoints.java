/* Workspace endpoints of the backend stand-in: the app library in groups, favourites, to-do counts, search, links. */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each enterprise's app library only in memory. Every library starts from the same fixed
 * seed of three groups and six apps, and to-do counts are the seeded numbers rather than counts of
 * real to-dos.
 */
final class WorkspaceEndpoints {
    private WorkspaceEndpoints() {}

    /** An app of the library; appScope 2 = PC only; a link that is no http(s) URL opens a plugin. */
    static class App {
        String appUuid;
        String appName;
        String link;
        int appScope;
        String enabledFlag = "0";
        int todoCount;
    }

    /** A group of apps (AppLib: appTypeCode, appTypeName, appList). */
    static class Group {
        String appTypeCode;
        String appTypeName;
        final List<App> apps = new CopyOnWriteArrayList<>();
    }

    /** One enterprise's library; favourites by user. */
    static class Library {
        final List<Group> groups = new CopyOnWriteArrayList<>();
        final Map<String, List<String>> favourites = new ConcurrentHashMap<>();
        int nextGroup = 1;
    }

    static final String DEFAULT_GROUP = "g-default";
    /** At most this many favourites (常用应用) per user. */
    static final int MOST_FAVOURITES = 9;

    static void register(BackendStandIn server) {
        Map<String, Library> libraries = server.state.libraries;
        String prefix = "api/v1/application/work_table/app_library/";

        server.route("GET", prefix + "list", call -> groups(library(libraries, call).groups, null));

        server.route("GET", prefix + "favorite_list", call -> {
            Library lib = library(libraries, call);
            List<Map<String, Object>> apps = new ArrayList<>();
            for (String uuid : favourites(lib, call)) {
                App app = find(lib, uuid);
                if (app != null) apps.add(app(lib, app));
            }
            Map<String, Object> used = new LinkedHashMap<>();
            used.put("appTypeCode", "favorite");
            used.put("appTypeName", "常用应用");
            used.put("appList", apps);
            List<Object> out = new ArrayList<>();
            out.add(used);
            return out;
        });

        // A JSON array of UsedAppParam (appUuid, sort).
        server.route("POST", prefix + "save_favorite_list", call -> {
            Library lib = library(libraries, call);
            List<JsonElement> rows = new ArrayList<>();
            if (call.json != null && call.json.isJsonArray()) call.json.getAsJsonArray().forEach(rows::add);
            rows.sort((a, b) -> a.getAsJsonObject().get("sort").getAsInt() - b.getAsJsonObject().get("sort").getAsInt());
            List<String> uuids = new ArrayList<>();
            for (JsonElement row : rows) {
                String uuid = row.getAsJsonObject().get("appUuid").getAsString();
                if (find(lib, uuid) == null) throw new BackendStandIn.Reply(3005, "应用不存在");
                uuids.add(uuid);
            }
            if (uuids.size() > MOST_FAVOURITES) throw new BackendStandIn.Reply(3005, "至多可添加9个常用应用");
            lib.favourites.put(call.user.userUuid, uuids);
            return new LinkedHashMap<>();
        });

        server.route("GET", prefix + "create_group_app", call -> {
            Library lib = library(libraries, call);
            String name = call.param("appGroupName");
            if (name == null || name.trim().isEmpty()) throw new BackendStandIn.Reply(3005, "请输入分组名称");
            for (Group g : lib.groups) {
                if (g.appTypeName.equals(name.trim())) throw new BackendStandIn.Reply(3005, "分组名称已存在");
            }
            Group group = group(lib, "g-self-" + lib.nextGroup++, name.trim());
            return group.appTypeCode;
        });

        // GroupInfoParam: appGroupUuid (the group code), appGroupName.
        server.route("POST", prefix + "update_group_app", call -> {
            Group group = group(library(libraries, call), call.param("appGroupUuid"));
            String name = call.param("appGroupName");
            if (name == null || name.trim().isEmpty()) throw new BackendStandIn.Reply(3005, "请输入分组名称");
            group.appTypeName = name.trim();
            return new LinkedHashMap<>();
        });

        server.route("GET", prefix + "query_self_group_app", call -> {
            Library lib = library(libraries, call);
            List<Group> self = new ArrayList<>();
            self.add(group(lib, call.param("appGroupCode")));
            return groups(self, null);
        });

        server.route("GET", prefix + "query_other_group_app", call -> {
            Library lib = library(libraries, call);
            Group self = group(lib, call.param("appGroupCode"));
            List<Group> others = new ArrayList<>(lib.groups);
            others.remove(self);
            return groups(others, self);
        });

        // AppAddParam: appUuid, appTypeCodeTarget, appTypeSourceCode.
        server.route("POST", prefix + "add_self_app", call -> {
            Library lib = library(libraries, call);
            Group target = group(lib, call.param("appTypeCodeTarget"));
            move(lib, call.param("appUuid"), target);
            return new LinkedHashMap<>();
        });

        // RemoveAppFromGroupParam: appTypeCode, appUuid; the app goes back to the default group.
        server.route("POST", prefix + "app_remove", call -> {
            Library lib = library(libraries, call);
            Group group = group(lib, call.param("appTypeCode"));
            if (DEFAULT_GROUP.equals(group.appTypeCode)) throw new BackendStandIn.Reply(3005, "默认分组的应用不可移出");
            App app = find(lib, call.param("appUuid"));
            if (app == null || !group.apps.contains(app)) throw new BackendStandIn.Reply(3005, "应用不在该分组");
            move(lib, app.appUuid, group(lib, DEFAULT_GROUP));
            return new LinkedHashMap<>();
        });

        server.route("GET", prefix + "delete_app_group", call -> {
            Library lib = library(libraries, call);
            Group group = group(lib, call.param("appGroupCode"));
            if (DEFAULT_GROUP.equals(group.appTypeCode)) throw new BackendStandIn.Reply(3005, "默认分组不可删除");
            if (!group.apps.isEmpty()) throw new BackendStandIn.Reply(3005, "分组内有应用时，不可删除分组");
            lib.groups.remove(group);
            return new LinkedHashMap<>();
        });

        // AppSortParam: appList, the app uuids of one group in their new order.
        server.route("POST", prefix + "app_sort", call -> {
            Library lib = library(libraries, call);
            List<String> uuids = strings(call, "appList");
            for (Group g : lib.groups) {
                List<App> sorted = new ArrayList<>();
                for (String uuid : uuids) {
                    for (App a : g.apps) if (a.appUuid.equals(uuid)) sorted.add(a);
                }
                for (App a : g.apps) if (!sorted.contains(a)) sorted.add(a);
                g.apps.clear();
                g.apps.addAll(sorted);
            }
            return new LinkedHashMap<>();
        });

        // GroupSortParam: dataList, the group codes in their new order.
        server.route("POST", prefix + "group_sort", call -> {
            Library lib = library(libraries, call);
            List<Group> sorted = new ArrayList<>();
            for (String code : strings(call, "dataList")) sorted.add(group(lib, code));
            for (Group g : lib.groups) if (!sorted.contains(g)) sorted.add(g);
            lib.groups.clear();
            lib.groups.addAll(sorted);
            return new LinkedHashMap<>();
        });

        // The apps whose name holds searchParam, flat (AppLib.App).
        server.route("GET", prefix + "search", call -> {
            Library lib = library(libraries, call);
            String text = call.param("searchParam");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Group g : lib.groups) {
                for (App a : g.apps) {
                    if (text != null && !text.trim().isEmpty() && a.appName.contains(text.trim())) out.add(app(lib, a));
                }
            }
            return out;
        });

        // Hot words: the names of the apps with the most to-dos.
        server.route("GET", prefix + "query_search_param", call -> {
            List<App> apps = new ArrayList<>();
            for (Group g : library(libraries, call).groups) apps.addAll(g.apps);
            apps.sort((a, b) -> b.todoCount - a.todoCount);
            List<String> words = new ArrayList<>();
            for (App a : apps.subList(0, Math.min(3, apps.size()))) words.add(a.appName);
            return words;
        });

        // AppLinkParam: appUuid, operateType, equipmentType; H5 links point at this server's host.
        server.route("POST", "api/v1/application/get_jump_link", call -> {
            Library lib = library(libraries, call);
            App app = find(lib, call.param("appUuid"));
            if (app == null) throw new BackendStandIn.Reply(3005, "应用不存在");
            if (!"0".equals(app.enabledFlag)) throw new BackendStandIn.Reply(3005, "应用已禁用");
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("appCategoryCode", groupOf(lib, app).appTypeCode);
            link.put("appName", app.appName);
            link.put("jumpLink", app.link.startsWith("/h5/") ? "http://" + call.header("Host") + app.link : app.link);
            link.put("appScope", app.appScope);
            link.put("appUuid", app.appUuid);
            return link;
        });

        // AppTodoCountParam flags; the apps that have to-dos.
        server.route("POST", "api/v1/server-group/message/pc/todoAppGroup", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Group g : library(libraries, call).groups) {
                for (App a : g.apps) {
                    if (a.todoCount == 0) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("appUuid", a.appUuid);
                    row.put("appName", a.appName);
                    row.put("count", a.todoCount);
                    out.add(row);
                }
            }
            return out;
        });
    }

    /** The library of the user's current enterprise, seeded on first use. */
    static Library library(Map<String, Library> libraries, BackendStandIn.Call call) {
        String key = call.user.currentEnterpriseUuid == null ? "" : call.user.currentEnterpriseUuid;
        // A user with no current enterprise shares the library stored under the empty key. Each
        // enterprise gets its own copy of the fixed seed the first time it is used, so changes in
        // one library do not reach another.
        return libraries.computeIfAbsent(key, k -> seed());
    }

    private static Library seed() {
        Library lib = new Library();
        Group office = group(lib, "g-office", "办公应用");
        add(office, "app-notice", "通知公告", "/h5/notice", 1, 3);
        add(office, "app-report", "报表中心", "/pc/report/center", 2, 0);
        add(office, "app-visitor", "访客邀约", "tjmhjyyd://app/application/pkg17/visitorInvitation", 1, 0);
        Group project = group(lib, "g-project", "项目管理");
        add(project, "app-quality", "质量检查", "/h5/quality", 1, 5);
        // Seeded with enabledFlag "1", so get_jump_link refuses it with "应用已禁用"; nothing in this
        // class turns it back on.
        add(project, "app-safety", "安全巡检", "/h5/safety", 1, 0).enabledFlag = "1";
        Group other = group(lib, DEFAULT_GROUP, "默认分组");
        add(other, "app-meeting", "会议室预定", "/h5/meeting", 1, 0);
        return lib;
    }

    static App add(Group group, String uuid, String name, String link, int scope, int todo) {
        App app = new App();
        app.appUuid = uuid;
        app.appName = name;
        app.link = link;
        app.appScope = scope;
        app.todoCount = todo;
        group.apps.add(app);
        return app;
    }

    private static Group group(Library lib, String code, String name) {
        Group group = new Group();
        group.appTypeCode = code;
        group.appTypeName = name;
        lib.groups.add(group);
        return group;
    }

    static Group group(Library lib, String code) throws BackendStandIn.Reply {
        for (Group g : lib.groups) if (g.appTypeCode.equals(code)) return g;
        throw new BackendStandIn.Reply(3005, "分组不存在");
    }

    static App find(Library lib, String uuid) {
        for (Group g : lib.groups) for (App a : g.apps) if (a.appUuid.equals(uuid)) return a;
        return null;
    }

    private static Group groupOf(Library lib, App app) {
        for (Group g : lib.groups) if (g.apps.contains(app)) return g;
        return null;
    }

    private static void move(Library lib, String uuid, Group target) throws BackendStandIn.Reply {
        App app = find(lib, uuid);
        if (app == null) throw new BackendStandIn.Reply(3005, "应用不存在");
        groupOf(lib, app).apps.remove(app);
        target.apps.add(app);
    }

    /** The user's favourites; at first the first app of each group. */
    static List<String> favourites(Library lib, BackendStandIn.Call call) {
        return lib.favourites.computeIfAbsent(call.user.userUuid, k -> {
            List<String> uuids = new ArrayList<>();
            for (Group g : lib.groups) if (!g.apps.isEmpty()) uuids.add(g.apps.get(0).appUuid);
            return uuids;
        });
    }

    private static List<String> strings(BackendStandIn.Call call, String name) {
        List<String> out = new ArrayList<>();
        JsonElement list = call.body.get(name);
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** AppLib rows: appTypeCode, appTypeName, appList; with a target group, each app's installFlag ("0" = in it). */
    private static List<Map<String, Object>> groups(List<Group> groups, Group target) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : groups) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("appTypeCode", g.appTypeCode);
            row.put("appTypeName", g.appTypeName);
            List<Map<String, Object>> apps = new ArrayList<>();
            for (App a : g.apps) {
                Map<String, Object> app = app(g, a);
                if (target != null) app.put("installFlag", target.apps.contains(a) ? "0" : "1");
                apps.add(app);
            }
            row.put("appList", apps);
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> app(Library lib, App app) {
        return app(groupOf(lib, app), app);
    }

    /** An AppLib.App row. */
    private static Map<String, Object> app(Group group, App app) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("appUuid", app.appUuid);
        row.put("appName", app.appName);
        row.put("appTypeCode", group.appTypeCode);
        row.put("appTypeName", group.appTypeName);
        row.put("enabledFlag", app.enabledFlag);
        row.put("sort", String.valueOf(group.apps.indexOf(app)));
        return row;
    }
}
