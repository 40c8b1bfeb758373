/*
 * Adds nothing to DeeplinkResponse; fields, getters and parceling are inherited.
 */
package com.belrator.android.network.response;

public class DeeplinkPagingResponse extends DeeplinkResponse {
}
