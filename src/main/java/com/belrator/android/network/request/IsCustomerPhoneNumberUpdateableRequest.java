package com.belrator.android.network.request;

/**
 * Pairs the activation code with the phone number it would update. Both are stored as given.
 */
public class IsCustomerPhoneNumberUpdateableRequest {

    /*
     * Aktivasyon kodu
     */
    private String activationCode;

    /*
     * Telefon numarası
     */
    private String phoneNumber;

    /**
     * Kayıtlı telefon numarası güncellenebilir
     * <p>
     * Belirtilen kodun kayıtlı telefon numarasını güncellemek için kullanılabileceğini gösterir.
     */
    public IsCustomerPhoneNumberUpdateableRequest(String activationCode, String phoneNumber) {
        this.activationCode = activationCode;
        this.phoneNumber = phoneNumber;
    }
}
