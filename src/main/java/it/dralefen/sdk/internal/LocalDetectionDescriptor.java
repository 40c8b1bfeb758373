/*
 * Event descriptors for on-device detections under the "Local Detection" category. Both factories
 * declare the parameters "request_id" and "used_automation".
 */
package it.dralefen.sdk.internal;

class LocalDetectionDescriptor extends BaseEventDescriptor {

    private LocalDetectionDescriptor(String action, String... params) {
        super(action, params);
    }

    static LocalDetectionDescriptor createBarcodeScanSuccess() {
        return new LocalDetectionDescriptor("Barcode Scan - success", "request_id", "used_automation");
    }

    public static LocalDetectionDescriptor createImageMatchSuccess() {
        return new LocalDetectionDescriptor("Image Match - success", "request_id", "used_automation");
    }

    @Override
    String getCategory() {
        return "Local Detection";
    }
}
