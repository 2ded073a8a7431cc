// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
