/*
 * Lets the form validate, unfocus and read any address row through one contract.
 */
package app.checkout.address4;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;

public interface ValidatableField {
    void clearFocus2();

    String getError();

    LocationEntityUiModel getLocation();

    boolean isValid();
}
