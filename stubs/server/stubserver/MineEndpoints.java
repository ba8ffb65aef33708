/* Mine endpoints of the backend stand-in: profile, phone change, password change, account cancel, projects, log upload. */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MineEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private MineEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;
        // Users (by uuid) who verified their old phone and may now set a new one.
        Set<String> oldPhoneVerified = ConcurrentHashMap.newKeySet();

        // UserShortInfo
        server.route("GET", "api/v1/application/user/my/info", call -> {
            State.User user = call.user;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userUuid", user.userUuid);
            info.put("userMobile", user.userMobile);
            info.put("userName", user.userName);
            info.put("userHeadImg", user.userHeadImg);
            info.put("userSex", user.userSexCode);
            info.put("userBirthday", user.userBirthday);
            return info;
        });

        // EditUserInfoParam: only the fields sent change.
        server.route("POST", "api/v1/application/user/my/edit", call -> {
            State.User user = call.user;
            if (call.param("userName") != null) user.userName = call.param("userName");
            if (call.param("userHeadImg") != null) user.userHeadImg = call.param("userHeadImg");
            if (call.param("userSex") != null) user.userSexCode = call.param("userSex");
            if (call.param("userBirthday") != null) user.userBirthday = call.param("userBirthday");
            return new LinkedHashMap<>();
        });

        // SmsCodeParam: the user's own phone.
        server.route("POST", "api/v1/application/user/my/update_mobile_old_message_code", call -> {
            if (!call.user.userMobile.equals(call.param("userMobile"))) throw new BackendStandIn.Reply(3002, "手机号与当前账号不一致");
            return send(state, call.user.userMobile);
        });

        // CheckParam: the code sent to the user's own phone.
        server.route("POST", "api/v1/application/user/my/verify_update_mobile_old_sms_code", call -> {
            checkCode(state, call.user.userMobile, call.param("smsCode"), true);
            oldPhoneVerified.add(call.user.userUuid);
            return new LinkedHashMap<>();
        });

        // SmsCodeParam: the new phone with an image code.
        server.route("POST", "api/v1/application/user/my/update_mobile_new_message_code", call -> {
            String phone = call.param("userMobile");
            if (!oldPhoneVerified.contains(call.user.userUuid)) throw new BackendStandIn.Reply(3002, "请先验证原手机号");
            AuthEndpoints.checkImageCode(state, call, phone);
            if (phone.equals(call.user.userMobile)) throw new BackendStandIn.Reply(3002, "新手机号不能与原手机号相同");
            if (state.users.containsKey(phone)) throw new BackendStandIn.Reply(3002, "该手机号已被注册");
            return send(state, phone);
        });

        // CheckParam: the new phone and its code. The user's sessions end: the app logs in again.
        server.route("POST", "api/v1/application/user/my/update_mobile", call -> {
            String phone = call.param("userMobile");
            if (!oldPhoneVerified.contains(call.user.userUuid)) throw new BackendStandIn.Reply(3002, "请先验证原手机号");
            checkCode(state, phone, call.param("smsCode"), true);
            State.User user = call.user;
            oldPhoneVerified.remove(user.userUuid);
            state.users.remove(user.userMobile);
            state.sessions.values().removeIf(s -> s.userMobile.equals(user.userMobile));
            user.userMobile = phone;
            state.users.put(phone, user);
            return new LinkedHashMap<>();
        });

        // SmsCodeParam: the user's own phone in plain text.
        server.route("POST", "api/v1/auth/auth/change_password_message_code", call -> {
            if (!call.user.userMobile.equals(call.param("userMobile"))) throw new BackendStandIn.Reply(3002, "手机号与当前账号不一致");
            return send(state, call.user.userMobile);
        });

        // CheckParam: smsCode only; the code stays valid for change_password.
        server.route("POST", "api/v1/auth/auth/verify_change_password_message_code", call -> {
            checkCode(state, call.user.userMobile, call.param("smsCode"), false);
            return new LinkedHashMap<>();
        });

        // ModifyPwdParam: the verified code and the new password RSA-encrypted.
        server.route("POST", "api/v1/auth/auth/change_password", call -> {
            checkCode(state, call.user.userMobile, call.param("smsCode"), true);
            call.user.password = AuthEndpoints.decrypt(state, call.param("password"));
            return new LinkedHashMap<>();
        });

        // AccountCancelBean: an admin of an enterprise may not cancel the account.
        server.route("GET", "api/v1/auth/account_cancel/submit_check", call -> cancelCheck(state, call.user));

        server.route("GET", "api/v1/auth/account_cancel/submit", call -> {
            State.User user = call.user;
            if (!(Boolean) cancelCheck(state, user).get("availableFlag")) throw new BackendStandIn.Reply(3002, "请先转让或解散您创建的企业");
            state.users.remove(user.userMobile);
            state.sessions.values().removeIf(s -> s.userMobile.equals(user.userMobile));
            state.members.removeIf(m -> m.userUuid.equals(user.userUuid));
            state.pending.removeIf(p -> p.userUuid.equals(user.userUuid));
            return new LinkedHashMap<>();
        });

        // The plugin manager's projects (MyProjectEnt), asked with the business token in Authorization.
        Map<String, List<String[]>> organs = new LinkedHashMap<>();
        organs.put("示例科技有限公司", List.of(new String[]{"prj-0001", "滨江花园项目"}, new String[]{"prj-0002", "城南商务中心"}));
        organs.put("示例物业服务公司", List.<String[]>of(new String[]{"prj-0003", "湖畔小区"}));
        server.openRoute("GET", "manager/api/base/azky/common/project/projectList", call -> {
            business(call);
            String keyWord = call.param("keyWord") == null ? "" : call.param("keyWord");
            List<Map<String, Object>> out = new ArrayList<>();
            organs.forEach((organ, projects) -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] p : projects) {
                    if (!p[1].contains(keyWord)) continue;
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("busProjectId", p[0]);
                    bean.put("projectName", p[1]);
                    list.add(bean);
                }
                if (list.isEmpty()) return;
                Map<String, Object> ent = new LinkedHashMap<>();
                ent.put("organName", organ);
                ent.put("projectList", list);
                out.add(ent);
            });
            return out;
        });

        server.openRoute("GET", "manager/api/umbasic/app/busUser/choseCurrentProject", call -> {
            String id = call.param("busProjectId");
            boolean known = organs.values().stream().flatMap(List::stream).anyMatch(p -> p[0].equals(id));
            if (!known) throw new BackendStandIn.Reply(3002, "项目不存在");
            state.currentProjects.put(business(call), id);
            return new LinkedHashMap<>();
        });

        // The storage host: a PUT keeps the file under its path (bucket/key).
        server.openRoute("PUT", "*", call -> {
            state.files.put(call.path, call.raw);
            return new LinkedHashMap<>();
        });
    }

    private static String business(BackendStandIn.Call call) throws BackendStandIn.Reply {
        String token = call.header("Authorization");
        if (token == null || token.isEmpty()) throw new BackendStandIn.Reply(3004, "登录已失效，请重新登录");
        return token;
    }

    private static Map<String, Object> cancelCheck(State state, State.User user) {
        List<String> names = new ArrayList<>();
        for (State.Member m : state.members) {
            if (m.userUuid.equals(user.userUuid) && m.adminFlag) names.add(state.enterprises.get(m.enterpriseUuid).enterpriseName);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("availableFlag", names.isEmpty());
        bean.put("createEnterpriseNameList", names);
        return bean;
    }

    private static Map<String, Object> send(State state, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.smsCodes.put(phone, code);
        // The code is only printed to standard output, not sent to the phone as an SMS.
        System.out.println("SMS code for " + phone + ": " + code);
        return new LinkedHashMap<>();
    }

    private static void checkCode(State state, String phone, String smsCode, boolean useUp) throws BackendStandIn.Reply {
        String sent = state.smsCodes.get(phone);
        if (sent == null || !sent.equals(smsCode)) throw new BackendStandIn.Reply(3002, "短信验证码错误");
        if (useUp) state.smsCodes.remove(phone);
    }
}
