/* In-memory state of the backend stand-in (see BackendStandIn). */
package stubserver;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {
    /** The RSA key pair whose public half the app encrypts phone numbers and passwords with. */
    public final KeyPair rsa;
    /** The newest app version published; the app asks with its own version number. */
    public String latestVersion = "1.19.4";
    public String latestDownloadUrl = "http://127.0.0.1:" + BackendStandIn.PORT + "/files/app.apk";
    public String latestContent = "";
    public boolean latestForced;
    /** Plugin versions published by pkg (1 when absent) and the secrets the oauth host knows by plugin app key (PluginEndpoints). */
    public final Map<String, Integer> pluginVersions = new ConcurrentHashMap<>();
    public final Map<String, String> pluginSecrets = new ConcurrentHashMap<>();

    /** Every module code the app checks (UserPermissionCode). */
    public static final List<String> ALL_MODULES = List.of(
            "11401", "11402", "11405", "11406", "1140104", "1140105", "1140202", "1140203");

    public static class User {
        public int id;
        public String userUuid;
        public String userMobile;
        /** Null until the user sets one. */
        public String password;
        public String userName;
        public String nickName;
        public String userSexCode;
        public String userBirthday;
        public String userHeadImg;
        /** Profile completed; a new user is not. */
        public boolean accelerated;
        public String defaultEnterpriseUuid;
        public String currentEnterpriseUuid;
    }

    public static class Enterprise {
        public String enterpriseUuid;
        public String enterpriseName;
        public String enterpriseIcon;
        public String enterpriseAuthenticationCode;
    }

    /** A user's place in an enterprise, with the module codes granted there. */
    public static class Member {
        public String enterpriseUuid;
        public String userUuid;
        public String userPosition;
        public String userDepartment;
        public boolean adminFlag;
        public List<String> moduleCode = new ArrayList<>();
    }

    /** An enterprise the user has not joined yet; joinTypeCode 1 = to verify (invited), 2 = under review. */
    public static class Pending {
        public String enterpriseUuid;
        public String userUuid;
        public String joinTypeCode;
        /** The real name given with a join request. */
        public String userName;
        /** Set by the enterprise's admin (a test); the next list turns the request into a membership. */
        public boolean approved;
    }

    public static class Session {
        public String userMobile;
        public long expiresAt;
    }

    /** Users by phone number. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The id the last new user got; ids are not used again after an account is cancelled. */
    private int lastUserId;
    public final Map<String, Enterprise> enterprises = new ConcurrentHashMap<>();
    public final List<Member> members = new CopyOnWriteArrayList<>();
    public final List<Pending> pending = new CopyOnWriteArrayList<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The last register and reset SMS codes sent to each phone (RegisterEndpoints). */
    public final Map<String, String> registerCodes = new ConcurrentHashMap<>();
    public final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    /** Image captcha codes by imgUuid; those shown before are dropped when the app asks for a new one. */
    public final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    /** The phone each image code was first used for, by imgUuid: it stays valid for that phone alone. */
    public final Map<String, String> imageCodePhones = new ConcurrentHashMap<>();
    /** Phones that failed a login: their next SMS request or password login needs an image code. */
    public final Set<String> imageCodeRequired = ConcurrentHashMap.newKeySet();
    /** The home page's banners, notices, news, plans, to-dos and weather (HomeEndpoints). */
    public final HomeEndpoints.Home home = new HomeEndpoints.Home();
    /** Each enterprise's app library (WorkspaceEndpoints), by enterprise uuid. */
    final Map<String, WorkspaceEndpoints.Library> libraries = new ConcurrentHashMap<>();
    /** QR codes, orders and apps added by scanning (ScanPayEndpoints). */
    public final ScanPayEndpoints.Data scanPay = new ScanPayEndpoints.Data();
    /** Sessions by token (sent back in the Authorization header). */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Files put to the storage host (MineEndpoints), by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The project chosen by each business token (MineEndpoints), by busProjectId. */
    public final Map<String, String> currentProjects = new ConcurrentHashMap<>();
    /** Messages to users, from apps (MessageEndpoints). */
    public final List<MessageEndpoints.Message> messages = new CopyOnWriteArrayList<>();
    /** The push device each user posted last (MainEndpoints), by user uuid. */
    public final Map<String, com.google.gson.JsonObject> devices = new ConcurrentHashMap<>();
    public long tokenLifetimeMillis = 7L * 24 * 3600 * 1000;

    public State() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            rsa = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        seed();
    }

    /** Seed data: three complete users (password abc123456) and three enterprises. */
    private void seed() {
        enterprise("ent-0001", "示例科技有限公司", "1155524");
        enterprise("ent-0002", "示例建设集团", "1");
        enterprise("ent-0003", "示例物业服务公司", "2");

        // A complete user whose default enterprise grants every module.
        User a = addUser("13800000001", "张三", "abc123456");
        member("ent-0001", a, "项目经理", "工程部", true, ALL_MODULES);
        a.defaultEnterpriseUuid = "ent-0001";

        // A complete user without an enterprise: invited to one, waiting for review in another.
        User b = addUser("13800000002", "李四", "abc123456");
        pending("ent-0002", b, "1");
        pending("ent-0003", b, "2");

        // A complete user in two enterprises without a default; the second grants no module.
        User c = addUser("13800000003", "王五", "abc123456");
        member("ent-0001", c, "工程师", "工程部", false, ALL_MODULES);
        member("ent-0002", c, "工程师", "技术部", false, List.of());
    }

    /** A user as first seen by an SMS login: no password, profile not completed. */
    public User addUser(String phone) {
        User user = new User();
        user.id = ++lastUserId;
        user.userUuid = String.format("user-%04d", user.id);
        user.userMobile = phone;
        users.put(phone, user);
        return user;
    }

    private User addUser(String phone, String name, String password) {
        User user = addUser(phone);
        user.userName = name;
        user.nickName = name;
        user.password = password;
        user.userSexCode = "1";
        user.userBirthday = "1990-01-01";
        user.accelerated = true;
        return user;
    }

    private void enterprise(String uuid, String name, String authenticationCode) {
        Enterprise e = new Enterprise();
        e.enterpriseUuid = uuid;
        e.enterpriseName = name;
        e.enterpriseAuthenticationCode = authenticationCode;
        enterprises.put(uuid, e);
    }

    private void member(String enterpriseUuid, User user, String position, String department,
                        boolean admin, List<String> modules) {
        Member m = new Member();
        m.enterpriseUuid = enterpriseUuid;
        m.userUuid = user.userUuid;
        m.userPosition = position;
        m.userDepartment = department;
        m.adminFlag = admin;
        m.moduleCode.addAll(modules);
        members.add(m);
    }

    private void pending(String enterpriseUuid, User user, String joinTypeCode) {
        Pending p = new Pending();
        p.enterpriseUuid = enterpriseUuid;
        p.userUuid = user.userUuid;
        p.joinTypeCode = joinTypeCode;
        pending.add(p);
    }

    /** The user's membership in an enterprise, or null. */
    public Member membership(User user, String enterpriseUuid) {
        for (Member m : members) {
            if (m.userUuid.equals(user.userUuid) && m.enterpriseUuid.equals(enterpriseUuid)) return m;
        }
        return null;
    }
}
