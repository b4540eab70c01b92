// Part of the backend stand-in (see BackendServer): profile edits, password change, support tickets, FAQs,
// referral, loyalty levels and the promotions page's banners, each answered from the request and the Store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreensEndpoints {

    private ScreensEndpoints() {
    }

    /** A question of an FAQ page; the answer is HTML. */
    public static final class Faq {
        public String question;
        public String answer;

        public Faq(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }
    }

    /**
     * A loyalty level: reached with `minimum` points (rupees wagered), up to `maximum` (0 = no upper limit), with
     * its cashback and deposit bonus (percent) and free withdrawals (0 = unlimited). Field names are the JSON keys.
     */
    public static final class Level {
        public String viplevel;
        public String levelImage;
        public float minimum, maximum, cashback, depositbonus;
        public int freewithdrawals;
        public boolean exclusiveAccess;

        public Level(String viplevel, float minimum, float maximum, float cashback, float depositbonus, int freewithdrawals, boolean exclusiveAccess) {
            this.viplevel = viplevel;
            this.minimum = minimum;
            this.maximum = maximum;
            this.cashback = cashback;
            this.depositbonus = depositbonus;
            this.freewithdrawals = freewithdrawals;
            this.exclusiveAccess = exclusiveAccess;
        }
    }

    /** A support request sent from the contact form. */
    public static final class Ticket {
        public Store.User user;
        public long timestamp;
        public String email, category, description, phone;
        /** The attached picture (null when none was sent). */
        public byte[] image;
    }

    /** The content and the per-user state these endpoints keep (Store.screens). */
    public static final class Screens {
        /** FAQ pages by page name ("App-Home-Faqs", ...) -> language name -> questions. */
        public final Map<String, Map<String, List<Faq>>> faqs = new ConcurrentHashMap<>();
        /** The loyalty levels, lowest first. */
        public final List<Level> levels = new CopyOnWriteArrayList<>();
        public volatile String vipWhatsAppUrl = "https://api.whatsapp.com/send?phone=+15555550100";
        /** What a referral pays, in rupees: the friend's (buddy's) bonus and the referrer's. */
        public volatile int buddyBonus = 100, referrerBonus = 250;
        public final Map<Store.User, String> referralCodes = new ConcurrentHashMap<>();
        /** Users who have used their one username change. */
        public final Set<Store.User> renamed = ConcurrentHashMap.newKeySet();
        /** The categories a support request may have. */
        public final List<String> ticketCategories = Arrays.asList("Account Related", "Contest Related", "Deposit Related",
                "KYC Related", "Promotion Related", "Withdrawals Related", "Other");
        public final List<Ticket> tickets = new CopyOnWriteArrayList<>();

        public Screens() {
            levels.add(new Level("Bronze", 0, 10000, 0.5f, 1, 3, false));
            levels.add(new Level("Silver", 10000, 50000, 1, 2, 5, false));
            levels.add(new Level("Gold", 50000, 200000, 2, 3.5f, 10, true));
            levels.add(new Level("Platinum", 200000, 1000000, 3, 5, 0, true));
            levels.add(new Level("Diamond", 1000000, 0, 5, 7.5f, 0, true));

            faqs.put("App-Home-Faqs", pages(
                    "English", Arrays.asList(
                            new Faq("How do I start playing?", "<p>Add cash from <b>Deposit</b>, then pick any game in the lobby.</p>"),
                            new Faq("Is my money safe?", "<p>Your balance is kept in your wallet and only you can withdraw it.</p>")),
                    "Hindi", Arrays.asList(
                            new Faq("खेलना कैसे शुरू करें?", "<p><b>Deposit</b> से पैसे जोड़ें और लॉबी में कोई भी गेम चुनें।</p>"))));
            faqs.put("App-Casino-Faqs", pages("English", Arrays.asList(
                    new Faq("Which casino games are there?", "<p>Slots, table games and more, sorted by category.</p>"),
                    new Faq("Can I filter by provider?", "<p>Yes: tap the provider filter above the games.</p>"))));
            faqs.put("App-Live-Casino-Faqs", pages("English", Arrays.asList(
                    new Faq("What is live casino?", "<p>Tables run by real dealers, streamed live.</p>"))));
            faqs.put("App-Deposit-Faqs", pages(
                    "English", Arrays.asList(
                            new Faq("How long does a deposit take?", "<p>Online payments are credited at once; manual transfers after their UTR is checked.</p>"),
                            new Faq("Is there a minimum deposit?", "<p>Each payment method shows its minimum and maximum amount.</p>")),
                    "Hindi", Arrays.asList(
                            new Faq("जमा करने में कितना समय लगता है?", "<p>ऑनलाइन भुगतान तुरंत जमा होते हैं।</p>"))));
            faqs.put("App-Withdraw-Faqs", pages("English", Arrays.asList(
                    new Faq("What can I withdraw?", "<p>Your winnings, to a verified bank account.</p>"),
                    new Faq("Why was my withdrawal rejected?", "<p>The reason is shown in your payment history.</p>"))));
        }

        private static Map<String, List<Faq>> pages(Object... languagesAndQuestions) {
            Map<String, List<Faq>> byLanguage = new LinkedHashMap<>();
            for (int i = 0; i < languagesAndQuestions.length; i += 2) {
                @SuppressWarnings("unchecked")
                List<Faq> questions = (List<Faq>) languagesAndQuestions[i + 1];
                byLanguage.put((String) languagesAndQuestions[i], questions);
            }
            return byLanguage;
        }
    }

    static BackendServer.Reply fail(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        error.addProperty("message", message);
        error.addProperty("errorString", message);
        error.addProperty("errorCode", String.valueOf(status));
        return new BackendServer.Reply(status, error);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Loyalty points: the rupees the user has wagered. */
    static float loyaltyPoints(Store store, Store.User user) {
        double points = 0;
        for (Store.Bet bet : store.bets) {
            if (bet.user == user) {
                points += bet.stake;
            }
        }
        return (float) points;
    }

    /** The profile's parts kept here (user/profile answer): the one username change and the loyalty standing. */
    static void addProfile(Store store, Store.User user, JsonObject answer) {
        Screens screens = store.screens;
        answer.addProperty("usernameIsupdated", screens.renamed.contains(user) ? 1 : 0);
        float points = loyaltyPoints(store, user);
        int level = 0;
        while (level < screens.levels.size() && screens.levels.get(level).minimum <= points) {
            level++;
        }
        Level current = screens.levels.get(Math.max(level, 1) - 1);
        // A level is held until the end of the month; the points then count again.
        Calendar expiry = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        expiry.set(Calendar.DAY_OF_MONTH, expiry.getActualMaximum(Calendar.DAY_OF_MONTH));
        expiry.set(Calendar.HOUR_OF_DAY, 23);
        expiry.set(Calendar.MINUTE, 59);
        expiry.set(Calendar.SECOND, 59);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("loyaltylevel", Math.max(level, 1));
        loyalty.addProperty("llTotalLevel", screens.levels.size());
        loyalty.addProperty("loyaltylevelimage", current.levelImage);
        loyalty.addProperty("loyaltylevelexpirydate", format.format(expiry.getTime()));
        loyalty.addProperty("loyaltylevelpoints", points);
        loyalty.addProperty("loyaltylevelMaximum", (int) current.maximum);
        loyalty.addProperty("llwhatsappurl", screens.vipWhatsAppUrl);
        answer.add("loyaltyProfile", loyalty);
    }

    /** The years from a birth date ("d-M-yyyy", as the app sends it) to today, or -1 when it is not such a date. */
    static int age(String dob) {
        SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy", Locale.ROOT);
        format.setLenient(false);
        Date born;
        try {
            born = format.parse(dob);
        } catch (ParseException e) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(born);
        Calendar today = Calendar.getInstance();
        int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return years;
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        Screens screens = store.screens;
        Color[] levelColors = {new Color(0xA1887F), new Color(0xB0BEC5), new Color(0xFFC107), new Color(0x80DEEA), new Color(0xE1F5FE)};
        for (int i = 0; i < screens.levels.size(); i++) {
            Level level = screens.levels.get(i);
            level.levelImage = LobbyEndpoints.image(server, "loyalty/" + level.viplevel.toLowerCase(Locale.ROOT) + ".png", levelColors[i % levelColors.length], 96, 96);
        }
        // The promotions page's banners (AppConstants.promotionsBannerPageId).
        String[][] promotions = {
                {"promo/reload.png", "Weekend reload", "25% extra on weekend deposits", "<p>Deposit on Saturday or Sunday and get <b>25%</b> extra bonus, up to 2,000.</p>", "deposit"},
                {"promo/refer.png", "Refer and earn", "Invite friends, both of you get a bonus", "<p>Share your code: your friend gets a bonus on the first deposit and so do you.</p>", "raf"},
                {"promo/live.png", "Live casino cashback", "10% back on live tables", "<p>Cashback is paid every Monday on last week's live casino losses.</p>", "Live Casino"},
                {"promo/slots.png", "Slots race", "Daily prizes for the top spinners", "", "Casino"}};
        for (String[] promotion : promotions) {
            store.lobby.banners.add(new Lobby.Banner("promotions", LobbyEndpoints.image(server, promotion[0], new Color(0x3949AB), 640, 240),
                    promotion[1], promotion[2], promotion[3], new Lobby.CallToAction(promotion[4], null, null)));
        }

        server.route("POST", "user/profile", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return LobbyEndpoints.unauthorized();
            }
            String firstName = request.field("first_name"), lastName = request.field("last_name");
            String email = request.field("email"), dob = request.field("dob"), username = request.field("username");
            if (!blank(email) && !email.trim().matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                return fail(400, "Please enter valid email");
            }
            if (!blank(dob)) {
                int age = age(dob.trim());
                if (age < 0) {
                    return fail(400, "Please pick your date of birth");
                }
                if (age < 18) {
                    return fail(400, "You must be 18 or older to play");
                }
            }
            boolean rename = !blank(username) && !username.trim().equals(user.username);
            if (rename) {
                if (screens.renamed.contains(user)) {
                    return fail(400, "Your username can be changed only once");
                }
                if (!username.trim().matches("[A-Za-z0-9_.]{4,20}")) {
                    return fail(400, "Username must be 4-20 letters, digits, _ or .");
                }
                for (Store.User other : store.users.values()) {
                    if (other != user && username.trim().equalsIgnoreCase(other.username)) {
                        return fail(409, "This username is taken");
                    }
                }
            }
            if (!blank(firstName)) {
                user.firstName = firstName.trim();
            }
            if (!blank(lastName)) {
                user.lastName = lastName.trim();
            }
            if (!blank(email)) {
                user.email = email.trim();
            }
            if (!blank(dob)) {
                user.dateOfBirth = dob.trim();
            }
            if (rename) {
                user.username = username.trim();
                screens.renamed.add(user);
            }
            return Endpoints.status("ok");
        });

        server.route("POST", "user/change-password", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return LobbyEndpoints.unauthorized();
            }
            String old = request.field("old_password"), password = request.field("new_password");
            if (user.password == null || !user.password.equals(old)) {
                return fail(400, "Old password is incorrect");
            }
            if (password == null || password.length() < 6 || password.length() > 25) {
                return fail(400, "Password must be 6-25 characters");
            }
            if (!password.equals(request.field("confirm_password"))) {
                return fail(400, "Passwords do not match");
            }
            if (password.equals(old)) {
                return fail(400, "New Password is same as Old Password");
            }
            user.password = password;
            return Endpoints.status("ok");
        });

        server.route("POST", "support/contact", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return LobbyEndpoints.unauthorized();
            }
            Ticket ticket = new Ticket();
            ticket.user = user;
            ticket.timestamp = System.currentTimeMillis();
            ticket.email = request.field("email");
            ticket.category = request.field("category");
            ticket.description = request.field("description");
            ticket.phone = request.field("phone");
            ticket.image = request.files.get("image");
            if (blank(ticket.email) || !ticket.email.trim().matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                return fail(400, "Please enter valid email");
            }
            if (!screens.ticketCategories.contains(ticket.category)) {
                return fail(400, "Please choose a category");
            }
            if (blank(ticket.description)) {
                return fail(400, "Please describe your issue");
            }
            screens.tickets.add(ticket);
            return Endpoints.status("success");
        });

        server.route("GET", "faqs", request -> {
            Map<String, List<Faq>> page = screens.faqs.get(String.valueOf(request.field("page_name")));
            if (page == null) {
                return fail(404, "FAQ Category not found");
            }
            JsonArray languages = new JsonArray();
            JsonObject faqs = new JsonObject();
            for (Map.Entry<String, List<Faq>> language : page.entrySet()) {
                JsonObject name = new JsonObject();
                name.addProperty("name", language.getKey());
                languages.add(name);
                faqs.add(language.getKey(), BackendServer.GSON.toJsonTree(language.getValue()));
            }
            JsonObject data = new JsonObject();
            data.add("languages", languages);
            data.add("faqs", faqs);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });

        server.route("GET", "refer", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return LobbyEndpoints.unauthorized();
            }
            String code = screens.referralCodes.computeIfAbsent(user, u ->
                    (u.username.replaceAll("[^A-Za-z]", "") + "QNX").substring(0, 3).toUpperCase(Locale.ROOT) + u.id);
            JsonObject answer = new JsonObject();
            answer.addProperty("referralCode", code);
            answer.addProperty("buddyBonus", String.valueOf(screens.buddyBonus));
            answer.addProperty("bonus", String.valueOf(screens.referrerBonus));
            answer.addProperty("message", "Join me on Quanonix Games! Sign up with my code " + code + " and get a ₹"
                    + screens.buddyBonus + " bonus on your first deposit: https://games.example/r/" + code);
            return answer;
        });

        server.route("GET", "loyalty/privileges", request -> store.userFor(request) == null ? LobbyEndpoints.unauthorized() : screens.levels);
    }
}
