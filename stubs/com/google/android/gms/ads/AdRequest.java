// Stand-in for the ad service's request: the app builds one and hands it to AdView, which loads
// no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
