package com.dalmezo.gdt.interfaces;

/**
 * Stand-in for the ad module's listener (an ad service, not part of this project): the splash ad's callbacks.
 */
public interface AdListener {
    void onAdDismissed();

    void onAdClicked();

    void onAdFailed(String error);

    void onAdLoaded();

    void onCountdown(long countdown);
}
