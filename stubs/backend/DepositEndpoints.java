// Part of the backend stand-in (see BackendServer): deposits. The server offers payment gateways, deposit coupons
// and gateway coupons (Options). An online deposit (deposit/initiate) answers with the URL of a checkout page the
// stand-in serves itself in place of a gateway's: its Pay / UPI-app / Cancel links end at the app's return URL
// <host>/user/transaction-status?transactionId=..&responseCode=..&status=..&amount=..&paymentMode=..&paymentChannel=..
// carrying the deposit's id and outcome (000 paid: credited to the user's cash, 111 the gateway still confirms,
// 222 cancelled). A manual deposit (deposit/manual) reports a bank or UPI transfer by its UTR; it stays in progress
// until the back office checks the transfer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class DepositEndpoints {

    /** Limits a gateway without its own applies (the app uses the same). */
    static final double MIN_AMOUNT = 500, MAX_AMOUNT = 1000000;
    /** Outcomes of the checkout page: response code and status of the return URL, and the deposit's status. */
    static final String PAID = "000", PENDING = "111", CANCELLED = "222";

    /** A payment gateway; its public fields are the JSON keys of deposit/gateways. */
    public static final class Gateway {
        public String id, name, code, pgCode, imageUrl;
        /** Whole-number strings; without a minimum the app applies 500 to 1,000,000, and so does the server. */
        public String minAllowedAmount, maxAllowedAmount;
        /** Extra bonus, in percent of a deposit, credited with it. */
        public float pgBonus;
        /** Where a manual gateway's money goes: {accountHolderName (the UPI id for UPI), accountNumber, ifscCode, bankName, qrCode}. */
        public List<JsonObject> bankList = new ArrayList<>();
        transient String paymentMode;

        boolean manual() {
            return code.startsWith("manual");
        }

        double min() {
            return minAllowedAmount == null || maxAllowedAmount == null ? MIN_AMOUNT : Double.parseDouble(minAllowedAmount);
        }

        double max() {
            return minAllowedAmount == null || maxAllowedAmount == null ? MAX_AMOUNT : Double.parseDouble(maxAllowedAmount);
        }
    }

    /**
     * A coupon: cash and bonus as percents of the deposit, each up to cap, from minDeposit on. Deposit coupons
     * (deposit/offers) have the Offer JSON keys; gateway coupons (deposit/pg-offers) hold for one gateway only,
     * some for a first deposit only.
     */
    public static final class Coupon {
        public String offerCode, offerName, offerDesc, offerType, couponUrl;
        public long expireOn;
        transient double minDeposit, cashPct, bonusPct, cap;
        transient String gatewayId;
        transient boolean firstDepositOnly;

        Coupon(String code, String name, String desc, String type, long expireOn, double minDeposit, double cashPct, double bonusPct, double cap) {
            this.offerCode = code;
            this.offerName = name;
            this.offerDesc = desc;
            this.offerType = type;
            this.expireOn = expireOn;
            this.minDeposit = minDeposit;
            this.cashPct = cashPct;
            this.bonusPct = bonusPct;
            this.cap = cap;
        }

        boolean usableBy(Store.User user) {
            return expireOn > System.currentTimeMillis() && !(firstDepositOnly && user.numDeposits > 0);
        }
    }

    /** What the server offers for deposits; filled when the server starts. */
    public static final class Options {
        public final List<Gateway> gateways = new CopyOnWriteArrayList<>();
        public final List<Coupon> coupons = new CopyOnWriteArrayList<>();
        public final List<Coupon> gatewayCoupons = new CopyOnWriteArrayList<>();
    }

    private static final AtomicInteger IDS = new AtomicInteger(5000);

    private DepositEndpoints() {
    }

    static BackendServer.Reply fail(int status, String message, String errorString) {
        JsonObject error = new JsonObject();
        error.addProperty("error", errorString);
        error.addProperty("message", message);
        error.addProperty("errorString", errorString);
        error.addProperty("errorCode", String.valueOf(status));
        return new BackendServer.Reply(status, error);
    }

    static double amount(BackendServer.Request request) {
        try {
            return Double.parseDouble(request.field("amount"));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Rupees as the app shows them: 500.0 as "500", 500.5 as "500.5". */
    static String rupees(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    static Gateway gateway(Store store, String pgCode) {
        for (Gateway gateway : store.depositOptions.gateways) {
            if (gateway.pgCode.equalsIgnoreCase(String.valueOf(pgCode))) {
                return gateway;
            }
        }
        return null;
    }

    static Coupon find(List<Coupon> coupons, String code) {
        for (Coupon coupon : coupons) {
            if (code != null && coupon.offerCode.equalsIgnoreCase(code.trim())) {
                return coupon;
            }
        }
        return null;
    }

    /** {isCouponValid, cash, bonus} of the coupon on the amount, or a refusal when the amount is below its minimum. */
    static Object couponAnswer(Coupon coupon, Store.User user, double amount, String gatewayId) {
        JsonObject answer = new JsonObject();
        boolean valid = coupon != null && coupon.usableBy(user) && (coupon.gatewayId == null || coupon.gatewayId.equals(gatewayId));
        if (valid && amount < coupon.minDeposit) {
            return fail(400, "Deposit at least ₹" + rupees(coupon.minDeposit) + " to use " + coupon.offerCode + ".", "coupon_min_deposit");
        }
        answer.addProperty("isCouponValid", valid);
        answer.addProperty("cash", valid ? Math.min(coupon.cap, amount * coupon.cashPct / 100) : 0);
        answer.addProperty("bonus", valid ? Math.min(coupon.cap, amount * coupon.bonusPct / 100) : 0);
        return answer;
    }

    /** Records the coupon's cash and bonus on the deposit when the coupon holds for it (an unusable one is dropped). */
    static void applyCoupon(Store store, Store.Deposit deposit, Gateway gateway) {
        Coupon coupon = find(store.depositOptions.coupons, deposit.promoCode);
        if (coupon == null) {
            coupon = find(store.depositOptions.gatewayCoupons, deposit.promoCode);
        }
        Object answer = couponAnswer(coupon, deposit.user, deposit.amount, gateway.id);
        if (answer instanceof JsonObject && ((JsonObject) answer).get("isCouponValid").getAsBoolean()) {
            deposit.couponCash = ((JsonObject) answer).get("cash").getAsDouble();
            deposit.couponBonus = ((JsonObject) answer).get("bonus").getAsDouble();
        } else {
            deposit.promoCode = null;
        }
    }

    /** A new deposit of the request's user, or the refusal of the amount. */
    static Object newDeposit(Store store, Store.User user, Gateway gateway, BackendServer.Request request) {
        double amount = amount(request);
        if (amount < gateway.min() || amount > gateway.max()) {
            return fail(400, "Deposit between ₹" + rupees(gateway.min()) + " and ₹" + rupees(gateway.max()) + " with " + gateway.name + ".", "deposit_amount_out_of_range");
        }
        Store.Deposit deposit = new Store.Deposit();
        deposit.id = IDS.incrementAndGet();
        deposit.user = user;
        deposit.timestamp = System.currentTimeMillis();
        deposit.amount = amount;
        deposit.pgCode = gateway.pgCode;
        deposit.pgName = gateway.name;
        deposit.promoCode = request.field("promo_code");
        applyCoupon(store, deposit, gateway);
        return deposit;
    }

    /** A paid deposit: its amount and coupon cash go to cash, its coupon and gateway bonus to bonus. */
    static void credit(Store store, Store.Deposit deposit) {
        Gateway gateway = gateway(store, deposit.pgCode);
        Store.User user = deposit.user;
        user.cash += deposit.amount + deposit.couponCash;
        user.bonus += deposit.couponBonus + (gateway == null ? 0 : deposit.amount * gateway.pgBonus / 100);
        user.numDeposits++;
        deposit.status = 2;
    }

    /** Lifetime deposits of the user (credited ones), for user/balance's "ltd". */
    public static double lifetimeDeposits(Store store, Store.User user) {
        return store.deposits.stream().filter(d -> d.user == user && d.status == 2).mapToDouble(d -> d.amount).sum();
    }

    /** When the user's last credited deposit was made (0 = never), for user/balance's "lastDepositDate". */
    public static long lastDepositDate(Store store, Store.User user) {
        return store.deposits.stream().filter(d -> d.user == user && d.status == 2).mapToLong(d -> d.timestamp).max().orElse(0);
    }

    static Store.Deposit deposit(Store store, String id) {
        for (Store.Deposit deposit : store.deposits) {
            if (String.valueOf(deposit.id).equals(id)) {
                return deposit;
            }
        }
        return null;
    }

    static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    static BackendServer.Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>" + title + "</h2>"
                + body + "</body></html>";
        BackendServer.Reply reply = new BackendServer.Reply(status, html.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "text/html; charset=utf-8");
        return reply;
    }

    /** The app's return URL for the deposit's outcome. */
    static String returnUrl(BackendServer server, Store store, Store.Deposit deposit) {
        String code = deposit.status == 2 ? PAID : deposit.status == 1 ? PENDING : CANCELLED;
        String status = deposit.status == 2 ? "SUCCESS" : deposit.status == 1 ? "PENDING" : "FAILED";
        Gateway gateway = gateway(store, deposit.pgCode);
        return server.url() + "user/transaction-status?transactionId=" + deposit.id + "&responseCode=" + code + "&status=" + status
                + "&amount=" + rupees(deposit.amount) + "&paymentMode=" + encode(gateway == null ? "" : gateway.paymentMode)
                + "&paymentChannel=" + encode(deposit.pgName);
    }

    /** A QR-like square for the UPI id: modules from the id's hash. */
    static byte[] qr(String upiId) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(upiId.getBytes(StandardCharsets.UTF_8));
        int modules = 21, scale = 8;
        BufferedImage image = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < modules * scale; y++) {
            for (int x = 0; x < modules * scale; x++) {
                int bit = (y / scale) * modules + x / scale;
                boolean dark = (hash[(bit / 8) % hash.length] >> (bit % 8) & 1) == 1;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Gateway gateway(String id, String name, String code, String pgCode, String min, String max, float bonus, String mode, String image) {
        Gateway gateway = new Gateway();
        gateway.id = id;
        gateway.name = name;
        gateway.code = code;
        gateway.pgCode = pgCode;
        gateway.minAllowedAmount = min;
        gateway.maxAllowedAmount = max;
        gateway.pgBonus = bonus;
        gateway.paymentMode = mode;
        gateway.imageUrl = image;
        return gateway;
    }

    static JsonObject payee(String holder, String accountNumber, String ifsc, String bank, String qrCode) {
        JsonObject payee = new JsonObject();
        payee.addProperty("accountHolderName", holder);
        payee.addProperty("accountNumber", accountNumber);
        payee.addProperty("ifscCode", ifsc);
        payee.addProperty("bankName", bank);
        payee.addProperty("qrCode", qrCode);
        return payee;
    }

    /** The gateways and coupons the stand-in offers. */
    static void fill(BackendServer server, Options options) throws Exception {
        String upiId = "quanonixgames@okhdfc";
        byte[] qr = qr("upi://pay?pa=" + upiId);
        server.route("GET", "deposit/qr.png", request -> qr);
        String qrUrl = server.url() + "deposit/qr.png";
        options.gateways.add(gateway("1", "UPI Express", "upi-express", "upiexpress", null, "1000000", 0, "UPI",
                LobbyEndpoints.image(server, "pg/upi.png", new java.awt.Color(0xFB8C00), 160, 90)));
        options.gateways.add(gateway("2", "NetBanking Pay", "netbanking", "netpay", "1000", "50000", 2, "NETBANKING",
                LobbyEndpoints.image(server, "pg/netbanking.png", new java.awt.Color(0x1E88E5), 160, 90)));
        Gateway bank = gateway("3", "Bank Transfer", "manual", "manualbank", "500", "200000", 0, "BANK",
                LobbyEndpoints.image(server, "pg/bank.png", new java.awt.Color(0x43A047), 160, 90));
        bank.bankList.add(payee("Quanonix Games Pvt Ltd", "50200012345678", "HDFC0001234", "HDFC Bank", null));
        options.gateways.add(bank);
        Gateway upi = gateway("4", "UPI ID", "manual-upi", "manualupi", "500", "100000", 0, "UPI",
                LobbyEndpoints.image(server, "pg/upi-id.png", new java.awt.Color(0x8E24AA), 160, 90));
        upi.bankList.add(payee(upiId, null, null, null, null));
        options.gateways.add(upi);
        Gateway scan = gateway("5", "UPI QR", "manual-upi-scan", "manualupiqr", "500", "100000", 0, "UPI",
                LobbyEndpoints.image(server, "pg/upi-qr.png", new java.awt.Color(0x00897B), 160, 90));
        scan.bankList.add(payee(upiId, null, null, null, qrUrl));
        options.gateways.add(scan);

        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        options.coupons.add(new Coupon("WELCOME100", "100% Welcome Bonus", "Bonus equal to your deposit, up to ₹10,000",
                "bonus_coupon", now + 30 * day, 500, 0, 100, 10000));
        options.coupons.add(new Coupon("CASH10", "10% Extra Cash", "10% of your deposit as cash, up to ₹1,000, from ₹1,000",
                "cash_coupon", now + 30 * day, 1000, 10, 0, 1000));
        options.coupons.add(new Coupon("FLASH50", "Flash 50% Bonus", "50% bonus up to ₹5,000, today only",
                "special_coupon", now + 2 * 3600 * 1000L, 500, 0, 50, 5000));
        for (Coupon coupon : options.coupons) {
            coupon.couponUrl = LobbyEndpoints.image(server, "coupon/" + coupon.offerCode + ".png", new java.awt.Color(0x5E35B1), 400, 180);
        }
        Coupon upiExtra = new Coupon("UPI5", "5% extra bonus with UPI Express", null, null, now + 30 * day, 500, 0, 5, 2500);
        upiExtra.gatewayId = "1";
        options.gatewayCoupons.add(upiExtra);
        Coupon firstNet = new Coupon("NETFIRST", "₹200 cash on your first NetBanking deposit", null, null, now + 30 * day, 1000, 20, 0, 200);
        firstNet.gatewayId = "2";
        firstNet.firstDepositOnly = true;
        options.gatewayCoupons.add(firstNet);
    }

    static void register(BackendServer server) {
        Store store = server.store;
        try {
            fill(server, store.depositOptions);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.route("GET", "deposit/gateways", request -> store.userFor(request) == null
                ? fail(401, "Please log in again", "unauthorized") : store.depositOptions.gateways);
        server.route("GET", "deposit/offers", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            List<Coupon> usable = new ArrayList<>();
            store.depositOptions.coupons.stream().filter(c -> c.usableBy(user)).forEach(usable::add);
            return usable;
        });
        server.route("GET", "deposit/pg-offers", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            JsonArray offers = new JsonArray();
            for (Coupon coupon : store.depositOptions.gatewayCoupons) {
                JsonObject offer = new JsonObject();
                offer.addProperty("pgOfferCode", coupon.offerCode);
                offer.addProperty("pgOfferTitle", coupon.offerName);
                offer.addProperty("isValidPgCoupon", coupon.usableBy(user));
                offers.add(offer);
            }
            return offers;
        });
        server.route("GET", "deposit/coupon", request -> {
            Store.User user = store.userFor(request);
            return user == null ? fail(401, "Please log in again", "unauthorized")
                    : couponAnswer(find(store.depositOptions.coupons, request.field("code")), user, amount(request), null);
        });
        server.route("GET", "deposit/pg-coupon", request -> {
            Store.User user = store.userFor(request);
            return user == null ? fail(401, "Please log in again", "unauthorized")
                    : couponAnswer(find(store.depositOptions.gatewayCoupons, request.field("code")), user, amount(request), request.field("pg_id"));
        });
        server.route("POST", "deposit/initiate", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            Gateway gateway = gateway(store, request.field("pg_code"));
            if (gateway == null || gateway.manual()) {
                return fail(400, "This payment method is not available.", "pg_not_available");
            }
            Object deposit = newDeposit(store, user, gateway, request);
            if (!(deposit instanceof Store.Deposit)) {
                return deposit;
            }
            store.deposits.add((Store.Deposit) deposit);
            JsonObject answer = new JsonObject();
            answer.addProperty("txnToken", server.url() + "deposit/checkout?transactionId=" + ((Store.Deposit) deposit).id);
            return answer;
        });
        // The checkout page in place of the gateway's.
        server.route("GET", "deposit/checkout", request -> {
            Store.Deposit deposit = deposit(store, request.field("transactionId"));
            if (deposit == null) {
                return page(404, "Unknown transaction", "<p>This payment link is not valid.</p>");
            }
            if (deposit.status != 0) {
                return page(200, "Payment closed", "<p><a id=\"return\" href=\"" + returnUrl(server, store, deposit) + "\">Back to the app</a></p>");
            }
            String pay = server.url() + "deposit/checkout/pay?transactionId=" + deposit.id + "&result=";
            String upi = "upi://pay?pa=" + encode("quanonixgames@okhdfc") + "&pn=" + encode("Quanonix Games") + "&am="
                    + rupees(deposit.amount) + "&cu=INR&tr=" + deposit.id;
            return page(200, "Pay ₹" + rupees(deposit.amount) + " to Quanonix Games",
                    "<p>" + deposit.pgName + " &middot; transaction " + deposit.id + "</p>"
                            + "<p><a id=\"pay\" href=\"" + pay + "paid\">Pay ₹" + rupees(deposit.amount) + "</a></p>"
                            + "<p><a id=\"upi\" href=\"" + upi + "\">Pay with a UPI app</a></p>"
                            + "<p><a id=\"paid-in-app\" href=\"" + pay + "pending\">I paid in my UPI app</a></p>"
                            + "<p><a id=\"cancel\" href=\"" + pay + "cancelled\">Cancel</a></p>");
        });
        server.route("GET", "deposit/checkout/pay", request -> {
            Store.Deposit deposit = deposit(store, request.field("transactionId"));
            if (deposit == null) {
                return page(404, "Unknown transaction", "<p>This payment link is not valid.</p>");
            }
            synchronized (deposit) {
                if (deposit.status == 0) {
                    String result = String.valueOf(request.field("result"));
                    if (result.equals("paid")) {
                        credit(store, deposit);
                    } else {
                        deposit.status = result.equals("pending") ? 1 : -2;
                    }
                }
            }
            BackendServer.Reply redirect = new BackendServer.Reply(302, new byte[0]);
            redirect.headers.put("Location", returnUrl(server, store, deposit));
            return redirect;
        });
        // Where the return URL leads a browser that is not the app's checkout view.
        server.route("GET", "user/transaction-status", request -> page(200, "Payment " + String.valueOf(request.field("status")).toLowerCase(Locale.ROOT),
                "<p>Transaction " + request.field("transactionId") + ". You can go back to the app.</p>"));
        server.route("POST", "deposit/manual", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            Gateway gateway = gateway(store, request.field("pg_code"));
            if (gateway == null || !gateway.manual()) {
                return fail(400, "This payment method is not available.", "pg_not_available");
            }
            String utr = request.field("utr") == null ? "" : request.field("utr").trim();
            if (utr.isEmpty()) {
                return fail(400, "Please enter the UTR of your transfer.", "utr_missing");
            }
            synchronized (store.deposits) {
                for (Store.Deposit other : store.deposits) {
                    if (utr.equalsIgnoreCase(other.utr)) {
                        return fail(400, "UTR Number already used", "utr_already_used");
                    }
                }
                Object deposit = newDeposit(store, user, gateway, request);
                if (!(deposit instanceof Store.Deposit)) {
                    return deposit;
                }
                ((Store.Deposit) deposit).utr = utr;
                ((Store.Deposit) deposit).status = 1;
                store.deposits.add((Store.Deposit) deposit);
            }
            return Endpoints.status("ok");
        });
    }
}
