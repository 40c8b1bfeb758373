/*
 * Defines customer-update error kinds; only email, with id 1, exists.
 */
package com.belrator.android.model.personalinfo

enum class UpdateCustomerFields(val id:Int){
   EMAIL(1)
}
