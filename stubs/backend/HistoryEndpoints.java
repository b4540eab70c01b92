// Part of the backend stand-in (see BackendServer): the histories (transactions, transactions/winnings,
// transactions/bonus, deposit/history), bet counts (user/bet-stats) and the profile picture (user/profile-picture),
// each answered from what the Store recorded for the request's user. Lists are newest first and paged by the
// query's offset and limit; a page past the end is empty. The list handlers are public so that a test can watch
// which pages the app asks for.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HistoryEndpoints {

    /** Transaction types the app knows: wager and withdrawal are debits. */
    static final int WAGER = 1, WINNINGS = 2, DEPOSIT = 3, WITHDRAW = 4, BONUS = 5, INSTANT_BONUS = 9;
    /** Deposit status of a deposit credited to the user. */
    static final int CREDITED = 2;

    private HistoryEndpoints() {
    }

    static BackendServer.Reply unauthorized() {
        JsonObject error = new JsonObject();
        error.addProperty("message", "Please log in again");
        error.addProperty("errorString", "unauthorized");
        return new BackendServer.Reply(401, error);
    }

    /** One row of the transaction lists. */
    static JsonObject txn(int id, long timestamp, int type, double amount, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("txnId", id);
        row.addProperty("txnTimestamp", timestamp);
        row.addProperty("txnType", type);
        row.addProperty("txnAmount", amount);
        row.addProperty("txnDesc", desc);
        return row;
    }

    /** The game rows of the user: a wager per bet and, for a bet won, its winnings. */
    static List<JsonObject> gameRows(Store store, Store.User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Bet bet : store.bets) {
            if (bet.user == user) {
                rows.add(txn(bet.id, bet.timestamp, WAGER, bet.stake, bet.gameName));
                if (bet.win > 0) {
                    rows.add(txn(bet.id, bet.timestamp, WINNINGS, bet.win, bet.gameName));
                }
            }
        }
        return rows;
    }

    /** All money movements of the user: deposits credited, withdrawals not cancelled or rejected, bets, bonuses. */
    static List<JsonObject> allRows(Store store, Store.User user) {
        List<JsonObject> rows = gameRows(store, user);
        for (Store.Deposit deposit : store.deposits) {
            if (deposit.user == user && deposit.status == CREDITED) {
                rows.add(txn(deposit.id, deposit.timestamp, DEPOSIT, deposit.amount, deposit.pgName));
                if (deposit.couponCash > 0) {
                    rows.add(txn(deposit.id, deposit.timestamp, INSTANT_BONUS, deposit.couponCash, deposit.promoCode));
                }
            }
        }
        for (Store.Withdrawal withdrawal : store.withdrawals) {
            if (withdrawal.user == user && !withdrawal.status.equals("CANCELLED") && !withdrawal.status.equals("REJECTED")) {
                rows.add(txn(withdrawal.id, withdrawal.timestamp, WITHDRAW, withdrawal.amount, null));
            }
        }
        for (Store.Bonus bonus : bonusesOf(store, user)) {
            rows.add(txn(bonus.id, bonus.timestamp, BONUS, bonus.current + bonus.released, bonus.name));
        }
        return rows;
    }

    /** The user's bonuses: those given, and the bonus (coupon and gateway) of each credited deposit. */
    static List<Store.Bonus> bonusesOf(Store store, Store.User user) {
        List<Store.Bonus> bonuses = new ArrayList<>();
        for (Store.Bonus bonus : store.bonuses) {
            if (bonus.user == user) {
                bonuses.add(bonus);
            }
        }
        for (Store.Deposit deposit : store.deposits) {
            DepositEndpoints.Gateway gateway = DepositEndpoints.gateway(store, deposit.pgCode);
            double amount = deposit.couponBonus + (gateway == null ? 0 : deposit.amount * gateway.pgBonus / 100);
            if (deposit.user == user && deposit.status == CREDITED && amount > 0) {
                Store.Bonus bonus = new Store.Bonus();
                bonus.id = deposit.id;
                bonus.user = user;
                bonus.timestamp = deposit.timestamp;
                bonus.name = ("Deposit bonus " + (deposit.promoCode == null ? "" : deposit.promoCode)).trim();
                bonus.current = amount;
                bonuses.add(bonus);
            }
        }
        return bonuses;
    }

    /** The page the request asks for (offset, limit) of the rows, newest first (of two at one time, the later recorded). */
    static JsonArray page(BackendServer.Request request, List<JsonObject> rows, String timeKey) {
        Collections.reverse(rows);
        int offset = Math.max(0, WithdrawEndpoints.number(request, "offset"));
        int limit = WithdrawEndpoints.number(request, "limit") < 0 ? 10 : WithdrawEndpoints.number(request, "limit");
        JsonArray page = new JsonArray();
        rows.stream().sorted(Comparator.comparingLong((JsonObject row) -> row.get(timeKey).getAsLong()).reversed())
                .skip(offset).limit(limit).forEach(page::add);
        return page;
    }

    /** Start of the day, month or year (Calendar field) that holds now. */
    static long since(int field) {
        Calendar start = Calendar.getInstance();
        if (field == Calendar.YEAR) {
            start.set(Calendar.DAY_OF_YEAR, 1);
        } else if (field == Calendar.MONTH) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    /** transactions: a page of all the user's transactions. */
    public static Object transactions(Store store, BackendServer.Request request) {
        Store.User user = store.userFor(request);
        if (user == null) {
            return unauthorized();
        }
        return page(request, allRows(store, user), "txnTimestamp");
    }

    /** transactions/winnings: a page of the user's game transactions. */
    public static Object winnings(Store store, BackendServer.Request request) {
        Store.User user = store.userFor(request);
        if (user == null) {
            return unauthorized();
        }
        return page(request, gameRows(store, user), "txnTimestamp");
    }

    /** transactions/bonus: a page of the user's bonuses. */
    public static Object bonuses(Store store, BackendServer.Request request) {
        Store.User user = store.userFor(request);
        if (user == null) {
            return unauthorized();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Bonus bonus : bonusesOf(store, user)) {
            JsonObject row = new JsonObject();
            row.addProperty("bonusId", bonus.id);
            row.addProperty("bonusName", bonus.name);
            row.addProperty("currentAmount", bonus.current);
            row.addProperty("bonusStatus", bonus.active ? 1 : 0);
            row.addProperty("releaseAmount", bonus.released);
            row.addProperty("timestamp", bonus.timestamp);
            rows.add(row);
        }
        return page(request, rows, "timestamp");
    }

    /** deposit/history: a page of the user's deposits, whatever their status. */
    public static Object deposits(Store store, BackendServer.Request request) {
        Store.User user = store.userFor(request);
        if (user == null) {
            return unauthorized();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Deposit deposit : store.deposits) {
            if (deposit.user == user) {
                JsonObject row = new JsonObject();
                row.addProperty("id", deposit.id);
                row.addProperty("pgName", deposit.pgName);
                row.addProperty("amount", deposit.amount);
                row.addProperty("status", deposit.status);
                row.addProperty("timestamp", deposit.timestamp);
                rows.add(row);
            }
        }
        return page(request, rows, "timestamp");
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "transactions", request -> transactions(store, request));
        server.route("GET", "transactions/winnings", request -> winnings(store, request));
        server.route("GET", "transactions/bonus", request -> bonuses(store, request));
        server.route("GET", "deposit/history", request -> deposits(store, request));
        server.route("GET", "user/bet-stats", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return unauthorized();
            }
            String[][] names = {{"casino", "Casino"}, {"live-casino", "LiveCasino"}, {"sports", "Sports"}};
            String[][] periods = {{"daily", String.valueOf(since(Calendar.DAY_OF_MONTH))},
                    {"monthly", String.valueOf(since(Calendar.MONTH))}, {"yearly", String.valueOf(since(Calendar.YEAR))}};
            JsonObject counts = new JsonObject();
            for (String[] game : names) {
                for (String[] period : periods) {
                    long from = Long.parseLong(period[1]);
                    counts.addProperty(period[0] + game[1] + "BetCount", store.bets.stream()
                            .filter(b -> b.user == user && game[0].equals(b.game) && b.timestamp >= from).count());
                }
            }
            return counts;
        });
        server.route("POST", "user/profile-picture", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return unauthorized();
            }
            byte[] image = request.files.get("image");
            if (image == null || image.length == 0) {
                return WithdrawEndpoints.fail(400, "Please choose a photo", "profile_picture_missing");
            }
            user.profilePicture = image;
            // A new address for each photo, so the app shows the new one rather than a cached one.
            user.profilePicUrl = server.url() + "user/profile-picture?id=" + user.id + "&v=" + System.nanoTime();
            return Endpoints.status("ok");
        });
        server.route("GET", "user/profile-picture", request -> {
            int id = WithdrawEndpoints.number(request, "id");
            return store.users.values().stream().filter(u -> u.id == id && u.profilePicture != null).findFirst()
                    .<Object>map(u -> u.profilePicture)
                    .orElse(new BackendServer.Reply(404, BackendServer.error("No such picture")));
        });
    }
}
