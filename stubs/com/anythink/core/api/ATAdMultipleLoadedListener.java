// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

/**
 * The app only ever clears this listener, so it has no callbacks.
 */
public interface ATAdMultipleLoadedListener {
}
