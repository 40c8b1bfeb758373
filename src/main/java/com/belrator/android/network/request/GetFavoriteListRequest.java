/*
 * Request with no fields of its own, used to fetch the favorite products list.
 */
package com.belrator.android.network.request;

/**
 * Favorite products list
 */
public class GetFavoriteListRequest extends BaseRequest {

    public GetFavoriteListRequest() {
    }
}
