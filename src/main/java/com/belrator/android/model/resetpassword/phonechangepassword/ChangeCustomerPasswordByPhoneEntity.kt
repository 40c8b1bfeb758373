/*
 * Response to a phone password change; reuses the email flow's ResetPasswordResult, which may be
 * null.
 */
package com.belrator.android.model.resetpassword.phonechangepassword

import com.belrator.android.model.resetpassword.changecustomer.ResetPasswordResult
import com.belrator.android.network.entity.BaseEntity

data class ChangeCustomerPasswordByPhoneEntity(
        val resetPasswordResult: ResetPasswordResult?
) : BaseEntity()
