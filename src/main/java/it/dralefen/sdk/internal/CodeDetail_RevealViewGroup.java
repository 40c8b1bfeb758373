package it.dralefen.sdk.internal;

/**
 * A view group whose children can be revealed in a circle: it hands out its reveal manager.
 */
interface CodeDetail_RevealViewGroup {
    CodeDetail_ViewRevealManager getViewRevealManager();
}
