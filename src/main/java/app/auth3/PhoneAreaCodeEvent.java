package app.auth3;

import java.util.List;

/**
 * An area-code list event, implemented by ShowAreaCodeSelection. The register screen reads it as the
 * country list response it carries (getCountrierListResponseData().getCountries()).
 */
public interface PhoneAreaCodeEvent {

    default PhoneAreaCodeEvent getCountrierListResponseData() {
        return this;
    }

    /** The countries (area codes) the event carries; null when it carries none. */
    default List<?> getCountries() {
        return null;
    }
}
