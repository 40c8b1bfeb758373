/*
 * Holds the response to an email password change, wrapping a nullable result.
 */
package com.belrator.android.model.resetpassword.changecustomer

import com.belrator.android.network.entity.BaseEntity

data class ChangeCustomerPasswordByEmailEntity(
        val resetPasswordResult: ResetPasswordResult?
) : BaseEntity()
