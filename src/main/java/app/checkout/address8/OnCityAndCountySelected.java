/*
 * Immutable event holding a city id and a county id; two events are equal only when both ids
 * match. hashCode depends on the order of the ids. Long.hashCode of small values equals the value,
 * so cityId 2 and countyId 5 give 2 * 31 + 5 = 67, while the swapped pair gives 5 * 31 + 2 = 157.
 */
package app.checkout.address8;

import app.file.LongStringAppender;

import textunit.LayoutInflaterUtils;

public final class OnCityAndCountySelected implements ViewEvent {

    public final long cityId;
    public final long countyId;

    public OnCityAndCountySelected(final long j, final long j2) {
        this.cityId = j;
        this.countyId = j2;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCityAndCountySelected)) {
            return false;
        }
        final OnCityAndCountySelected onCityAndCountySelected = (OnCityAndCountySelected) obj;
        return this.cityId == onCityAndCountySelected.cityId && this.countyId == onCityAndCountySelected.countyId;
    }

    public final int hashCode() {
        return Long.hashCode(this.countyId) + (Long.hashCode(this.cityId) * 31);
    }

    public final String toString() {
        final StringBuilder sb = LayoutInflaterUtils.startWithLong(this.cityId, "OnCityAndCountySelected(cityId=", ", countyId=");
        return LongStringAppender.append(this.countyId, ")", sb);
    }
}
