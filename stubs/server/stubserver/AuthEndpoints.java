/* Sign-in endpoints of the backend stand-in: image captcha, SMS code, code and password login, current user, logout. */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

final class AuthEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private AuthEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;

        // ImageCode: imgUuid goes back with the typed code; imgCode is the picture, which the app hands to Glide.
        server.openRoute("GET", "api/v1/auth/auth/identify_code", call -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            String uuid = UUID.randomUUID().toString();
            state.imageCodes.clear();
            state.imageCodePhones.clear();
            state.imageCodes.put(uuid, code.toString());
            System.out.println("Image code " + uuid + ": " + code);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("imgUuid", uuid);
            image.put("imgCode", "data:image/png;base64," + captcha(code.toString()));
            return image;
        });

        // SmsCodeParam: userMobile in plain text, imgCode/imgUuid once the app shows the captcha.
        server.openRoute("POST", "api/v1/auth/auth/login_message_code", call -> {
            String phone = call.param("userMobile");
            if (phone == null || !phone.matches("1\\d{10}")) throw new BackendStandIn.Reply(3002, "请输入正确的11位手机号");
            if (state.imageCodeRequired.contains(phone)) checkImageCode(state, call, phone);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state.smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return new LinkedHashMap<>();
        });

        // CodeLoginParam: userMobile RSA-encrypted, smsCode as typed. An unknown phone becomes a new user.
        server.openRoute("POST", "api/v1/auth/auth/login_mobile_code", call -> {
            String phone = decrypt(state, call.param("userMobile"));
            String smsCode = call.param("smsCode");
            String sent = state.smsCodes.get(phone);
            if (sent == null || !sent.equals(smsCode)) {
                state.imageCodeRequired.add(phone);
                throw new BackendStandIn.Reply(3002, "短信验证码错误");
            }
            state.smsCodes.remove(phone);
            State.User user = state.users.get(phone);
            if (user == null) user = state.addUser(phone);
            return login(state, user);
        });

        // PwdLoginParam: userMobile and password RSA-encrypted, imgCode/imgUuid once the app shows the captcha.
        server.openRoute("POST", "api/v1/auth/auth/login_mobile_password", call -> {
            String phone = decrypt(state, call.param("userMobile"));
            String password = decrypt(state, call.param("password"));
            if (state.imageCodeRequired.contains(phone)) checkImageCode(state, call, phone);
            State.User user = state.users.get(phone);
            if (user == null) throw new BackendStandIn.Reply(10002, "当前手机号不存在，请前往注册");
            if (user.password == null || !user.password.equals(password)) {
                state.imageCodeRequired.add(phone);
                throw new BackendStandIn.Reply(3002, "手机号或密码错误");
            }
            return login(state, user);
        });

        // UserInfo as UserMgr stores it; enterprise fields and module codes come from the current enterprise.
        server.route("GET", "api/v1/auth/users/get_current_user", call -> {
            State.User user = call.user;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", user.id);
            info.put("userUuid", user.userUuid);
            info.put("userName", user.userName);
            info.put("nickName", user.nickName);
            info.put("hasPwd", user.password != null);
            info.put("userHeadImg", user.userHeadImg);
            info.put("userSexCode", user.userSexCode);
            info.put("userBirthday", user.userBirthday);
            info.put("userMobile", user.userMobile);
            info.put("accelerated", user.accelerated);
            info.put("enabled", true);
            info.put("defaultEnterpriseUuid", user.defaultEnterpriseUuid);
            State.Enterprise enterprise = user.currentEnterpriseUuid == null ? null : state.enterprises.get(user.currentEnterpriseUuid);
            State.Member member = enterprise == null ? null : state.membership(user, enterprise.enterpriseUuid);
            if (enterprise != null && member != null) {
                info.put("enterpriseUuid", enterprise.enterpriseUuid);
                info.put("enterpriseName", enterprise.enterpriseName);
                info.put("enterpriseLogoImg", enterprise.enterpriseIcon);
                info.put("enterpriseDefaultFlag", enterprise.enterpriseUuid.equals(user.defaultEnterpriseUuid) ? "1" : "0");
                info.put("userPosition", member.userPosition);
                info.put("moduleCode", member.moduleCode);
                Map<String, Object> org = new LinkedHashMap<>();
                org.put("userId", String.valueOf(user.id));
                org.put("userUuid", user.userUuid);
                org.put("userName", user.userName);
                org.put("userPosition", member.userPosition);
                org.put("userDepartment", member.userDepartment);
                org.put("userMobile", user.userMobile);
                org.put("userHeadImageUrl", user.userHeadImg);
                org.put("keyOrganUuid", enterprise.enterpriseUuid);
                org.put("keyOrganName", enterprise.enterpriseName);
                org.put("adminFlag", member.adminFlag);
                info.put("orgUserInfo", org);
            } else {
                info.put("enterpriseDefaultFlag", "0");
            }
            return info;
        });

        // Query deviceImei, registrationId, appCode, systemCode. Ends the token if it is still known; the app's
        // expired-token path calls this with the dead token and waits for its answer, so it answers without one too.
        server.openRoute("DELETE", "api/v1/auth/auth/logout", call -> {
            String token = call.header("Authorization");
            if (token != null) state.sessions.remove(token);
            return new LinkedHashMap<>();
        });
    }

    /** LoginResult: a new token for the user, who starts in the default enterprise. */
    private static Map<String, Object> login(State state, State.User user) {
        state.imageCodeRequired.remove(user.userMobile);
        user.currentEnterpriseUuid = user.defaultEnterpriseUuid;
        State.Session session = new State.Session();
        session.userMobile = user.userMobile;
        session.expiresAt = System.currentTimeMillis() + state.tokenLifetimeMillis;
        String token = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(token, session);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        return result;
    }

    /**
     * Checks the captcha named by imgUuid for the phone; it stays valid for that phone (a resend reuses it) until the
     * app asks for a new one. A missing or wrong code answers 3020, on which the app shows a new captcha.
     */
    static void checkImageCode(State state, BackendStandIn.Call call, String phone) throws BackendStandIn.Reply {
        String typed = call.param("imgCode");
        String uuid = call.param("imgUuid");
        if (typed == null || typed.isEmpty()) throw new BackendStandIn.Reply(3020, "请输入图形验证码");
        String code = uuid == null ? null : state.imageCodes.get(uuid);
        if (code == null || !code.equalsIgnoreCase(typed) || !phone.equals(state.imageCodePhones.getOrDefault(uuid, phone))) {
            throw new BackendStandIn.Reply(3020, "图形验证码错误");
        }
        state.imageCodePhones.put(uuid, phone);
    }

    /** Decrypts a value the app encrypted with encodeToRSA (RSA/ECB/PKCS1Padding, base64). */
    static String decrypt(State state, String value) throws BackendStandIn.Reply {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, state.rsa.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendStandIn.Reply(3002, "加密参数有误，请重新获取公钥");
        }
    }

    /** The captcha picture as base64 PNG. */
    private static String captcha(String code) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(0x80), RANDOM.nextInt(0x80), RANDOM.nextInt(0x80)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 27, 32 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
