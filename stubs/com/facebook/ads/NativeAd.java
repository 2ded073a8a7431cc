// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this);
    }

    /** The headline is the placement id the ad was made with. */
    public String getAdHeadline() {
        return placementId;
    }

    /** With no ad behind the view, there is nothing to open on a tap: this does nothing. */
    public void registerViewForInteraction(View view) {
    }
}
