// Stand-in for Google Play services' Task: no registry serves it; tasks complete at once.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * A task that is already complete when it is made, either with a result or with a failure.
 * A listener added to it runs right away, on the caller's thread.
 */
public final class Task<T> {
    private final T result;
    private final Exception failure;

    /** A task that succeeded with the given result. */
    public Task(T result) {
        this.result = result;
        this.failure = null;
    }

    /** A task that failed with the given exception. */
    public Task(Exception failure) {
        this.result = null;
        this.failure = failure;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    /** Returns the result, or throws if the task failed. */
    public T getResult() {
        if (failure != null) {
            throw new IllegalStateException("The task failed", failure);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** The activity is not needed, since the listener runs at once. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }
}
