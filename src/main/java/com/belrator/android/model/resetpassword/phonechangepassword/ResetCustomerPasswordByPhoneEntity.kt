/*
 * Response to a phone password reset; it has the same shape as
 * ChangeCustomerPasswordByPhoneEntity, and its result may be null.
 */
package com.belrator.android.model.resetpassword.phonechangepassword

import com.belrator.android.model.resetpassword.changecustomer.ResetPasswordResult
import com.belrator.android.network.entity.BaseEntity

data class ResetCustomerPasswordByPhoneEntity(
        val resetPasswordResult: ResetPasswordResult?
) : BaseEntity()
