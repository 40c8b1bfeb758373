/*
 * Response listing the available banks as an ArrayList, exposed through a read-only getter.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Bank;

import java.util.ArrayList;

public class BanksListResponse extends BaseResponse {

    private ArrayList<Bank> bankList;

    public BanksListResponse() {
    }

    public ArrayList<Bank> getBankList() {
        return bankList;
    }
}
