/*
 * Adds nothing to BaseResponse; it only gives this call its own response type.
 */
package com.belrator.android.network.response;

public class LikeDislikeProductResponse extends BaseResponse {
}
