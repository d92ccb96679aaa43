// Stands in for Google Mobile Ads (play-services-ads, not served by any registry): the switches of
// this stand-in, not an SDK class. Loads and shows succeed unless a test's own call sets an error.
package com.google.android.gms.ads

object StandIn {
    /** When set, every ad load fails with this error. */
    @JvmStatic var loadError: LoadAdError? = null
    /** When set, every full-screen show fails with this error. */
    @JvmStatic var showError: AdError? = null
    /** When set, the user taps each full-screen ad while it is shown. */
    @JvmStatic var clickOnShow = false
}
