// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private LoadAdConfig config = new LoadAdConfig();

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        config.load(this);
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }

    /**
     * Never expires, unlike SDK ads.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows nothing. */
    public boolean show() {
        return true;
    }
}
