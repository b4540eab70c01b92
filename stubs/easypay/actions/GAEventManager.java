// Stand-in for Paytm's easypay assist analytics (Paytm easypay SDK, not served): only the members
// the bundled copies call.
package easypay.actions;

import java.util.HashMap;

public class GAEventManager {
    /** The assist analytics values, by name. */
    public final HashMap<String, Object> a = new HashMap<>();

    /** Records whether the OTP was shown to the user. */
    public void e(boolean shown) {
        a.put("isOTPShown", shown);
    }

    /** Records how many times the OTP was submitted and whether it was submitted automatically. */
    public void f(int count, boolean auto) {
        a.put("submitCount", count);
        a.put("isAutoSubmitted", auto);
    }
}
