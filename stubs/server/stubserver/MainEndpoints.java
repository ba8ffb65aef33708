/* Main screen endpoints of the backend stand-in: IM unread counts, the push device, the personal QR code, stored files. */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class MainEndpoints {
    private MainEndpoints() {}

    /** The IM account of a user in an enterprise (EnterpriseList.BeJoin.userImAccountId). */
    static String imAccountId(State.Member m) {
        return "im-" + m.userUuid + "-" + m.enterpriseUuid;
    }

    static void register(BackendStandIn server) {
        State state = server.state;
        state.files.put("files/app.apk", new byte[256 * 1024]);

        // MessageCountParam: userAccountIdList; one MessageCount (unread messages there) per account of the user.
        server.route("POST", "api/v1/im/im/a/query/message_unread_num", call -> {
            List<Map<String, Object>> counts = new ArrayList<>();
            if (call.body.has("userAccountIdList")) {
                call.body.getAsJsonArray("userAccountIdList").forEach(id -> {
                    for (State.Member m : state.members) {
                        if (!m.userUuid.equals(call.user.userUuid) || !imAccountId(m).equals(id.getAsString())) continue;
                        Map<String, Object> count = new LinkedHashMap<>();
                        count.put("userAccountId", id.getAsString());
                        count.put("unreadNum", MessageEndpoints.unreadCount(state, m.userUuid, m.enterpriseUuid));
                        counts.add(count);
                    }
                });
            }
            return counts;
        });

        // PostUMParam: the push device of the signed-in user (userId is the user's uuid).
        server.route("POST", "api/v1/common-app/app/userDevice/ymDeviceToken", call -> {
            if (!call.user.userUuid.equals(call.param("userId"))) {
                throw new BackendStandIn.Reply(3002, "用户不存在");
            }
            state.devices.put(call.param("userId"), call.body);
            return new LinkedHashMap<>();
        });

        // ?userUuid: the user's card QR code, an image kept with the stored files.
        server.route("GET", "api/v1/auth/users/get_person_qrcode", call -> {
            String userUuid = call.param("userUuid");
            boolean known = state.users.values().stream().anyMatch(u -> u.userUuid.equals(userUuid));
            if (!known) throw new BackendStandIn.Reply(3002, "用户不存在");
            String path = "files/qrcode/" + userUuid + ".png";
            state.files.computeIfAbsent(path, p -> png(userUuid.hashCode()));
            Map<String, Object> qrcode = new LinkedHashMap<>();
            qrcode.put("qrUuid", "qr-" + userUuid);
            qrcode.put("qrHttPath", "http://127.0.0.1:" + BackendStandIn.PORT + "/" + path);
            return qrcode;
        });

        // A stored file (the app's apk, QR images), sent as it is.
        server.openRoute("GET", "files/*", call -> {
            byte[] file = state.files.get(call.path);
            if (file == null) throw new BackendStandIn.Reply(404, "no such file: " + call.path);
            return file;
        });
    }

    /** A small image whose pixels follow the seed. */
    private static byte[] png(int seed) {
        BufferedImage image = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 21; x++) {
            for (int y = 0; y < 21; y++) image.setRGB(x, y, ((seed >> ((x * 21 + y) % 31)) & 1) == 0 ? 0xFFFFFF : 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
