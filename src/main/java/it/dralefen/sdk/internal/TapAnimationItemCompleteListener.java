/*
 * Lets an animation item report completion and read its container's size for positioning.
 */
package it.dralefen.sdk.internal;

interface TapAnimationItemCompleteListener {

    void onItemAnimationComplete(BaseTapAnimationItem item);

    int getContainerHeight();

    int getContainerWidth();
}
