package it.dralefen.sdk;

/**
 * Closes the SDK's fragment when its user leaves it (the activity that hosts it finishes).
 */
public interface DralefenFragmentCloseDelegate {
    void closeDralefenFragment();
}
