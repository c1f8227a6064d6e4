/*
 * Callbacks fired when an ad loads, and when it finishes or fails.
 */
package com.garvoto.homestead.ad;

public interface IAdEventListener {
    void onAdFinished();

    void onAdLoaded();
}
