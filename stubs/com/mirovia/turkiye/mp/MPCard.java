// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.mp;

import android.widget.CheckBox;
import com.mirovia.turkiye.view.MPText;

/** A card as the form holds it: the date is the expiry as YYMM. */
public class MPCard {
    private final MPText cardNo;
    private final MPText cvv;
    private final String cardHolder;
    private final String date;
    private final CheckBox checkBox;

    public MPCard(MPText cardNo, MPText cvv, String cardHolder, String date, CheckBox checkBox) {
        this.cardNo = cardNo;
        this.cvv = cvv;
        this.cardHolder = cardHolder;
        this.date = date;
        this.checkBox = checkBox;
    }

    public MPText getCardNo() {
        return cardNo;
    }

    public MPText getCvv() {
        return cvv;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getDate() {
        return date;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /** The plain values of the card. */
    public OpenCard getOpenCard() {
        return new OpenCard(cardNo.rawText(), cvv == null ? null : cvv.rawText(), cardHolder, date);
    }
}
