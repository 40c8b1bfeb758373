/*
 * Turns camera, feedback and e-commerce interactions into descriptors and passes them to an
 * injected EventReporter. E-commerce events also carry a map of snake_case keys with the caller's
 * values. The constructor runs DralefenInjector, which fills eventReporter before any track method
 * can be called. Calling close() flips a flag that makes every track method return without
 * reporting.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

import it.dralefen.sdk.DralefenEventTracker;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.HashMap;
import java.util.Map;

public class DralefenEventTrackerImpl implements DralefenEventTracker {

    /**
     * Starts false. Only close() changes it, and nothing sets it back, so a closed tracker stays
     * silent for the rest of its life.
     */
    private boolean isClosed;
    /**
     * Filled by DralefenInjector in the constructor; it stays null until injection runs.
     */
    @DralefenInject
    public EventReporter eventReporter;

    DralefenEventTrackerImpl(Context context) {
        // Checked only when assertions are enabled, which Java leaves off by default, so a null
        // context normally reaches DralefenInjector.
        assert context != null;
        new DralefenInjector(context).inject(this);
    }

    /**
     * reports the zoom in event
     */
    @Override
    public void trackZoomIn() {
        // Each track method checks the flag before it builds a descriptor, so after close()
        // nothing is created and eventReporter is never touched.
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.zoomIn();
        eventReporter.track(descriptor);
    }

    /**
     * reports the zoom out event
     */
    @Override
    public void trackZoomOut() {
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.zoomOut();
        eventReporter.track(descriptor);
    }


    /**
     * reports the flash on event
     */
    @Override
    public void trackTurnOnFlash() {
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.flashOn();
        eventReporter.track(descriptor);
    }

    /**
     * reports the flash off event
     */
    @Override
    public void trackTurnOffFlash() {
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.flashOff();
        eventReporter.track(descriptor);
    }

    /**
     * reports the tap to focus event
     */
    @Override
    public void trackTapToFocus() {
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.focus();
        eventReporter.track(descriptor);
    }

    /**
     * reports the capture image event
     */
    @Override
    public void trackCaptureImage() {
        if (isClosed) return;
        CameraInteractionDescriptor descriptor = CameraInteractionDescriptor.captureImage();
        eventReporter.track(descriptor);
    }


    /**
     * reports the share feedback tap event
     */
    @Override
    public void trackShareFeedbackTap() {
        if (isClosed) return;
        FeedbackDescriptor descriptor = FeedbackDescriptor.createShareFeedback();
        eventReporter.track(descriptor);
    }


    /**
     * reports the view product information event
     */
    @Override
    public void trackViewProductInformationTap(String itemName, String itemId, String itemUrl) {
        if (isClosed) return;
        // The keys are the names the reporter receives. HashMap accepts null values, so a null id
        // or url is put as-is rather than rejected.
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", itemId);
        map.put("item_url", itemUrl);
        ECommerceDescriptor descriptor = ECommerceDescriptor.viewProductInformation();
        eventReporter.track(descriptor, map);
    }

    /**
     * reports the view product reviews event
     */
    @Override
    public void trackViewProductReviewsTap(String itemName, String itemId, String itemUrl) {
        if (isClosed) return;
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", itemId);
        map.put("item_url", itemUrl);
        ECommerceDescriptor descriptor = ECommerceDescriptor.viewProductReviews();
        eventReporter.track(descriptor, map);
    }

    /**
     * reports the add to list event
     */
    @Override
    public void trackAddToListTap(String itemName, String itemId, String itemUrl) {
        if (isClosed) return;
        // Same two keys as the typed maps above. Values go in unconverted, so the reporter
        // receives exactly the Strings the caller passed.
        Map map = new HashMap();
        map.put("item_id", itemId);
        map.put("item_url", itemUrl);
        ECommerceDescriptor descriptor = ECommerceDescriptor.addToList();
        eventReporter.track(descriptor, map);
    }

    /**
     * reports the item quantity event
     */
    @Override
    public void trackItemQuantityTap(String itemName, String itemId, String itemUrl, int itemQuantity) {
        if (isClosed) return;
        Map map = new HashMap();
        map.put("item_id", itemId);
        map.put("item_url", itemUrl);
        // The int is autoboxed to an Integer, so the map mixes Integer and String values. Readers
        // of the map must not assume every value is a String.
        map.put("item_quantity", itemQuantity);
        ECommerceDescriptor descriptor = ECommerceDescriptor.itemQuantity();
        eventReporter.track(descriptor, map);
    }

    /**
     * reports the add to cart event
     */
    @Override
    public void trackAddToCartTap(String itemName, String itemId, String itemRevenue, String itemUrl, int itemQuantity) {
        if (isClosed) return;
        Map map = new HashMap();
        map.put("item_id", itemId);
        // Revenue stays the caller's String with no parsing or formatting. For example, "9.99" is
        // reported exactly as "9.99".
        map.put("item_revenue", itemRevenue);
        map.put("item_url", itemUrl);
        map.put("item_quantity", itemQuantity);
        ECommerceDescriptor descriptor = ECommerceDescriptor.addToCart();
        eventReporter.track(descriptor, map);
    }

    /**
     * reports the checkout event
     */
    @Override
    public void trackCheckoutTap(String itemName, String itemId, String itemRevenue, String itemUrl, int itemQuantity) {
        if (isClosed) return;
        Map map = new HashMap();
        map.put("item_id", itemId);
        map.put("item_revenue", itemRevenue);
        map.put("item_url", itemUrl);
        map.put("item_quantity", itemQuantity);
        ECommerceDescriptor descriptor = ECommerceDescriptor.checkout();
        eventReporter.track(descriptor, map);
    }


    /**
     * reports the order success event
     */
    @Override
    public void trackOrderSuccessfullyCompleted(
            String itemName,
            String itemRevenue,
            String transactionCurrency,
            String transactionId,
            String transactionRevenue,
            String transactionShipping,
            String transactionTax,
            int itemQuantity
    ) {
        if (isClosed) return;
        Map map = new HashMap();
        // The order-success payload carries revenue, transaction and quantity fields but no
        // item_id or item_url, unlike the other e-commerce events.
        map.put("item_revenue", itemRevenue);
        map.put("transaction_currency", transactionCurrency);
        map.put("transaction_id", transactionId);
        map.put("transaction_revenue", transactionRevenue);
        map.put("transaction_shipping", transactionShipping);
        map.put("transaction_tax", transactionTax);
        map.put("item_quantity", itemQuantity);
        ECommerceDescriptor descriptor = ECommerceDescriptor.orderSuccess();
        eventReporter.track(descriptor, map);
    }


    /**
     * One-way switch: it only stops future reporting and does not release eventReporter.
     */
    public void close() {
        isClosed = true;
    }

    public boolean isClosed() {
        return isClosed;
    }

}
