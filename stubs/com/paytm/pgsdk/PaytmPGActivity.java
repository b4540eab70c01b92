// Stand-in for Paytm's payment gateway screen (Paytm All-in-One / PG SDK, not served): only the
// members the bundled copies call.
package com.paytm.pgsdk;

import android.app.Activity;
import android.app.Dialog;

public class PaytmPGActivity extends Activity {
    /** The cancel-transaction dialog the screen shows on back. */
    public Dialog z;
}
