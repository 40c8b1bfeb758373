/*
 * Store-map event that asks for the stores of one city and county; equality, hashing and text all
 * use both ids.
 */
package app.store.map;

import textunit.LayoutInflaterUtils;

import app.file.LongStringAppender;

public final class FetchStores implements StoreEvent {
    public final long cityId;
    public final long countyId;

    public FetchStores(long cityId, long countyId) {
        this.cityId = cityId;
        this.countyId = countyId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchStores)) {
            return false;
        }

        FetchStores fetchStores = (FetchStores) o;

        if (cityId != fetchStores.cityId) {
            return false;
        }

        return countyId == fetchStores.countyId;
    }

    @Override
    public final String toString() {
        // The builder starts from the city id and the two label strings, then the county id and
        // ")" are appended to finish the text.
        StringBuilder result = LayoutInflaterUtils.startBuilder(cityId, "FetchStores(cityId=", ", countyId=");
        return LongStringAppender.appendAndFinish(countyId, ")", result);
    }

    @Override
    public final int hashCode() {
        int cityIdHash = Long.hashCode(cityId);
        int countyIdHash = Long.hashCode(countyId);
        // Example: cityId 1 and countyId 2 give 2 + 31 * 1 = 33, because Long.hashCode of a small
        // non-negative value is that value.
        return countyIdHash + (31 * cityIdHash);
    }
}
