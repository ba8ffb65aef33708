/*
 * Enterprise endpoints of the backend stand-in: the user's pending and joined enterprises, entering, switching and
 * the default one; joining by invitation or by an enterprise's QR code (requests stay pending until State.Pending
 * says approved); creating one (categories, areas), industries and the apps suggested for them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Membership routes read the caller from call.user and answer from the state's enterprises,
 * members and pending requests, while categories, industries, apps and areas are fixed tables in
 * this class rather than anything kept in State.
 */
final class EnterpriseEndpoints {
    private EnterpriseEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;

        // EnterpriseList: joinList (pending, with joinTypeCode) and myList (joined, defaultFlag 1 for the default).
        server.route("GET", "api/v1/enterprise/enterprise/list", call -> {
            // Requests the admin approved become memberships.
            for (State.Pending p : state.pending) {
                // An approved request becomes an ordinary non-admin membership with every module
                // the next time the user lists enterprises; until then it stays in joinList.
                if (p.approved && p.userUuid.equals(call.user.userUuid)) {
                    state.pending.remove(p);
                    addMember(state, p.enterpriseUuid, call.user, false, State.ALL_MODULES);
                }
            }
            List<Map<String, Object>> joinList = new ArrayList<>();
            for (State.Pending p : state.pending) {
                if (!p.userUuid.equals(call.user.userUuid)) continue;
                Map<String, Object> row = row(state.enterprises.get(p.enterpriseUuid));
                row.put("joinTypeCode", p.joinTypeCode);
                joinList.add(row);
            }
            List<Map<String, Object>> myList = new ArrayList<>();
            for (State.Member m : state.members) {
                if (!m.userUuid.equals(call.user.userUuid)) continue;
                Map<String, Object> row = row(state.enterprises.get(m.enterpriseUuid));
                row.put("defaultFlag", m.enterpriseUuid.equals(call.user.defaultEnterpriseUuid) ? 1 : 0);
                row.put("userImAccountId", MainEndpoints.imAccountId(m));
                myList.add(row);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("joinList", joinList);
            list.put("myList", myList);
            return list;
        });

        // EnterpriseIntoParam: enterpriseUuid, defaultFlag (1 also makes it the default enterprise).
        server.route("POST", "api/v1/enterprise/enterprise/into", call -> {
            String uuid = call.param("enterpriseUuid");
            if (uuid == null || state.membership(call.user, uuid) == null) {
                throw new BackendStandIn.Reply(3005, "您不是该企业的成员");
            }
            call.user.currentEnterpriseUuid = uuid;
            if ("1".equals(call.param("defaultFlag"))) call.user.defaultEnterpriseUuid = uuid;
            return new LinkedHashMap<>();
        });

        // EnterpriseIntoParam: sets (defaultFlag 1) or clears (0) the user's default enterprise.
        server.route("POST", "api/v1/enterprise/enterprise/defaultFlag", call -> {
            String uuid = member(state, call);
            if ("1".equals(call.param("defaultFlag"))) call.user.defaultEnterpriseUuid = uuid;
            else if (uuid.equals(call.user.defaultEnterpriseUuid)) call.user.defaultEnterpriseUuid = null;
            return new LinkedHashMap<>();
        });

        // SwitchECParam: enterpriseUuid becomes the current enterprise.
        server.route("POST", "api/v1/enterprise/enterprise/switch", call -> {
            call.user.currentEnterpriseUuid = member(state, call);
            return new LinkedHashMap<>();
        });

        // EnterpriseInto of ?enterpriseUuid; joinFlag "1" when the user is a member.
        server.route("GET", "api/v1/enterprise/enterprise/get_enterprise_detail", call -> {
            State.Enterprise e = enterprise(state, call.param("enterpriseUuid"));
            Map<String, Object> detail = row(e);
            detail.put("joinFlag", state.membership(call.user, e.enterpriseUuid) != null ? "1" : "0");
            return detail;
        });

        // JoinInviteParam: enterpriseUuid, userName (the real name); the request waits for the admin.
        server.route("POST", "api/v1/enterprise/enterprise/join", call -> {
            String name = call.param("userName");
            if (name == null || name.trim().isEmpty()) throw new BackendStandIn.Reply(3005, "请输入真实姓名");
            request(state, call, enterprise(state, call.param("enterpriseUuid"))).userName = name.trim();
            return new LinkedHashMap<>();
        });

        // JoinScanParam: qrUuid must be the enterprise's own join code (qrUuid(enterprise)).
        server.route("POST", "api/v1/enterprise/enterprise/scan_enterprise_qrcode", call -> {
            State.Enterprise e = enterprise(state, call.param("enterpriseUuid"));
            if (!qrUuid(e).equals(call.param("qrUuid"))) throw new BackendStandIn.Reply(3005, "二维码已失效");
            request(state, call, e);
            return new LinkedHashMap<>();
        });

        server.route("GET", "api/v1/enterprise/enterprise/get_enterprise_category", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            CATEGORIES.forEach((code, name) -> {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("categoryCode", code);
                c.put("categoryName", name);
                list.add(c);
            });
            return list;
        });

