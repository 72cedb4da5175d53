// Stand-in for Play Games v2's AnnotatedData: no registry serves it.
package com.google.android.gms.games;

/** Wraps a loaded value, which may be null when there is none. */
public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
