// Stand-in for the ads SDK, which no registry here serves. There is no ad network: an ad that was
// loaded counts as shown and closed at once when show() is called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void show() {
        if (loaded && adListener != null) {
            adListener.onAdClosed();
        }
    }
}
