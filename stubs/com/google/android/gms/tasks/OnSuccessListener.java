// Stand-in for Google Play services' OnSuccessListener: no registry serves it.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
