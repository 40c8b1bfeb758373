package it.dralefen.sdk.internal;

/**
 * Descriptor for the "Settings Panel" category with no action and no factory methods.
 */
class SettingsPanelDescriptor extends BaseEventDescriptor {
    @Override
    String getCategory() {
        return "Settings Panel";
    }

    protected SettingsPanelDescriptor() {
        // Passes a null action to the base descriptor.
        super(null);
    }
}
