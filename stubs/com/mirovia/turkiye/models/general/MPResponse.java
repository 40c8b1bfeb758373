// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.general;

/** The answer of a MasterPass call: the call's own response model. */
public class MPResponse {
    private final Object result;

    public MPResponse(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
