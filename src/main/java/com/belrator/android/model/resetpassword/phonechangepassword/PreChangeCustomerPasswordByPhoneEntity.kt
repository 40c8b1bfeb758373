/*
 * Response to the step before a phone password change; its PreResetPasswordResult may be null.
 */
package com.belrator.android.model.resetpassword.phonechangepassword

import com.belrator.android.model.resetpassword.PreResetPasswordResult
import com.belrator.android.network.entity.BaseEntity

data class PreChangeCustomerPasswordByPhoneEntity(
        val preResetPasswordResult: PreResetPasswordResult?
) : BaseEntity()
