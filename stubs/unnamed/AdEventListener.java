// Stand-in for the interstitial ad service: it shows no ad.
package unnamed;

/**
 * Told what happens to an interstitial ad; each call does nothing unless overridden.
 */
public class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
