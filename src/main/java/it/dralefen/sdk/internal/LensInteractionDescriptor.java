/*
 * Event descriptors for lens interactions under the "Lens Interaction" category. Each factory
 * fixes an action string, and some also add parameter names such as "lens_id" or "request_id".
 */
package it.dralefen.sdk.internal;

class LensInteractionDescriptor extends BaseEventDescriptor {

    /**
     * This single-argument constructor serves the actions that have no parameter names. Calls that
     * pass names resolve to the varargs constructor below.
     */
    private LensInteractionDescriptor(String action) {
        super(action);
    }

    private LensInteractionDescriptor(String action, String... params) {
        super(action, params);
    }

    static LensInteractionDescriptor createActivate() {
        return new LensInteractionDescriptor("Lens - activate", "lens_id");
    }

    static LensInteractionDescriptor createPickerTap() {
        return new LensInteractionDescriptor("Lens Picker - tap");
    }

    static LensInteractionDescriptor createMenuItemTap() {
        return new LensInteractionDescriptor("Lens Menu Item - tap", "lens_id");
    }

    static LensInteractionDescriptor createExitTap() {
        return new LensInteractionDescriptor("Lens Exit - tap");
    }

    static LensInteractionDescriptor createSearchHistoryTap() {
        return new LensInteractionDescriptor("Search History - tap");
    }

    static LensInteractionDescriptor createImageUploadTap() {
        return new LensInteractionDescriptor("Image Upload - tap", "request_id");
    }

    static LensInteractionDescriptor createItemResultTap() {
        return new LensInteractionDescriptor("Item Result - tap");
    }

    @Override
    String getCategory() {
        return "Lens Interaction";
    }
}
