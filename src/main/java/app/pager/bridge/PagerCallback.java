/*
 * Receives pager events: settling, the selected page index and a scroll offset in pixels.
 */
package app.pager.bridge;

public interface PagerCallback {
    void onSettled();

    void onPageSelected(int index);

    void onPageScrolled(int positionOffsetPixels);
}
