/*
 * Keeps the Activity given at construction and a mutable activeObserver that starts null.
 */
package app.session;

import android.app.Activity;

public final class DispatchTouchEventManager {
    public final Activity backPressHandler;
    public FragmentTouchObserver activeObserver;

    public DispatchTouchEventManager(Activity backPressHandler) {
        this.backPressHandler = backPressHandler;
    }
}
