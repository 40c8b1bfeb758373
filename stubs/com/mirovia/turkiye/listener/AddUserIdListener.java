// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.listener;

import com.mirovia.turkiye.models.general.MPResponse;
import com.mirovia.turkiye.response.ServiceError;

/** Gets the answer of a MasterPass call, or its error. */
public interface AddUserIdListener {
    void onSuccess(MPResponse mpResponse);

    void onFailed(ServiceError serviceError);
}
