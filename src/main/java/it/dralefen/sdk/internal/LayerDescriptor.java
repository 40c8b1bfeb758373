/*
 * Event descriptors for layer activity under the "Layer" category. Each factory pairs an action
 * with the parameter names its event expects, and getDrawerStateName turns an integer drawer state
 * into a label.
 */
package it.dralefen.sdk.internal;

class LayerDescriptor extends BaseEventDescriptor {
    private LayerDescriptor(String action, String... params) {
        super(action, params);
    }

    static LayerDescriptor createPresented() {
        return new LayerDescriptor("Layer Presented", "layer_id");
    }

    static LayerDescriptor createControlTapped() {
        return new LayerDescriptor("Layer Control Tapped", "layer_id", "control_id");
    }

    static LayerDescriptor createNavigatedBack() {
        return new LayerDescriptor("Layer Navigated Back", "layer_id");
    }

    static LayerDescriptor createDrawerStateChanged() {
        return new LayerDescriptor("Layer Drawer State Changed", "drawer_state");
    }

    static LayerDescriptor createEjected() {
        return new LayerDescriptor("Layer Ejected", "layer_id");
    }

    /**
     * Only 3, 4 and 5 map to "opened", "peek" and "closed". Any other value returns null.
     */
    static String getDrawerStateName(int drawerState) {
        String description = null;
        switch (drawerState) {
            case 3:
                description = "opened";
                break;
            case 4:
                description = "peek";
                break;
            case 5:
                description = "closed";
                break;
        }
        return description;
    }

    @Override
    String getCategory() {
        return "Layer";
    }
}
