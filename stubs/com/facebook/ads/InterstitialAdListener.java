// Stand-in for Audience Network's InterstitialAdListener: the callbacks of an interstitial load and show.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
