/*
 * Unchecked exception that carries the message of the first failed checkout validation.
 */
package com.zendemex.sdk.helpers

class CorvusSDKException(message: String) : RuntimeException(message)
