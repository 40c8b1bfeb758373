/*
 * Holds drawer settings: a set of allowed state values, a default state and an optional peek
 * ratio. The fields are set only in the constructors and read through package-private getters.
 */
package it.dralefen.sdk.internal;

import java.util.Set;

class DralefenDrawerConfiguration {

    private final Set<Integer> allowedStates;
    private final int defaultState;
    /**
     * Boxed Float that the two-argument constructor leaves null, so callers of getPeekRatio must
     * handle a missing ratio.
     */
    private Float peekRatio;

    DralefenDrawerConfiguration(final Set<Integer> allowedStates,
                             final int defaultState) {
        // The set is kept by reference, so later changes to the caller's set show through
        // getAllowedStates.
        this.allowedStates = allowedStates;
        this.defaultState = defaultState;
    }

    DralefenDrawerConfiguration(Set<Integer> allowedStates,
                             int defaultState,
                             Float peekRatio) {
        this.allowedStates = allowedStates;
        this.defaultState = defaultState;
        this.peekRatio = peekRatio;
    }

    Set<Integer> getAllowedStates() {
        return allowedStates;
    }

    int getDefaultState() {
        return defaultState;
    }

    Float getPeekRatio() {
        return peekRatio;
    }

}
