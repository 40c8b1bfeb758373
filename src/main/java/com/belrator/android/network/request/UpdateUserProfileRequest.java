/*
 * Carries the editable profile fields: names, email, birth date and gender as strings, and the
 * city as an int id.
 */
package com.belrator.android.network.request;

public class UpdateUserProfileRequest extends BaseRequest {
    private String name;
    private String lastName;
    private String email;
    private String birthDate;
    private String genderId;
    private int cityId;

    /**
     * Assignment order here has no effect; no value is checked or reformatted.
     */
    public UpdateUserProfileRequest(String name, String lastName, String email, String birthDate, String genderId, int cityId) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.birthDate = birthDate;
        this.cityId = cityId;
        this.genderId = genderId;
    }
}
