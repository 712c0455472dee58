// Stand-in for the interstitial ad service: it shows no ad.
package unnamed;

import android.content.Context;

/**
 * Loads an interstitial ad at once and "shows" it by telling the listener it opened and closed.
 */
public class InterstitialAdLoader {
    private String adUnitId;
    private AdEventListener listener = new AdEventListener();
    private boolean loaded;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestSpec request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
