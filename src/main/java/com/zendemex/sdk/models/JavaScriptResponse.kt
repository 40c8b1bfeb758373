/*
 * JavaScriptResponse only wraps DataResponse, a holder of eight non-null String fields whose
 * snake_case names are kept as written.
 */
package com.zendemex.sdk.models

class JavaScriptResponse {

    data class DataResponse(
        val store_id: String,
        val signature: String,
        val mobile_response_msg: String,
        val order_number: String,
        val language: String,
        val is_sdk: String,
        val discount_used: String,
        val msg: String
    )
}
