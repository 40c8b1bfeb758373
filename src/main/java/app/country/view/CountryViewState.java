/*
 * Immutable state with a single flag, isChangeCountries, which the state collector reads to switch
 * the header to the BACK type.
 */
package app.country.view;

import app.util7.ViewHelpers;

public final class CountryViewState {
    public final boolean isChangeCountries;

    public CountryViewState(boolean isChangeCountries) {
        this.isChangeCountries = isChangeCountries;
    }

    /**
     * Equality and hash depend on the flag alone, so any two instances with the same flag are
     * interchangeable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryViewState)) {
            return false;
        }
        return this.isChangeCountries == ((CountryViewState) obj).isChangeCountries;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChangeCountries);
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("CountryViewState(isChangeCountries=", ")", this.isChangeCountries);
    }
}
