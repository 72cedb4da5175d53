// Stand-in for AdMob's AdError: no registry serves it. The stand-in ads always show, so no error
// is ever made.
package com.google.android.gms.ads;

public class AdError {
    private AdError() {
    }
}
