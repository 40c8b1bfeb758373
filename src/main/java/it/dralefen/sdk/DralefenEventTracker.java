/*
 * Declares one method per user action the SDK can record: cart, list, checkout and quantity taps,
 * image capture, focus, flash, zoom, product info and reviews, feedback, and completed orders.
 */
package it.dralefen.sdk;

/**
 * Obtained from Dralefen.getEventTracker, which declares DralefenNotOpenedException.
 */
public interface DralefenEventTracker {

    void trackAddToCartTap(String listId, String listTitle, String productId, String productName, int quantity);

    void trackAddToListTap(String listId, String listTitle, String productId);

    void trackCaptureImage();

    void trackCheckoutTap(String listId, String listTitle, String productId, String productName, int quantity);

    void trackItemQuantityTap(String listId, String listTitle, String productId, int quantity);

    /**
     * Products, price and quantity are passed as strings here, while itemCount is an int.
     */
    void trackOrderSuccessfullyCompleted(String listId,
                                         String listTitle,
                                         String orderId,
                                         String currency,
                                         String products,
                                         String price,
                                         String quantity,
                                         int itemCount);

    void trackShareFeedbackTap();

    void trackTapToFocus();

    void trackTurnOffFlash();

    void trackTurnOnFlash();

    void trackViewProductInformationTap(String listId, String listTitle, String productId);

    /**
     * Unlike trackViewProductInformationTap, productId comes first here, so callers must follow
     * this order.
     */
    void trackViewProductReviewsTap(String productId, String listId, String listTitle);

    void trackZoomIn();

    void trackZoomOut();
}
