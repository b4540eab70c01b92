// Part of the backend stand-in (see BackendServer): the endpoints of AIOServicesInterface, each answered from
// the request and the Store.
package backend;

import com.google.gson.JsonObject;

final class Endpoints {

    private Endpoints() {
    }

    static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "app/update-details", request -> {
            JsonObject update = new JsonObject();
            update.addProperty("version", store.latestVersion);
            update.addProperty("url", server.url() + store.latestUrl);
            return update;
        });
        server.route("POST", "user/fcm-token", request -> {
            store.pushTokens.put(String.valueOf(request.field("install_key")), request.field("token"));
            return status("ok");
        });
        WithdrawEndpoints.register(server);
        AuthEndpoints.register(server);
        LobbyEndpoints.register(server);
        HistoryEndpoints.register(server);
        DepositEndpoints.register(server);
        ScreensEndpoints.register(server);
        PushEndpoints.register(server);
    }
}
