package com.dalmezo.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalmezo.gdt.interfaces.AdListener;

/**
 * Stand-in for the ad module's control (an ad service, not part of this project): splash, interstitial and
 * banner ads show nothing; a splash request fails at once.
 */
public class AdControl {

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, AdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void showAd(Activity activity) {
    }

    public void showBanner(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }
}
