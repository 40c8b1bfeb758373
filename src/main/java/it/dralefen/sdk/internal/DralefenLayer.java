package it.dralefen.sdk.internal;

/**
 * One layer of the drawer's stack: what builds its fragment, the drawer's configuration while it
 * shows, whether it stays on the stack and whether it slides in.
 */
class DralefenLayer {

    private final DralefenLayerFragmentStub fragmentStub;
    private final DralefenDrawerConfiguration drawerConfiguration;
    private final boolean addToStack;
    private final boolean slideAnimatable;

    DralefenLayer(DralefenLayerFragmentStub fragmentStub, DralefenDrawerConfiguration drawerConfiguration, boolean addToStack, boolean slideAnimatable) {
        this.fragmentStub = fragmentStub;
        this.drawerConfiguration = drawerConfiguration;
        this.addToStack = addToStack;
        this.slideAnimatable = slideAnimatable;
    }

    DralefenLayerFragmentStub getFragmentStub() {
        return fragmentStub;
    }

    DralefenDrawerConfiguration getDrawerConfiguration() {
        return drawerConfiguration;
    }

    boolean shouldAddToStack() {
        return addToStack;
    }

    boolean isSlideAnimatable() {
        return slideAnimatable;
    }
}
