// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

/** The ad loader an AdLoaderBuilder builds. */
public class il {
}