        server.route("GET", "api/v1/auth/sysconfig/get_system_area", call -> AREAS);

        // CreateParam: enterpriseName, enterpriseCategoryCode, enterpriseAreaCode, enterpriseIcon.
        // The creator becomes its admin with every module.
        server.route("POST", "api/v1/enterprise/enterprise/create_enterprise", call -> {
            String name = call.param("enterpriseName");
            if (name == null || name.trim().isEmpty()) throw new BackendStandIn.Reply(3005, "请输入企业名称");
            for (State.Enterprise e : state.enterprises.values()) {
                if (e.enterpriseName.equals(name.trim())) throw new BackendStandIn.Reply(3005, "该企业已存在");
            }
            // String.valueOf turns a missing code into "null", which is no category key, so a
            // missing code and an unknown code both answer 3005.
            if (!CATEGORIES.containsKey(String.valueOf(call.param("enterpriseCategoryCode")))) {
                throw new BackendStandIn.Reply(3005, "请选择企业类型");
            }
            if (!areaKnown(AREAS, call.param("enterpriseAreaCode"))) throw new BackendStandIn.Reply(3005, "请选择所在地区");
            State.Enterprise e = new State.Enterprise();
            // Uuids count up from the number of enterprises, so with two already stored the new
            // one becomes ent-0003.
            e.enterpriseUuid = String.format("ent-%04d", state.enterprises.size() + 1);
            e.enterpriseName = name.trim();
            e.enterpriseIcon = call.param("enterpriseIcon");
            e.enterpriseAuthenticationCode = "1";
            state.enterprises.put(e.enterpriseUuid, e);
            addMember(state, e.enterpriseUuid, call.user, true, State.ALL_MODULES);
            return new LinkedHashMap<>();
        });

