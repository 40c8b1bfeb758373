/*
 * Names the two load states a story view can be in.
 */
package app.story.views;

public enum LoadState {
    Default,
    Loading
}
