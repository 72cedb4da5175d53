/*
 * Single-method callback used to report one step of progress per call.
 */
package com.fennelin.puzzlegame.mvp.common;

@FunctionalInterface
public interface ProcessIndicator {
    void increment();
}
