package it.dralefen.sdk.internal;

/**
 * Told when the SDK's web view has loaded a page's title, and when its user shares the page.
 */
interface DralefenWebViewListener {
    void onPageTitleLoaded(String title);

    void onShareUrlClick(String url);
}
