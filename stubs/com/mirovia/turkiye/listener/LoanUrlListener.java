// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.models.threeD.Status3D;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.response.ServiceResponse;

/** Follows a digital-loan page: its start, its outcome or its errors. */
public interface LoanUrlListener {
    void onSuccess(MPResponse mpResponse);

    void onFailed(ServiceError serviceError);

    void onPost();

    void onSuccess(Status3D result);

    void onServiceResponse(ServiceResponse response);

    void onServiceError(ServiceError error);

    void onInternalError(String message);
}
