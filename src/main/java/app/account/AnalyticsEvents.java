/*
 * Static helpers that turn app events into labelled attribute sets. Each logging method fills a
 * fresh PackTask with caller values, the user id and a fixed "Sample App" label, and derives an
 * event name where needed. It then null-checks its context (and any event name) with Kotlin
 * Intrinsics and reads the shared AppRegistry.apps map. A separate helper copies the simple-typed
 * entries of a Bundle. No method writes shared state, so they can be called in any order.
 */
package app.account;

import android.content.Context;
import android.os.Bundle;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.util.AppApplication;

import app.modules.AppRegistry;

import bundling.PackTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.LinkedHashMap;

public abstract class AnalyticsEvents {
    /**
     * Copies only entries whose value is a boxed Integer, Boolean, String, Byte, Character,
     * Double, Float, Long or Short. Null values and other types, such as arrays or nested Bundles,
     * are left out. Any Throwable, including the NullPointerException from a null bundle, is
     * swallowed, so the caller gets an empty or partly filled Bundle instead of an exception.
     */
    public static Bundle copyBundle(Bundle bundle) {
        Bundle bundle1 = new Bundle();
        try {
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                if (obj instanceof Integer) {
                    bundle1.putInt(key, ((Integer) obj).intValue());
                } else if (obj instanceof Boolean) {
                    bundle1.putBoolean(key, ((Boolean) obj).booleanValue());
                } else if (obj instanceof String) {
                    bundle1.putString(key, (String) obj);
                } else if (obj instanceof Byte) {
                    bundle1.putByte(key, ((Byte) obj).byteValue());
                } else if (obj instanceof Character) {
                    bundle1.putChar(key, ((Character) obj).charValue());
                } else if (obj instanceof Double) {
                    bundle1.putDouble(key, ((Double) obj).doubleValue());
                } else if (obj instanceof Float) {
                    bundle1.putFloat(key, ((Float) obj).floatValue());
                } else if (obj instanceof Long) {
                    bundle1.putLong(key, ((Long) obj).longValue());
                } else if (obj instanceof Short) {
                    bundle1.putShort(key, ((Short) obj).shortValue());
                }
            }
        } catch (Throwable e) {
        }
        return bundle1;
    }

    /**
     * The event name is the normalised section plus " Banner". For example "LIVE_CASINO" becomes
     * "Live Casino Banner", while an unknown section such as "promo" is kept as is and gives
     * "promo Banner".
     */
    public static void logBannerClick(Context context, String section, String cta) {
        // A null section skips normalisation, and string concatenation then turns it into "null
        // Banner", so the event-name check below cannot fail.
        if (section != null) {
            if (section.equalsIgnoreCase("casino")) {
                section = "Casino";
            } else if (section.equalsIgnoreCase("live_casino")) {
                section = "Live Casino";
            } else if (section.equalsIgnoreCase("home")) {
                section = "Home";
            }
        }
        PackTask packTask = new PackTask(6);
        // Each put passes the value first and its label second, the order every method here uses.
        packTask.put(AppApplication.getUserId(context), "UserID");
        packTask.put(cta, "CTA");
        packTask.put("Sample App", "App Name");
        String eventName = section + " Banner";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        LinkedHashMap entries = AppRegistry.apps;
    }

    public static void logScreenView(AIOActivity aioActivity, String screenName) {
        PackTask packTask = new PackTask(6);
        packTask.put(AppApplication.getUserId(aioActivity), "UserId");
        packTask.put(screenName, "Screen Name");
        packTask.put("Sample App", "App Name");
        new Date();
        Intrinsics.checkNotNullParameter(aioActivity, "context");
        LinkedHashMap entries = AppRegistry.apps;
    }

    /**
     * Pairs the supplied username and mobile number with the user id read from the activity, which
     * also serves as the context that is null-checked.
     */
    public static void logPhoneVerification(VerifyPhoneActivity verifyPhoneActivity, String username, String mobileNumber) {
        PackTask packTask = new PackTask(6);
        packTask.put(username, "Username");
        packTask.put(AppApplication.getUserId(verifyPhoneActivity), "UserId");
        packTask.put(mobileNumber, "Mobile Number");
        packTask.put("Sample App", "App Name");
        Intrinsics.checkNotNullParameter(verifyPhoneActivity, "context");
        LinkedHashMap entries = AppRegistry.apps;
    }

    /**
     * The status label is fixed to "Success" whatever the arguments, the amount and both bonus
     * values are stored as doubles, and no user id is added.
     */
    public static void logDeposit(DepositActivityNew depositActivityNew, double amount, String bonusCode, String transactionId, String pspName, double earnedBonus, double depositCashBonus) {
        PackTask packTask = new PackTask(6);
        packTask.put(amount, "Amount");
        packTask.put(bonusCode, "Bonus Code");
        packTask.put(earnedBonus, "Earned Bonus Granted");
        packTask.put(depositCashBonus, "Deposit Cash Bonus Granted");
        packTask.put(pspName, "PSP Name");
        packTask.put("Success", "Status");
        packTask.put(transactionId, "Transaction ID");
        packTask.put("Sample App", "App Name");
        Intrinsics.checkNotNullParameter(depositActivityNew, "context");
        LinkedHashMap entries = AppRegistry.apps;
    }

    /**
     * wagerType goes through the same case-insensitive mapping as the banner section: "casino",
     * "live_casino" and "home" get display names, and anything else, including null, passes
     * through.
     */
    public static void logGamePlayed(Context context, String wagerType, String gameName, String gameType, String providerName, int gameId) {
        if (wagerType != null) {
            if (wagerType.equalsIgnoreCase("casino")) {
                wagerType = "Casino";
            } else if (wagerType.equalsIgnoreCase("live_casino")) {
                wagerType = "Live Casino";
            } else if (wagerType.equalsIgnoreCase("home")) {
                wagerType = "Home";
            }
        }
        PackTask packTask = new PackTask(6);
        packTask.put(wagerType, "Wager Type");
        packTask.put(gameType, "Game Type");
        packTask.put(gameName, "Game Name");
        packTask.put(gameId, "Game Id");
        packTask.put(providerName, "Game Provider  Name");
        packTask.put(AppApplication.getUserId(context), "userID");
        packTask.put("Sample App", "App Name");
        // The event name depends on gameId. A nonzero id uses the wager type, so 42 with "casino"
        // gives "Casino Games Played". An id of 0 uses the game itself, so "Roulette" gives
        // "Roulette Played".
        if (gameId != 0) {
            String eventName = wagerType + " Games Played";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            LinkedHashMap entries = AppRegistry.apps;
        } else {
            String eventName = gameName + " Played";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            LinkedHashMap entries = AppRegistry.apps;
        }
        new Date();
        // gameName is checked only here, after the attributes and event name are built, so a null
        // gameName throws at this point even though the zero-id branch has already produced "null
        // Played".
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameName, "attributeValue");
    }

    /**
     * "KYC" and "Bank Account" are always "Yes". Only the details, amount, status, PSP name and
     * transaction id come from the caller.
     */
    public static void logWithdrawal(WithdrawCashActivity1 withdrawCashActivity1, String kycDetails, float amount, String status, String pspName, int transactionId) {
        PackTask packTask = new PackTask(6);
        packTask.put("Yes", "KYC");
        packTask.put(kycDetails, "KYC Details");
        packTask.put("Yes", "Bank Account");
        packTask.put(amount, "Amount");
        packTask.put(status, "Status");
        packTask.put(pspName, "PSP Name");
        packTask.put(transactionId, "Transaction ID");
        packTask.put("Sample App", "App Name");
        packTask.put(AppApplication.getUserId(withdrawCashActivity1), "UserId");
        Intrinsics.checkNotNullParameter(withdrawCashActivity1, "context");
        LinkedHashMap entries = AppRegistry.apps;
    }

    /**
     * A cancellation carries just the transaction id, a fixed "Cancelled" status and the app name,
     * with no user id.
     */
    public static void logWithdrawalCancelled(int transactionId, WithdrawCashActivity1 withdrawCashActivity1) {
        PackTask packTask = new PackTask(6);
        packTask.put(transactionId, "Transaction ID");
        packTask.put("Cancelled", "Status");
        packTask.put("Sample App", "App Name");
        Intrinsics.checkNotNullParameter(withdrawCashActivity1, "context");
        LinkedHashMap entries = AppRegistry.apps;
    }
}
