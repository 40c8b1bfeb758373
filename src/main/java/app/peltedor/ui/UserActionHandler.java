/*
 * Contract for acting on a story layer's action URL and for exposing the action-click callback.
 */
package app.peltedor.ui;

import app.peltedor.model.StoryLayerItem;

import functions.UserActionCallback;

public interface UserActionHandler {
    void handleAction(final StoryLayerItem layerItem, final String actionUrl);
    UserActionCallback getOnUserActionClicked();
}
