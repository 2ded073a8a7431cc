// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

/** What a listener is told about: the ad that loaded or failed. */
public interface Ad {
}
