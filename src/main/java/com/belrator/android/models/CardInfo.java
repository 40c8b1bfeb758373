/*
 * Holds card details entered for a payment (holder name, number, expiry month and year, and cvv),
 * plus a direct purchase token that the public constructor does not set. The token stays null
 * until setDirectPurchaseToken is called or a parcel supplies it. All six fields, token included,
 * travel through the Parcel in one fixed order.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {
    private String cardName;
    private String cardNumber;
    private int expireMonth;
    private int expireYear;
    private String cvv;
    private String directPurchaseToken;

    public CardInfo(String cardName, String cardNumber, int expireMonth, int expireYear, String cvv) {
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
        this.cvv = cvv;
    }

    /**
     * Reads the six values in the order writeToParcel writes them: two strings, two ints, then cvv
     * and the token as strings.
     */
    protected CardInfo(Parcel in) {
        cardName = in.readString();
        cardNumber = in.readString();
        expireMonth = in.readInt();
        expireYear = in.readInt();
        cvv = in.readString();
        directPurchaseToken = in.readString();
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpireMonth() {
        return expireMonth;
    }

    public int getExpireYear() {
        return expireYear;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDirectPurchaseToken() {
        return directPurchaseToken;
    }

    public void setDirectPurchaseToken(String directPurchaseToken) {
        this.directPurchaseToken = directPurchaseToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cardName);
        parcel.writeString(cardNumber);
        parcel.writeInt(expireMonth);
        parcel.writeInt(expireYear);
        parcel.writeString(cvv);
        // Written last, so a token that was never set still round-trips as null.
        parcel.writeString(directPurchaseToken);
    }
}
