// Stand-in for Google Play services' OnFailureListener: no registry serves it.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
