// Stand-in for the ad SDK: it compiles and runs, but never fills an ad.
package com.anythink.core.api;

/**
 * Passed to onDownloadConfirm callbacks, which the stand-in never makes.
 */
public class ATNetworkConfirmInfo {
}
