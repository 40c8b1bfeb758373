/*
 * Form rows that yield a location value and check their own input.
 */
package app.checkout.adapter3;

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;

public interface LocationInput {
    LocationEntityUiModel getLocation();

    boolean isValid();
}
