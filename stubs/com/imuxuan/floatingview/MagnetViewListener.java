/*
 * Stand-in for FloatingView's MagnetViewListener (not served).
 */
package com.imuxuan.floatingview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
