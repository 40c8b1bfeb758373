/*
 * Maps a configuration JSON body onto fields with Gson: feature switches in applicationHandler,
 * store and share links, version strings, phone-format settings, a certificate pin, cache
 * timestamps and an information-mode message. Most getters return the stored value as is. Boxed
 * Boolean and Long fields stay null when absent, while primitive booleans default to false. Only
 * information mode and the two info texts have setters, so callers can change them after parsing.
 */
package com.belrator.android.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GetConfigResponse extends BaseResponse {
    private HashMap<String, Boolean> applicationHandler;

    private String storeDownloadUrl;

    private String lastForceUpdatedVersion;

    private String activeVersion;

    private String showNewCustomerDiscountPopup;

    private String shareUrl;

    private String retryCount;

    /**
     * The annotation fixes the JSON key, here identical to the field name, so renaming the Java
     * field keeps the key it binds to.
     */
    @SerializedName("areaCode")
    private String areaCode;

    @SerializedName("newPhoneFormatActive")
    private Boolean newPhoneFormatActive;

    private String certificatePinAndroid;

    private Long bannersCreationDate;

    private Long categoriesCreationDate;

    private boolean slowModeEnable;

    private boolean cacheModeActive;

    private boolean informationMode;

    private String infoTitle;

    private String infoDescription;

    public HashMap<String, Boolean> getApplicationHandler() {
        return applicationHandler;
    }

    public String getStoreDownloadUrl() {
        return storeDownloadUrl;
    }

    public String getLastForceUpdatedVersion() {
        return lastForceUpdatedVersion;
    }

    public String getActiveVersion() {
        return activeVersion;
    }

    /**
     * Treats the text flag as true only when it is exactly "1". So "1" gives true, while "0" or
     * "true" give false. A null value is first stored as "0", so it returns false and later calls
     * also see "0".
     */
    public Boolean isShowNewCustomerDiscountPopupAvailable() {
        if (showNewCustomerDiscountPopup == null) {
            showNewCustomerDiscountPopup = "0";
        }
        return showNewCustomerDiscountPopup.equals("1");
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRetryCount() {
        return retryCount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Boolean getNewPhoneFormatActive() {
        return newPhoneFormatActive;
    }

    public String getCertificatePinAndroid() {
        return certificatePinAndroid;
    }

    public Long getBannersCreationDate() {
        return bannersCreationDate;
    }

    public Long getCategoriesCreationDate() {
        return categoriesCreationDate;
    }

    public boolean isSlowModeEnable() {
        return slowModeEnable;
    }

    public boolean isCacheModeActive() {
        return cacheModeActive;
    }

    public boolean isInformationMode() {
        return informationMode;
    }

    public void setInformationMode(boolean informationMode) {
        this.informationMode = informationMode;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoDescription() {
        return infoDescription;
    }

    public void setInfoDescription(String infoDescription) {
        this.infoDescription = infoDescription;
    }

}
