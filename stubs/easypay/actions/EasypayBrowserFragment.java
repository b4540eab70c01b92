// Stand-in for Paytm's easypay assist browser fragment (Paytm easypay SDK, not served): only the
// members the bundled copies call.
package easypay.actions;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class EasypayBrowserFragment {
    /** The assist panel, the panel shown while it is open and its minimized bar. */
    public View r0;
    public View s0;
    public View t0;
    /** The countdown label and its timer. */
    public TextView o0;
    public CountDownTimer u0;
    /** Analytics of the assist session; null when analytics are off. */
    public GAEventManager W;
    /** The OTP last read from an SMS and the one last submitted. */
    public String Z;
    public String Y;
    /** Whether the submit button was enabled for the last submitted OTP. */
    public boolean K;

    /** Enables or disables the submit button: nothing to enable in this stand-in. */
    public void D(boolean enabled) {
    }

    /** Fills the OTP into the page (auto: submit without a tap): no page in this stand-in. */
    public void F(String otp, boolean auto) {
    }

    /** Called once the assist panel is shown again. */
    public void x() {
    }

    /** Runs an assist action by code: no page in this stand-in. */
    public void y(int action, String text) {
    }
}
