package com.belrator.android.network.request;

/**
 * Two factories share this shape. The add form leaves bankAccountId at its default 0, while the
 * edit form sets it to the account being changed.
 */
public class BankAccountRequest {

    private int bankId;

    private int bankAccountId;

    // Hesap sahibinin ad soyadı
    private String accountOwner;

    // IBAN numarası
    private String iban;

    /**
     * Yeni banka hesabı ekleme işlemi
     *
     * @param bankId       : Seçilen banka ID'si
     * @param accountOwner : Hesap sahibi
     * @param iban         : Iban numarası
     */
    public static BankAccountRequest newAddBankAccountInstance(int bankId, String accountOwner, String iban) {
        BankAccountRequest bankAccountRequest = new BankAccountRequest();
        bankAccountRequest.bankId = bankId;
        bankAccountRequest.accountOwner = accountOwner;
        bankAccountRequest.iban = iban;

        return bankAccountRequest;
    }

    /**
     * Banka hesabı düzenleme işlemi
     *
     * @param bankId        : Seçilen banka ID'si
     * @param bankAccountId : Düzenlenen hesap ID'si
     * @param accountOwner  : Hesap sahibi
     * @param iban          : Iban numarası
     */
    public static BankAccountRequest newEditBankAccountInstance(int bankId, int bankAccountId, String accountOwner, String iban) {
        // Same fields as the add form plus bankAccountId. Bank, owner and iban are all set again,
        // not only the changed ones.
        BankAccountRequest bankAccountRequest = new BankAccountRequest();
        bankAccountRequest.bankId = bankId;
        bankAccountRequest.bankAccountId = bankAccountId;
        bankAccountRequest.accountOwner = accountOwner;
        bankAccountRequest.iban = iban;

        return bankAccountRequest;
    }
}
