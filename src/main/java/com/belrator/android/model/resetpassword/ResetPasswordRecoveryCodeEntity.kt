/*
 * Data class that wraps a possibly null precheck result as a BaseEntity subtype.
 */
package com.belrator.android.model.resetpassword

import com.belrator.android.network.entity.BaseEntity

data class ResetPasswordRecoveryCodeEntity (val preResetPasswordResult: PreResetPasswordResult?): BaseEntity()
