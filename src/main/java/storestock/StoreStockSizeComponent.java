package storestock;

import app.storestock.StoreStockSizeFragment;

/**
 * The fragment component's entry point that injects {@link StoreStockSizeFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface StoreStockSizeComponent {
    void injectStoreStockSizeFragment(StoreStockSizeFragment fragment);
}
