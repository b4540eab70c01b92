// Part of the backend stand-in (see BackendServer): the server's state, in memory.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** Push tokens by install key, as the app registered them. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    /** The version code of the latest published build of the app, and where its APK is served. */
    public volatile int latestVersion = 1;
    public volatile String latestUrl = "app/latest.apk";

    /** A player account: one per phone number (full number with country code, e.g. "+919876543210"). */
    public static final class User {
        public final int id;
        public final String phone;
        public volatile String username;
        public volatile String password;
        /** Money in rupees: deposited cash, winnings (the only withdrawable part) and bonus; deposits made so far. */
        public volatile double cash;
        public volatile double winnings;
        public volatile double bonus;
        public volatile int numDeposits;
        /** Profile details the profile call reports (null until the user gives them). */
        public volatile String firstName, lastName, email, dateOfBirth, profilePicUrl;
        /** The photo last uploaded as profile picture (user/profile-picture), served at profilePicUrl. */
        public volatile byte[] profilePicture;

        public User(int id, String phone, String username, String password) {
            this.id = id;
            this.phone = phone;
            this.username = username;
            this.password = password;
        }
    }

    /** Users by phone number. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Login tokens (sent back in the Authorization header) -> their user. */
    public final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** Server-side OTP codes sent by SMS (sas/send-otp), by phone number: what the user's phone received. */
    public final Map<String, String> smsInbox = new ConcurrentHashMap<>();
    /** Whether phone numbers are verified by the server's own OTP (sas/...) rather than Firebase phone auth. */
    public volatile boolean sasEnabled = false;
    /** Tokens sas/verify-otp gave for a verified phone number -> that number. */
    public final Map<String, String> sasTokens = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger lastUserId = new java.util.concurrent.atomic.AtomicInteger(1000);

    /** Registers a new user for the phone number (password null: none set yet). */
    public User addUser(String phone, String username, String password) {
        User user = new User(lastUserId.incrementAndGet(), phone, username, password);
        users.put(phone, user);
        return user;
    }

    /** Starts a session for the user: returns its new login token (the app's Authorization header). */
    public String login(User user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** A linked bank account (bank/accounts); is_enabled 1 or 0. */
    public static final class BankAccount {
        public int id;
        public User user;
        public String type, account_holder_name, account_number, ifsc, bank_name;
        public int is_enabled = 1;
    }

    /** A withdrawal request: PENDING until the back office pays it (APPROVED) or rejects it, or the user cancels it. */
    public static final class Withdrawal {
        public int id;
        public User user;
        public int amount;
        public int accountId;
        public long timestamp;
        /** Service charge taken from the amount (0 while within the free withdrawals of the period). */
        public double commission;
        public volatile String status = "PENDING";
        public volatile String rejectDescription;
    }

    /** An uploaded KYC document side; idApprovalStatus 0 in review, 1 approved, -1 rejected (with the reason). */
    public static final class KycDocument {
        public int id;
        public User user;
        public String idType, kycType;
        public byte[] file;
        public volatile int idApprovalStatus;
        public volatile String rejectReason, rejectDescription;
    }

    public final java.util.List<BankAccount> bankAccounts = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<Withdrawal> withdrawals = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<KycDocument> kycDocuments = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Withdrawal service charge the profile reports: percent (null = none), "daily"/"weekly", free withdrawals per period. */
    public volatile Float withdrawCommissionPct = 2f;
    public volatile String withdrawCommissionFrequency = "daily";
    public volatile int freeWithdrawals = 3;

    /** The lobby: game pages, categories and games, tickers, banners and promotions (see Lobby). */
    public final Lobby lobby = new Lobby();

    /** A bet placed in a game: the stake taken and the win paid (0 when lost); game "casino", "live-casino" or "sports". */
    public static final class Bet {
        public int id;
        public User user;
        public long timestamp;
        public String game, gameName;
        public double stake, win;
    }

    /**
     * A bonus given to a user: the part still held (current) and the part released to cash so far. (A credited
     * deposit's coupon bonus is listed from the deposit itself.)
     */
    public static final class Bonus {
        public int id;
        public User user;
        public long timestamp;
        public String name;
        public volatile double current, released;
        public volatile boolean active = true;
    }

    /**
     * A deposit (see DepositEndpoints). status as deposit/history reports it: 0 started (checkout open), 1 in
     * progress (a manual transfer until the back office checks its UTR, or a gateway's pending answer), 2 success
     * (credited to cash, numDeposits counted), -1 failed, -2 aborted.
     */
    public static final class Deposit {
        public int id;
        public User user;
        public long timestamp;
        public double amount;
        public String pgCode, pgName, promoCode, utr;
        /** Cash and bonus the coupon (promoCode) adds when the deposit is credited. */
        public double couponCash, couponBonus;
        public volatile int status;
    }

    public final java.util.List<Deposit> deposits = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The payment gateways and coupons the server offers for deposits (filled by DepositEndpoints). */
    public final DepositEndpoints.Options depositOptions = new DepositEndpoints.Options();
    public final java.util.List<Bet> bets = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<Bonus> bonuses = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A message pushed to a user ("notification", see PushEndpoints); read once the app acknowledges it (user/read-receipt). */
    public static final class Notification {
        public User user;
        public String message, messageAction;
        public volatile boolean read;
    }

    public final java.util.List<Notification> notifications = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** What the push service last told of each user's balance and each withdrawal's status. */
    public final Map<Object, String> pushed = new ConcurrentHashMap<>();

    /** Profile edits, support tickets, FAQs, referral codes and loyalty levels (see ScreensEndpoints). */
    public final ScreensEndpoints.Screens screens = new ScreensEndpoints.Screens();

    /** The user of the request's Authorization token (a bare token or "Bearer <token>"), or null. */
    public User userFor(BackendServer.Request request) {
        String token = request.header("Authorization");
        if (token == null) {
            return null;
        }
        return sessions.get(token.startsWith("Bearer ") ? token.substring(7) : token);
    }
}
