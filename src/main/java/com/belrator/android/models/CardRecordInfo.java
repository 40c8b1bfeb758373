/*
 * Holds three card-saving settings as protected fields; only saveTo has a setter, and it stores
 * the given list reference.
 */
package com.belrator.android.models;

import java.util.List;

public class CardRecordInfo {
    protected Boolean saveMyCard;
    protected Boolean isNewCard;
    protected List<String> saveTo;

    public void setSaveTo(List<String> saveTo) {
        this.saveTo = saveTo;
    }
}
