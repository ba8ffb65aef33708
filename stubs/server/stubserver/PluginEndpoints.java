/* Plugin endpoints of the backend stand-in: plugin updates (checkUpdate), the plugin manager host's token chain
   (getSignature → create_authorize_code v2 → getAppToken; the host is this server under "manager/"), and the
   plugin zips and uni mini-program .wgt files, built from the request. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class PluginEndpoints {
    private PluginEndpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;
        // The plugin manager's own secrets by app key; the oauth host checks against state.pluginSecrets.
        Map<String, String> secrets = new ConcurrentHashMap<>();
        // Authorize codes handed out by the oauth host: code → app key.
        Map<String, String> codes = new ConcurrentHashMap<>();

        // PluginCheckParam: applications [{appCode, appVersion, applicationCode, pkg, applicationVersion}].
        server.route("POST", "api/v1/common-app/app/application/checkUpdate", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (call.body.has("applications")) {
                for (JsonElement e : call.body.getAsJsonArray("applications")) {
                    JsonObject asked = e.getAsJsonObject();
                    String pkg = asked.get("pkg").getAsString();
                    String version = String.valueOf(state.pluginVersions.getOrDefault(pkg, 1));
                    String url = "http://" + call.header("Host") + "/manager/files/plugin/" + pkg + "-" + version + ".zip";
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("applicationCode", asked.get("applicationCode").getAsString());
                    info.put("applicationVersion", version);
                    info.put("downloadUrl", url);
                    info.put("status", 1);
                    info.put("pkg", pkg);
                    info.put("appSourceUrl", url);
                    out.add(info);
                }
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("applications", out);
            return check;
        });

        server.openRoute("GET", "manager/api/datasync/auth/getSignature/*", call -> {
            String appKey = "plugin-" + call.path.substring(call.path.lastIndexOf('/') + 1);
            String secret = secrets.computeIfAbsent(appKey, k -> {
                String s = UUID.randomUUID().toString();
                state.pluginSecrets.putIfAbsent(k, s);
                return s;
            });
            Map<String, Object> signature = new LinkedHashMap<>();
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String curTime = String.valueOf(System.currentTimeMillis());
            signature.put("appKey", appKey);
            signature.put("nonce", nonce);
            signature.put("curTime", curTime);
            signature.put("signature", sign(appKey, nonce, curTime, secret));
            return signature;
        });

        server.route("GET", "api/v1/oauth2-auth/oauth/create_authorize_code/v2", call -> {
            String appKey = call.param("appKey");
            String secret = appKey == null ? null : state.pluginSecrets.get(appKey);
            if (secret == null || !sign(appKey, call.param("nonce"), call.param("curTime"), secret).equals(call.param("signature"))) {
                throw new BackendStandIn.Reply(3005, "签名校验失败");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, appKey);
            return code;
        });

        server.openRoute("GET", "manager/api/datasync/auth/getAppToken", call -> {
            String appKey = codes.remove(call.param("code") == null ? "" : call.param("code"));
            if (appKey == null || !appKey.equals("plugin-" + call.param("businessCode"))) {
                throw new BackendStandIn.Reply(3005, "授权码无效");
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", UUID.randomUUID().toString().replace("-", ""));
            return token;
        });

        // plugin/{pkg}-{version}.zip: a plugin zip whose config.json carries that version (UUID_NickName: its name).
        server.openRoute("GET", "manager/files/plugin/*", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".zip", "");
            String pkg = name.substring(0, name.lastIndexOf('-'));
            String version = name.substring(name.lastIndexOf('-') + 1);
            // The zip holds only config.json, built from the name in the request path, so the
            // downloaded plugin carries no code.
            return zip("config.json", "{\"version\":" + Integer.parseInt(version) + ",\"UUID\":\""
                    + UUID.nameUUIDFromBytes(pkg.getBytes(StandardCharsets.UTF_8)) + "\",\"UUID_NickName\":\"" + version + "\"}");
        });

        // uni/{appId}.wgt: a mini-program package whose manifest names that app id.
        server.openRoute("GET", "files/uni/*", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            return zip("manifest.json", "{\"id\":\"" + name.substring(0, name.indexOf('.')) + "\"}");
        });
    }

    private static String sign(String appKey, String nonce, String curTime, String secret) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((appKey + nonce + curTime + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] zip(String entry, String content) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
