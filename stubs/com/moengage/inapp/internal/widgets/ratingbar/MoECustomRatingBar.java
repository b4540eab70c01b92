// Stand-in for MoEngage InApp's custom rating bar (not served): only the members the bundled copies
// call.
package com.moengage.inapp.internal.widgets.ratingbar;

public class MoECustomRatingBar {
    /** The widget's log tag, put before each of its log messages. */
    public String tag = "InApp_MoECustomRatingBar";
}
