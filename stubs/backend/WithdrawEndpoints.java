// Part of the backend stand-in (see BackendServer): withdrawals (withdraw/*), linked bank accounts (bank/accounts*)
// and KYC documents (kyc*), each answered from the request and the Store. A withdrawal takes its amount from the
// user's winnings; cancelling a pending one gives it back.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class WithdrawEndpoints {

    /** The server's answer when a user without a deposit asks to withdraw (the app's withdraw_need_first_deposit_err). */
    static final String NEED_FIRST_DEPOSIT = "Please make your first deposit before you withdraw.";
    static final int MIN_AMOUNT = 1000;
    static final int MAX_AMOUNT = 99999;
    static final String IFSC = "^[A-Z]{4}0[A-Z0-9]{6}$";
    static final String[] KYC_SIDES = {"aadhaar-front", "aadhaar-back", "pan-card-front", "pan-card-back"};
    /** Bank names by the first four letters of the IFSC. */
    static final Map<String, String> BANKS = Map.ofEntries(
            Map.entry("SBIN", "State Bank of India"), Map.entry("HDFC", "HDFC Bank"), Map.entry("ICIC", "ICICI Bank"),
            Map.entry("UTIB", "Axis Bank"), Map.entry("PUNB", "Punjab National Bank"), Map.entry("BARB", "Bank of Baroda"),
            Map.entry("CNRB", "Canara Bank"), Map.entry("KKBK", "Kotak Mahindra Bank"), Map.entry("YESB", "Yes Bank"),
            Map.entry("IDIB", "Indian Bank"), Map.entry("UBIN", "Union Bank of India"), Map.entry("BKID", "Bank of India"),
            Map.entry("FDRL", "Federal Bank"), Map.entry("INDB", "Indusind Bank"), Map.entry("IOBA", "Indian Overseas Bank"));

    private static final AtomicInteger IDS = new AtomicInteger(100);

    private WithdrawEndpoints() {
    }

    static BackendServer.Reply fail(int status, String message, String errorString) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("errorString", errorString);
        return new BackendServer.Reply(status, error);
    }

    static int number(BackendServer.Request request, String name) {
        try {
            return (int) Double.parseDouble(request.field(name));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JsonObject json(Store.BankAccount account) {
        JsonObject item = new JsonObject();
        item.addProperty("id", account.id);
        item.addProperty("type", account.type);
        item.addProperty("account_holder_name", account.account_holder_name);
        item.addProperty("account_number", account.account_number);
        item.addProperty("ifsc", account.ifsc);
        item.addProperty("bank_name", account.bank_name);
        item.addProperty("is_enabled", account.is_enabled);
        return item;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // Withdrawals.
        server.route("GET", "withdraw/requests", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            JsonArray txns = new JsonArray();
            for (Store.Withdrawal withdrawal : store.withdrawals) {
                if (withdrawal.user == user) {
                    JsonObject txn = new JsonObject();
                    txn.addProperty("txnId", withdrawal.id);
                    txn.addProperty("txnTimestamp", withdrawal.timestamp);
                    txn.addProperty("txnAmount", withdrawal.amount);
                    txn.addProperty("txnStatus", withdrawal.status);
                    txns.add(txn);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("withdrawalTxns", txns);
            return answer;
        });
        server.route("GET", "withdraw/pending-count", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pendingWdCount", store.withdrawals.stream()
                    .filter(w -> w.user == user && w.status.equals("PENDING")).count());
            return answer;
        });
        server.route("POST", "withdraw/raise", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            int amount = number(request, "amount");
            int accountId = number(request, "payment_method_id");
            if (user.numDeposits == 0) {
                return fail(400, NEED_FIRST_DEPOSIT, "bnk_first_deposit_required");
            }
            if (amount < MIN_AMOUNT || amount > MAX_AMOUNT) {
                return fail(400, "Withdrawal amount must be between ₹" + MIN_AMOUNT + " and ₹" + MAX_AMOUNT, "bnk_amount_out_of_range");
            }
            Store.BankAccount account = store.bankAccounts.stream()
                    .filter(a -> a.user == user && a.id == accountId).findFirst().orElse(null);
            if (account == null || account.is_enabled != 1) {
                return fail(400, "Please select an active bank account", "bnk_payment_method_info_invalid");
            }
            Store.Withdrawal withdrawal = new Store.Withdrawal();
            synchronized (user) {
                if (amount > user.winnings) {
                    return fail(400, String.format("Insufficient winnings: you can withdraw up to ₹%.2f", user.winnings), "bnk_insufficient_balance");
                }
                user.winnings -= amount;
            }
            withdrawal.id = IDS.incrementAndGet();
            withdrawal.user = user;
            withdrawal.amount = amount;
            withdrawal.accountId = accountId;
            withdrawal.timestamp = System.currentTimeMillis();
            long earlier = store.withdrawals.stream().filter(w -> w.user == user && !w.status.equals("CANCELLED")
                    && w.timestamp >= periodStart(store.withdrawCommissionFrequency, withdrawal.timestamp)).count();
            Float pct = store.withdrawCommissionPct;
            withdrawal.commission = pct != null && earlier >= store.freeWithdrawals ? amount * pct / 100.0 : 0;
            store.withdrawals.add(withdrawal);
            return raiseOrCancelAnswer(withdrawal);
        });
        server.route("POST", "withdraw/cancel", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            int id = number(request, "txn_id");
            Store.Withdrawal withdrawal = store.withdrawals.stream()
                    .filter(w -> w.user == user && w.id == id).findFirst().orElse(null);
            if (withdrawal == null) {
                return fail(400, "Supplied withdrawal id is invalid", "bnk_withdrawal_id_invalid");
            }
            synchronized (user) {
                if (!withdrawal.status.equals("PENDING")) {
                    return fail(400, "Supplied withdrawal id is invalid", "bnk_withdrawal_not_pending");
                }
                withdrawal.status = "CANCELLED";
                user.winnings += withdrawal.amount;
            }
            return raiseOrCancelAnswer(withdrawal);
        });
        server.route("GET", "withdraw/history", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            int offset = Math.max(0, number(request, "offset"));
            int limit = number(request, "limit") < 0 ? 10 : number(request, "limit");
            JsonArray list = new JsonArray();
            store.withdrawals.stream().filter(w -> w.user == user)
                    .sorted((a, b) -> Long.compare(b.timestamp, a.timestamp)).skip(offset).limit(limit).forEach(w -> {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", w.id);
                        row.addProperty("timestamp", w.timestamp);
                        row.addProperty("amount", w.amount);
                        row.addProperty("commission", w.commission);
                        row.addProperty("adjustedAmount", w.amount - w.commission);
                        row.addProperty("status", w.status.equals("PENDING") ? "IN-PROGRESS" : w.status);
                        row.addProperty("rejectDescription", w.rejectDescription);
                        list.add(row);
                    });
            return list;
        });

        // Linked bank accounts.
        server.route("GET", "bank/accounts", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            JsonArray list = new JsonArray();
            store.bankAccounts.stream().filter(a -> a.user == user).forEach(a -> list.add(json(a)));
            return list;
        });
        server.route("POST", "bank/accounts", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            String holder = request.field("account_holder_name");
            String number = request.field("account_number");
            String ifsc = request.field("ifsc");
            if (holder == null || holder.trim().isEmpty() || number == null || !number.trim().matches("[0-9]{6,18}")
                    || ifsc == null || !ifsc.trim().matches(IFSC)) {
                return fail(400, null, "bnk_payment_method_info_invalid");
            }
            String accountNumber = number.trim();
            String code = ifsc.trim();
            if (store.bankAccounts.stream().anyMatch(a -> a.account_number.equals(accountNumber) && a.ifsc.equals(code))) {
                return fail(409, null, "BANK_ACCT_ALREADY_EXISTS");
            }
            Store.BankAccount account = new Store.BankAccount();
            account.id = IDS.incrementAndGet();
            account.user = user;
            account.type = request.field("type") == null ? "bank-in" : request.field("type");
            account.account_holder_name = holder.trim();
            account.account_number = accountNumber;
            account.ifsc = code;
            account.bank_name = BANKS.getOrDefault(code.substring(0, 4), "");
            store.bankAccounts.add(account);
            return json(account);
        });
        server.route("POST", "bank/accounts/enable", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            int id = number(request, "payment_method_id");
            int enabled = number(request, "is_enabled");
            Store.BankAccount account = store.bankAccounts.stream()
                    .filter(a -> a.user == user && a.id == id).findFirst().orElse(null);
            if (account == null || (enabled != 0 && enabled != 1)) {
                return fail(400, "No such bank account", "bnk_payment_method_info_invalid");
            }
            account.is_enabled = enabled;
            return Endpoints.status("ok");
        });

        // KYC documents.
        server.route("GET", "kyc", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            JsonArray list = new JsonArray();
            store.kycDocuments.stream().filter(d -> d.user == user).forEach(d -> list.add(json(server, d)));
            JsonObject answer = new JsonObject();
            answer.add("kycList", list);
            return answer;
        });
        server.route("POST", "kyc/upload", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return fail(401, "Please log in again", "unauthorized");
            }
            String idType = request.field("idType");
            byte[] file = request.files.get("idFile");
            if (idType == null || !Arrays.asList(KYC_SIDES).contains(idType) || file == null || file.length == 0) {
                return fail(400, "Please upload a photo of the document side", "kyc_invalid_document");
            }
            if (store.kycDocuments.stream().anyMatch(d -> d.user != user && Arrays.equals(d.file, file))) {
                return fail(409, null, "kyc_already_exists");
            }
            // A new photo of a side replaces the earlier one (e.g. after a rejection) and goes back to review.
            store.kycDocuments.removeIf(d -> d.user == user && d.idType.equals(idType));
            Store.KycDocument document = new Store.KycDocument();
            document.id = IDS.incrementAndGet();
            document.user = user;
            document.idType = idType;
            document.kycType = request.field("kycType");
            document.file = file;
            store.kycDocuments.add(document);
            return json(server, document);
        });
        server.route("GET", "kyc/file", request -> {
            int id = number(request, "id");
            return store.kycDocuments.stream().filter(d -> d.id == id).findFirst()
                    .<Object>map(d -> d.file).orElse(new BackendServer.Reply(404, BackendServer.error("No such document")));
        });
    }

    static JsonObject raiseOrCancelAnswer(Store.Withdrawal withdrawal) {
        JsonObject data = new JsonObject();
        data.addProperty("txnId", withdrawal.id);
        JsonObject answer = new JsonObject();
        answer.add("currentBalanceData", data);
        return answer;
    }

    static JsonObject json(BackendServer server, Store.KycDocument document) {
        JsonObject item = new JsonObject();
        item.addProperty("id", document.id);
        item.addProperty("idType", document.idType);
        item.addProperty("idFileURL", server.url() + "kyc/file?id=" + document.id);
        item.addProperty("idApprovalStatus", document.idApprovalStatus);
        item.addProperty("idDescription", document.idType);
        item.addProperty("rejectReason", document.rejectReason);
        item.addProperty("rejectDescription", document.rejectDescription);
        return item;
    }

    /** Start of the day or week (for the free withdrawals) that holds the given time. */
    static long periodStart(String frequency, long time) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(time);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if ("weekly".equalsIgnoreCase(frequency)) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        }
        return start.getTimeInMillis();
    }
}
