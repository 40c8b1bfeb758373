/*
 * Builds camera-interaction events, one factory per user action. Each factory passes a fixed
 * action label to the base event descriptor and reports the category "Camera Interaction".
 */
package it.dralefen.sdk.internal;

/**
 * Describes a user's interaction on the camera view.
 */
class CameraInteractionDescriptor extends BaseEventDescriptor
{

    /* Factory Method Constructors */

    static CameraInteractionDescriptor zoomIn() {
        // Zoom labels end in "detected" while the other labels end in "tap", and the suffix is
        // part of the reported action text.
        return new CameraInteractionDescriptor("Zoom In - detected");
    }

    static CameraInteractionDescriptor zoomOut() {
        return new CameraInteractionDescriptor("Zoom Out - detected");
    }

    static CameraInteractionDescriptor flashOn() {
        return new CameraInteractionDescriptor("Flash On - tap");
    }

    static CameraInteractionDescriptor flashOff() {
        return new CameraInteractionDescriptor("Flash Off - tap");
    }

    static CameraInteractionDescriptor focus() {
        return new CameraInteractionDescriptor("Focus - tap");
    }

    static CameraInteractionDescriptor captureImage() {
        return new CameraInteractionDescriptor("Capture Image - tap");
    }


    /* Instantiation */

    protected CameraInteractionDescriptor(String action) {
        // Only an action is passed, so these events declare no attribute names.
        super(action);
    }


    /* Category String */

    @Override
    String getCategory() {
        return "Camera Interaction";
    }

}
