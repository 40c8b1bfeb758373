package hilt.contextfix;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * What the singleton component gives Hilt's fragment managers: whether the fix of a fragment's
 * getContext() after it is removed is disabled.
 */
public interface ContextFixEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
