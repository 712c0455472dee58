// Stand-in for the interstitial ad service: it shows no ad.
package unnamed;

/**
 * A request for an ad.
 */
public class AdRequestSpec {
    public static class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
