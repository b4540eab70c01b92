// Part of the backend stand-in (see BackendServer): sign-up, login, sessions and passwords. A phone number is
// proven either by a Firebase ID token (checked with Firebase, as a server does) or by the server's own SMS OTP
// (sas/...): the code sas/send-otp makes is sent as an SMS would be, i.e. logged and kept in Store.smsInbox.
package backend;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.logging.Logger;

final class AuthEndpoints {

    /**
     * Makes the six-digit SMS codes of sas/send-otp.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Logger LOG = Logger.getLogger("backend.sms");

    private AuthEndpoints() {
    }

    /**
     * Routes return this Reply in place of a JSON answer, which is why the handlers return Object;
     * the status goes with the error body.
     */
    static BackendServer.Reply fail(int status, String message) {
        return new BackendServer.Reply(status, BackendServer.error(message));
    }

    /** The phone number a token proves: a token of sas/verify-otp, or a Firebase ID token; null when neither. */
    static String verifiedPhone(Store store, String token) {
        // A missing or empty token proves nothing, and Firebase is not asked.
        if (token == null || token.isEmpty()) {
            return null;
        }
        // Tokens from sas/verify-otp are looked up first; only a token not found there goes to
        // FirebaseAuth, whose answer is returned as the phone.
        String phone = store.sasTokens.get(token);
        return phone != null ? phone : FirebaseAuth.getInstance().verifyIdToken(token);
    }

    static JsonObject session(Store store, Store.User user, String tokenKey) {
        JsonObject answer = new JsonObject();
        // Store.login issues the session token, put under tokenKey: "loginToken" for both login
        // routes and "accessToken" for user/refresh-token.
        answer.addProperty(tokenKey, store.login(user));
        answer.addProperty("username", user.username);
        answer.addProperty("userId", user.id);
        return answer;
    }

    /** user/register and sas/signup: the account of the proven phone number, made on first sign-up. */
    static Object register(Store store, BackendServer.Request request) {
        String phone = verifiedPhone(store, request.field("accessToken"));
        if (phone == null) {
            return fail(401, "Phone number not verified, please try again");
        }
        Store.User user = store.users.get(phone);
        boolean newSignup = user == null;
        // An existing account is answered unchanged with newSignup false, and any username sent is
        // ignored.
        if (newSignup) {
            String username = request.field("username");
            // With no username the default takes the phone's last four characters: "+15551234567"
            // gives "player4567".
            user = store.addUser(phone, username == null || username.isEmpty() ? "player" + phone.substring(phone.length() - 4) : username, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.id);
        answer.addProperty("username", user.username);
        // deviceId and oauthUserId both repeat the user id.
        answer.addProperty("deviceId", user.id);
        answer.addProperty("oauthUserId", user.id);
        answer.addProperty("newSignup", newSignup);
        return answer;
    }

    /** user/reset-password and sas/reset-password: the token proves the phone, whose user's password is set. */
    static Object resetPassword(Store store, BackendServer.Request request) {
        String phone = verifiedPhone(store, request.field("token"));
        Store.User user = phone == null ? null : store.users.get(phone);
        // The token must prove the phone of the very user named by user_id (compared as text), so
        // one number's token cannot reset another account; a mismatch gets the same 401 as an
        // unproven token.
        if (user == null || !String.valueOf(user.id).equals(request.field("user_id"))) {
            return fail(401, "Verification expired, please request a new OTP");
        }
        String password = request.field("new_password");
        // Bounds are inclusive: 6 and 25 characters pass, while 5 or 26 fail.
        if (password == null || password.length() < 6 || password.length() > 25) {
            return fail(400, "Password must be 6-25 characters");
        }
        user.password = password;
        return Endpoints.status("ok");
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "sas/enabled", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("sasEnable", store.sasEnabled);
            return answer;
        });
        server.route("POST", "sas/send-otp", request -> {
            String phone = request.field("phone");
            // A plus, a first digit of 1-9, then 6-14 more digits (7-15 digits in all), as in
            // "+4915112345678".
            if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
                return fail(400, "Invalid phone number");
            }
            // Zero-padded to six digits, so 4821 becomes "004821"; a new request replaces the
            // phone's earlier code.
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.smsInbox.put(phone, code);
            LOG.info("SMS to " + phone + ": your verification code is " + code);
            return Endpoints.status("ok");
        });
        server.route("POST", "sas/verify-otp", request -> {
            String phone = request.field("phone");
            String code = phone == null ? null : store.smsInbox.get(phone);
            // The app sends the code as a number, so leading zeros are gone.
            if (code == null || !String.valueOf(Integer.parseInt(code)).equals(request.field("otp"))) {
                return fail(400, "Invalid OTP, Try Again.");
            }
            // The code is removed only on success, so a wrong otp leaves it in place for another
            // try.
            store.smsInbox.remove(phone);
            String token = UUID.randomUUID().toString();
            // The random token maps to the phone and is not removed here, so register, login and
            // reset-password can each use it.
            store.sasTokens.put(token, phone);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return answer;
        });
        // Both sign-up paths share one handler, as do the two reset-password routes below.
        server.route("POST", "sas/signup", request -> register(store, request));
        server.route("POST", "user/register", request -> register(store, request));
        server.route("POST", "user/login", request -> {
            String phone = verifiedPhone(store, request.field("accessToken"));
            if (phone == null) {
                return fail(401, "Phone number not verified, please try again");
            }
            Store.User user = store.users.get(phone);
            return user == null ? fail(404, "No account for this number, please sign up") : session(store, user, "loginToken");
        });
        server.route("POST", "user/login-password", request -> {
            Store.User user = request.field("phone") == null ? null : store.users.get(request.field("phone"));
            // A user whose password is null cannot log in this way, whatever password is sent.
            if (user == null || user.password == null || !user.password.equals(request.field("password"))) {
                return fail(400, "Invalid phone number or password");
            }
            return session(store, user, "loginToken");
        });
        server.route("POST", "user/refresh-token", request -> {
            // Store.userFor finds the session from the request; with a user found, a fresh token
            // is issued under "accessToken".
            Store.User user = store.userFor(request);
            return user == null ? fail(401, "Session expired, please login again") : session(store, user, "accessToken");
        });
        server.route("POST", "user/reset-password", request -> resetPassword(store, request));
        server.route("POST", "sas/reset-password", request -> resetPassword(store, request));
    }
}
