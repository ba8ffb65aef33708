/* The endpoints of the backend stand-in, each answering from its request and the State. */
package stubserver;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the public-key and update-check routes itself, then passes the same server, and with
 * it its one State, to each endpoint group in turn.
 */
final class Endpoints {
    private Endpoints() {}

    static void register(BackendStandIn server) {
        State state = server.state;

        server.openRoute("GET", "api/v1/auth/auth/public_key",
                call -> Base64.getEncoder().encodeToString(state.rsa.getPublic().getEncoded()));

        server.openRoute("POST", "api/v1/common-app/version/checkUpdate", call -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("versionNumber", state.latestVersion);
            version.put("downloadUrl", state.latestDownloadUrl);
            version.put("versionContent", state.latestContent);
            version.put("useFlagCode", state.latestForced ? 1042022 : 0);
            version.put("currentVersionUseFlag", state.latestVersion.equals(call.param("versionNumber")));
            return version;
        });

        AuthEndpoints.register(server);
        MineEndpoints.register(server);
        WebEndpoints.register(server);
        EnterpriseEndpoints.register(server);
        RegisterEndpoints.register(server);
        MainEndpoints.register(server);
        MessageEndpoints.register(server);
        WorkspaceEndpoints.register(server);
        HomeEndpoints.register(server);
        ScanPayEndpoints.register(server);
        PluginEndpoints.register(server);
    }
}
