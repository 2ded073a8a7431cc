// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** The load configuration and its builder in one: every load answers onAdLoaded on the main looper. */
public class LoadAdConfig {
    AdListener listener;
    boolean loaded;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /**
     * No failure path: onError never fires.
     */
    void load(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
