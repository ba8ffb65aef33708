/* The endpoints that web pages reach: the H5/uni login's authorize code, and a plain notes list for the page's own requests. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out an authorize code after checking only that the five parameters are present; the
 * signature is never verified, and codes stay in memory without expiry. Notes are listed per user.
 */
final class WebEndpoints {
    private WebEndpoints() {}

    static void register(BackendStandIn server) {
        // Authorize codes handed out, with the user and the app they were made for.
        Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
        List<Map<String, String>> notes = new ArrayList<>();

        server.route("GET", "open/oauth2/business/v1/create_authorize_code", call -> {
            for (String name : new String[]{"nonce", "curTime", "signature", "appKey", "redirectUri"}) {
                String value = call.param(name);
                if (value == null || value.isEmpty()) throw new BackendStandIn.Reply(400, name + "不能为空");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            Map<String, String> grant = new LinkedHashMap<>();
            grant.put("userUuid", call.user.userUuid);
            grant.put("appKey", call.param("appKey"));
            grant.put("redirectUri", call.param("redirectUri"));
            codes.put(code, grant);
            return code;
        });

        server.route("POST", "api/v1/h5/notes", call -> {
            String text = call.param("text");
            if (text == null || text.isEmpty()) throw new BackendStandIn.Reply(400, "内容不能为空");
            Map<String, String> note = new LinkedHashMap<>();
            note.put("userUuid", call.user.userUuid);
            note.put("text", text);
            synchronized (notes) {
                notes.add(note);
            }
            return note;
        });

        server.route("GET", "api/v1/h5/notes", call -> {
            List<Map<String, String>> mine = new ArrayList<>();
            synchronized (notes) {
                for (Map<String, String> note : notes) {
                    if (note.get("userUuid").equals(call.user.userUuid)) mine.add(note);
                }
            }
            return mine;
        });
    }
}
