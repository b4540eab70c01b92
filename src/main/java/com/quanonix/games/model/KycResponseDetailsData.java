/*
 * Wrapper holding the list of KYC document records, read-only.
 */
package com.quanonix.games.model;

import java.util.ArrayList;

public class KycResponseDetailsData {
    private ArrayList<JoshKycResponseData> kycList;

    public ArrayList<JoshKycResponseData> getKycList() {
        return kycList;
    }
}
