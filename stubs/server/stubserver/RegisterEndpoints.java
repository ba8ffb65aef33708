/* Registration, password reset, profile completion and file upload endpoints of the backend stand-in. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class RegisterEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegisterEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;

        // SmsCodeParam: userMobile in plain text with the image code; only a phone without an account may register.
        server.openRoute("POST", "api/v1/auth/auth/register_message_code", call -> {
            String phone = codeRequest(state, call);
            if (state.users.containsKey(phone)) throw new BackendStandIn.Reply(20000501, "当前手机号已存在，请前往登录");
            return sendCode(state.registerCodes, phone, "Register");
        });

        // SmsCodeParam as above; only a phone with an account may reset its password.
        server.openRoute("POST", "api/v1/auth/auth/reset_password_message_code", call -> {
            String phone = codeRequest(state, call);
            if (!state.users.containsKey(phone)) throw new BackendStandIn.Reply(10002, "当前手机号不存在，请前往注册");
            return sendCode(state.resetCodes, phone, "Reset");
        });

        // CheckParam: userMobile and smsCode in plain text. The code stays valid for the submit that follows.
        server.openRoute("POST", "api/v1/auth/auth/verify_register_sms_code",
                call -> checkCode(state.registerCodes, call.param("userMobile"), call.param("smsCode")));
        server.openRoute("POST", "api/v1/auth/auth/verify_reset_sms_code",
                call -> checkCode(state.resetCodes, call.param("userMobile"), call.param("smsCode")));

        // PwdSetParam: userMobile and password RSA-encrypted, smsCode as verified. A new user, profile not completed.
        server.openRoute("POST", "api/v1/auth/auth/register_submit", call -> {
            String phone = AuthEndpoints.decrypt(state, call.param("userMobile"));
            String password = AuthEndpoints.decrypt(state, call.param("password"));
            checkCode(state.registerCodes, phone, call.param("smsCode"));
            checkPassword(password);
            if (state.users.containsKey(phone)) throw new BackendStandIn.Reply(20000501, "当前手机号已存在，请前往登录");
            state.registerCodes.remove(phone);
            state.addUser(phone).password = password;
            return new LinkedHashMap<>();
        });

        // PwdSetParam as above; the new password replaces the old one.
        server.openRoute("POST", "api/v1/auth/auth/reset_password", call -> {
            String phone = AuthEndpoints.decrypt(state, call.param("userMobile"));
            String password = AuthEndpoints.decrypt(state, call.param("password"));
            checkCode(state.resetCodes, phone, call.param("smsCode"));
            checkPassword(password);
            State.User user = state.users.get(phone);
            if (user == null) throw new BackendStandIn.Reply(10002, "当前手机号不存在，请前往注册");
            state.resetCodes.remove(phone);
            user.password = password;
            return new LinkedHashMap<>();
        });

        // InfoParam: userName, userSex ("1"/"2"), userBirthday, userHeadImg; the profile is then complete.
        server.route("POST", "api/v1/auth/users/completeInfo", call -> {
            String name = call.param("userName");
            if (name == null || name.trim().isEmpty()) throw new BackendStandIn.Reply(3002, "真实姓名不可为空");
            State.User user = call.user;
            user.userName = name;
            if (user.nickName == null) user.nickName = name;
            user.userSexCode = call.param("userSex");
            user.userBirthday = call.param("userBirthday");
            user.userHeadImg = call.param("userHeadImg");
            user.accelerated = true;
            return new LinkedHashMap<>();
        });

        // Multipart parts "description" and "file"; the file is kept and served back at its url.
        server.route("POST", "api/v1/file_manage/file/upload", call -> {
            Map<String, Object> file = new LinkedHashMap<>();
            String type = call.header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) throw new BackendStandIn.Reply(3002, "请选择文件");
            byte[][] part = filePart(call.raw, type.substring(b + 9).replace("\"", ""));
            if (part == null) throw new BackendStandIn.Reply(3002, "请选择文件");
            String name = new String(part[0], StandardCharsets.UTF_8);
            String path = "files/" + UUID.randomUUID().toString().replace("-", "") + "/" + name;
            byte[] bytes = part[1];
            state.files.put(path, bytes);
            file.put("fileFullPath", "http://127.0.0.1:" + BackendStandIn.PORT + "/" + path);
            file.put("fileName", name);
            file.put("fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            file.put("filePath", path);
            return file;
        });
    }

    /** The phone of an SMS request, after its image code is checked. */
    private static String codeRequest(State state, BackendStandIn.Call call) throws BackendStandIn.Reply {
        String phone = call.param("userMobile");
        if (phone == null || !phone.matches("1\\d{10}")) throw new BackendStandIn.Reply(3002, "请输入正确的11位手机号");
        AuthEndpoints.checkImageCode(state, call, phone);
        return phone;
    }

    private static Map<String, Object> sendCode(Map<String, String> codes, String phone, String kind) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        // No SMS is sent; a test has to read the six-digit code from the console log.
        System.out.println(kind + " SMS code for " + phone + ": " + code);
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> checkCode(Map<String, String> codes, String phone, String smsCode)
            throws BackendStandIn.Reply {
        String sent = phone == null ? null : codes.get(phone);
        if (sent == null || !sent.equals(smsCode)) throw new BackendStandIn.Reply(3002, "短信验证码错误");
        return new LinkedHashMap<>();
    }

    private static void checkPassword(String password) throws BackendStandIn.Reply {
        if (password.length() < 6 || password.length() > 20) throw new BackendStandIn.Reply(3002, "请输入6~20位密码");
    }

    /** The file name and content of the multipart part named "file", or null. */
    private static byte[][] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return null;
            int n = headers.indexOf("filename=\"");
            if (headers.contains("name=\"file\"") && n >= 0) {
                String name = headers.substring(n + 10, headers.indexOf('"', n + 10));
                return new byte[][]{name.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(body, headersEnd + 4, next)};
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
