/*
 * Contract for setting and reading a drawer's state as an int.
 */
package it.dralefen.sdk.internal;

public interface DralefenDrawerController {
    void setDrawerState(int state);

    int getDrawerState();
}
