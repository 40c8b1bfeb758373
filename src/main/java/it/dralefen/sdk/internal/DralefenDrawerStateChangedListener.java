package it.dralefen.sdk.internal;

/**
 * Told when the drawer opens to a state (collapsed or expanded) or closes.
 */
public interface DralefenDrawerStateChangedListener {
    void onDrawerOpened(DralefenDrawer drawer, int state);

    void onDrawerClosed(DralefenDrawer drawer);
}
