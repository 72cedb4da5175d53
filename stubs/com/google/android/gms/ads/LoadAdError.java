// Stand-in for AdMob's LoadAdError: no registry serves it. The stand-in ads always load, so no
// error is ever made; toString() is Object's.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
