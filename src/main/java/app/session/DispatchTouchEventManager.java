package app.session;

import app.backnav.PhotoBackPressHandler;

public final class DispatchTouchEventManager {
    public final PhotoBackPressHandler backPressHandler;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public FragmentTouchObserver activeObserver;

    public DispatchTouchEventManager(PhotoBackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }
}
