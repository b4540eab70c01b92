// Part of the backend stand-in (see BackendServer): what the server pushes to the app and the calls that go with it.
// The real-time service beside the server (pusher.PusherServer) carries, on channel "user-<id>", a "balance-update"
// (the user/balance answer) whenever a user's balance changes and a "notification" ({message, message_action})
// when the back office approves or rejects a withdrawal; the app acknowledges a notification with
// user/read-receipt. Also the latest build's APK file (app/update-details names it), with Range resume.
package backend;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PushEndpoints {

    /** The application key of the real-time service (the app's default, see PusherHolder.KEY_PROPERTY). */
    static final String APP_KEY = "quanonix";
    static final long BUILD_TIME = 946684800000L;

    private PushEndpoints() {
    }

    static pusher.PusherServer startPushServer() throws IOException {
        try {
            return pusher.PusherServer.start(APP_KEY);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    static String channel(Store.User user) {
        return "user-" + user.id;
    }

    /** The user's wallet, as user/balance reports it. */
    static JsonObject balance(Store store, Store.User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("currentBalanceBonusSum", user.cash + user.winnings + user.bonus);
        answer.addProperty("currentBalance", user.cash);
        answer.addProperty("totalBonus", user.bonus);
        answer.addProperty("totalCash", user.cash + user.winnings);
        answer.addProperty("winningCash", user.winnings);
        answer.addProperty("lockedBonus", 0);
        answer.addProperty("numDeposits", user.numDeposits);
        answer.addProperty("ltd", DepositEndpoints.lifetimeDeposits(store, user));
        answer.addProperty("lastDepositDate", DepositEndpoints.lastDepositDate(store, user));
        return answer;
    }

    /**
     * Pushes what changed since last pushed (the server calls it after each request; the back office after its own
     * changes): each user's new balance, and the back office's decision on a withdrawal (approved or rejected).
     */
    public static synchronized void publish(BackendServer server) {
        Store store = server.store;
        for (Store.User user : store.users.values()) {
            String balance = balance(store, user).toString();
            if (!balance.equals(store.pushed.put(user, balance))) {
                server.pushServer.trigger(channel(user), "balance-update", balance);
            }
        }
        for (Store.Withdrawal withdrawal : store.withdrawals) {
            String status = withdrawal.status;
            if (!status.equals(store.pushed.put(withdrawal, status)) && (status.equals("APPROVED") || status.equals("REJECTED"))) {
                String word = status.toLowerCase(Locale.ROOT);
                String reason = withdrawal.rejectDescription == null ? "" : ": " + withdrawal.rejectDescription;
                notify(server, withdrawal.user, "Your withdrawal of ₹" + withdrawal.amount + " was " + word + reason + ".", "withdraw_" + word);
            }
        }
    }

    static void notify(BackendServer server, Store.User user, String message, String action) {
        Store.Notification notification = new Store.Notification();
        notification.user = user;
        notification.message = message;
        notification.messageAction = action;
        server.store.notifications.add(notification);
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        data.addProperty("message_action", action);
        server.pushServer.trigger(channel(user), "notification", data);
    }

    /** A made-up build: a small ZIP (an APK is one) holding a note and some filler, so a download takes a few steps. */
    static byte[] apk(int version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry note = new ZipEntry("README.txt");
            ZipEntry filler = new ZipEntry("filler.bin");
            // Fixed times: the same build gives the same bytes on every request (a resumed download stays whole).
            note.setTime(BUILD_TIME);
            filler.setTime(BUILD_TIME);
            zip.putNextEntry(note);
            zip.write(("Quanonix Games build " + version + " (stand-in payload, not an installable app)\n").getBytes());
            zip.putNextEntry(filler);
            byte[] bytes = new byte[48 * 1024];
            new Random(version).nextBytes(bytes);
            zip.write(bytes);
        }
        return out.toByteArray();
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "user/read-receipt", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return DepositEndpoints.fail(401, "Please log in again", "unauthorized");
            }
            String action = request.field("message_action");
            if (action == null || action.isEmpty()) {
                return DepositEndpoints.fail(400, "message_action is required", "message_action_missing");
            }
            // The oldest unread message of that kind is read now (none left: already acknowledged).
            store.notifications.stream().filter(n -> n.user == user && !n.read && action.equals(n.messageAction))
                    .findFirst().ifPresent(n -> n.read = true);
            return Endpoints.status("ok");
        });
        // The APK of the latest build, resumable: "Range: bytes=<from>-" answers the rest (206), or 416 past the end.
        server.route("GET", store.latestUrl, request -> {
            byte[] file = apk(store.latestVersion);
            Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(request.header("Range")));
            if (!range.find()) {
                BackendServer.Reply whole = new BackendServer.Reply(200, file);
                whole.headers.put("Content-Type", "application/vnd.android.package-archive");
                return whole;
            }
            int from = Integer.parseInt(range.group(1));
            if (from >= file.length) {
                BackendServer.Reply none = new BackendServer.Reply(416, new byte[0]);
                none.headers.put("Content-Range", "bytes */" + file.length);
                return none;
            }
            BackendServer.Reply rest = new BackendServer.Reply(206, Arrays.copyOfRange(file, from, file.length));
            rest.headers.put("Content-Type", "application/vnd.android.package-archive");
            rest.headers.put("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            return rest;
        });
    }
}
