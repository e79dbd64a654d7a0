/*
 * Lets a fragment tell its host activity which named button was clicked.
 */
package com.talvalix.healthyexercise.utils;

public interface MainActivityCallback {
    void onFragmentButtonClick(String buttonName);
}
