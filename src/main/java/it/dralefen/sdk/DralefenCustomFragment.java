/*
 * Writes the mode and options into a fragment's argument bundle, and lets a subclass act as its
 * own DralefenUIDelegate. Any arguments the fragment already has are kept, and KEY_MODE is
 * overwritten.
 */
package it.dralefen.sdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import it.dralefen.sdk.helpers.DralefenUIDelegateProviderInterface;
import it.dralefen.sdk.ui.DralefenFragment;

import java.util.HashMap;

/**
 * Extend this class to provide the delegate (DralefenUIDelegate) which will be responsible for
 * event callbacks.
 */
public abstract class DralefenCustomFragment extends DralefenFragment implements DralefenUIDelegateProviderInterface {

    static void addModeArguments(Fragment fragment, DralefenActivityMode mode, HashMap<String, Object> options) {
        // Reusing the existing bundle keeps arguments set earlier. A new bundle is created only
        // when the fragment has none.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("KEY_MODE", mode.toString());
        addUniversalLensLocalDetectionMode(args, options);
        fragment.setArguments(args);
    }

    @Override
    public DralefenUIDelegate provideDelegate() {
        return this;
    }
}