        // IndustryLevel1Param: the classifications of gradeLevel (1 = top level) under parentClassifyId.
        server.route("POST", "api/v1/enterprise/enterprise/industry_classify_list", call -> {
            String parent = call.param("parentClassifyId");
            String grade = call.param("gradeLevel");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] i : INDUSTRIES) {
                boolean top = i[2] == null;
                // With gradeLevel "1" only parentless rows (ind-01, ind-02) pass, whatever the
                // parent; any other gradeLevel keeps the children of parentClassifyId, so ind-01
                // gives ind-0101 and ind-0102.
                if ("1".equals(grade) != top || (!top && !i[2].equals(parent))) continue;
                list.add(industry(i));
            }
            return list;
        });

        // ?id (a level-one industry) &classifyName: its second-level classifications.
        server.route("GET", "api/v1/operator/center/get_industry_secondary_classifys", call -> {
            String parent = call.param("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] i : INDUSTRIES) {
                if (parent != null && parent.equals(i[2])) list.add(industry(i));
            }
            if (list.isEmpty()) throw new BackendStandIn.Reply(3005, "行业不存在");
            return list;
        });

        // Apps suggested to every new enterprise.
        server.route("GET", "api/v1/enterprise/enterprise/suggest_app", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : APPS) {
                if (a[3] == null) list.add(app(a));
            }
            return list;
        });

        // RecommendAppParam: industryUuid; RemApp.orders holds the apps for that industry.
        server.route("POST", "api/v1/application/getRecommendApp", call -> {
            String industry = call.param("industryUuid");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String[] a : APPS) {
                if (a[3] != null && a[3].equals(industry)) orders.add(app(a));
            }
            Map<String, Object> rem = new LinkedHashMap<>();
            rem.put("orders", orders);
            return rem;
        });
    }

    /** Enterprise categories by code. */
    private static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    /** Industries: id, name, parent id (null for level one). */
    private static final List<String[]> INDUSTRIES = List.of(
            new String[]{"ind-01", "建筑业", null},
            new String[]{"ind-02", "房地产业", null},
            new String[]{"ind-0101", "房屋建筑业", "ind-01"},
            new String[]{"ind-0102", "土木工程建筑业", "ind-01"},
            new String[]{"ind-0201", "物业管理", "ind-02"});
    /** Apps: uuid, name, description, industry id (null: suggested to every enterprise). */
    private static final List<String[]> APPS = List.of(
            new String[]{"app-0001", "考勤打卡", "上下班打卡", null},
            new String[]{"app-0002", "审批", "请假、报销审批", null},
            new String[]{"app-0003", "劳务实名制", "工人实名登记", "ind-0101"},
            new String[]{"app-0004", "物业缴费", "业主在线缴费", "ind-0201"});
    /** Province, city and district tree (AreaTree). */
    private static final List<Map<String, Object>> AREAS = List.of(
            area("110000", "北京", area("110100", "北京市", area("110101", "东城区"), area("110102", "西城区"))),
            area("310000", "上海", area("310100", "上海市", area("310101", "黄浦区"), area("310104", "徐汇区"))));

    static {
        CATEGORIES.put("1", "企业");
        CATEGORIES.put("2", "个体工商户");
        CATEGORIES.put("3", "政府机关");
    }

    @SafeVarargs
    private static Map<String, Object> area(String code, String name, Map<String, Object>... children) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("areaCode", code);
        a.put("areaFullCode", code);
        a.put("areaName", name);
        a.put("children", List.of(children));
        return a;
    }

    @SuppressWarnings("unchecked")
    private static boolean areaKnown(List<Map<String, Object>> areas, String code) {
        for (Map<String, Object> a : areas) {
            // The tree is searched depth-first, so a district code such as 110101 counts as well
            // as a province or city code; a null code matches nothing.
            if (a.get("areaCode").equals(code) || areaKnown((List<Map<String, Object>>) a.get("children"), code)) return true;
        }
        return false;
    }

    private static Map<String, Object> industry(String[] i) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", i[0]);
        row.put("classifyName", i[1]);
        return row;
    }

    private static Map<String, Object> app(String[] a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("appUuid", a[0]);
        row.put("appName", a[1]);
        row.put("desc", a[2]);
        return row;
    }

    /** The join code of an enterprise's QR code. */
    static String qrUuid(State.Enterprise e) {
        return "qr-" + e.enterpriseUuid;
    }

    private static State.Enterprise enterprise(State state, String uuid) throws BackendStandIn.Reply {
        State.Enterprise e = uuid == null ? null : state.enterprises.get(uuid);
        if (e == null) throw new BackendStandIn.Reply(3005, "企业不存在");
        return e;
    }

    /** The call's enterpriseUuid, which the user must be a member of. */
    private static String member(State state, BackendStandIn.Call call) throws BackendStandIn.Reply {
        String uuid = call.param("enterpriseUuid");
        if (uuid == null || state.membership(call.user, uuid) == null) {
            throw new BackendStandIn.Reply(3005, "您不是该企业的成员");
        }
        return uuid;
    }

    /** The user's join request to an enterprise, now under review (joinTypeCode 2). */
    private static State.Pending request(State state, BackendStandIn.Call call, State.Enterprise e) throws BackendStandIn.Reply {
        if (state.membership(call.user, e.enterpriseUuid) != null) throw new BackendStandIn.Reply(3005, "您已是该企业的成员");
        // Asking again for the same enterprise reuses the earlier request and sets it back to
        // joinTypeCode 2 instead of adding a second row.
        for (State.Pending p : state.pending) {
            if (p.userUuid.equals(call.user.userUuid) && p.enterpriseUuid.equals(e.enterpriseUuid)) {
                p.joinTypeCode = "2";
                return p;
            }
        }
        State.Pending p = new State.Pending();
        p.enterpriseUuid = e.enterpriseUuid;
        p.userUuid = call.user.userUuid;
        p.joinTypeCode = "2";
        state.pending.add(p);
        return p;
    }

    private static void addMember(State state, String enterpriseUuid, State.User user, boolean admin, List<String> modules) {
        State.Member m = new State.Member();
        m.enterpriseUuid = enterpriseUuid;
        m.userUuid = user.userUuid;
        m.adminFlag = admin;
        m.moduleCode.addAll(modules);
        state.members.add(m);
    }

    /** The EnterpriseList.BeJoin fields every row has. */
    private static Map<String, Object> row(State.Enterprise e) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("enterpriseUuid", e.enterpriseUuid);
        row.put("enterpriseName", e.enterpriseName);
        row.put("enterpriseIcon", e.enterpriseIcon);
        row.put("enterpriseAuthenticationCode", e.enterpriseAuthenticationCode);
        return row;
    }
}
