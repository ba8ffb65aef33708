/* Enterprise endpoints of the backend stand-in: the user's pending and joined enterprises, entering one. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EnterpriseEndpoints {
    private EnterpriseEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;

        // EnterpriseList: joinList (pending, with joinTypeCode) and myList (joined, defaultFlag 1 for the default).
        server.route("GET", "api/v1/enterprise/enterprise/list", call -> {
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
