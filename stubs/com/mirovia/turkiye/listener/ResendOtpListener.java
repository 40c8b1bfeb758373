// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.response.ServiceError;

/** Learns whether a new one-time code was sent. */
public interface ResendOtpListener {
    void onSuccess();

    void onFailed(ServiceError serviceError);
}
