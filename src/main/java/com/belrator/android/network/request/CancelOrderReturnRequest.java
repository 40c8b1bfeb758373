package com.belrator.android.network.request;

/**
 * Names the return to cancel by its numeric returnId alone.
 */
public class CancelOrderReturnRequest {

    /*
     * İade numarası.
     */
    private int returnId;

    /**
     * @param returnId : İade numarası.
     */
    public CancelOrderReturnRequest(int returnId) {
        this.returnId = returnId;
    }

}
