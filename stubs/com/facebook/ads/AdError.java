// Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no real ads.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * The code is dropped, unlike the SDK.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
