/*
 * Scanner-category event descriptors for the two outcomes of scanner initialization, success and
 * failure, each declaring a single lens_id data key.
 */
package it.dralefen.sdk.internal;

class ScannerDescriptor extends BaseEventDescriptor {
    private ScannerDescriptor(String action, String... keys) {
        super(action, keys);
    }

    static ScannerDescriptor createInitSuccess() {
        return new ScannerDescriptor("Scanner Initialize - success", "lens_id");
    }

    public static ScannerDescriptor createInitFailure() {
        return new ScannerDescriptor("Scanner Initialize - fail", "lens_id");
    }

    @Override
    String getCategory() {
        return "Scanner";
    }
}
