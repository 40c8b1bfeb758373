/*
 * Empty marker type; NavigateToAllComments, OpenVelneRio and SmoothScrollToPosition implement it.
 */
package app.productdetail2;

public interface ScreenAction {
}
