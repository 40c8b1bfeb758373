/*
 * Enumerates login outcomes and field errors, each with a fixed numeric id.
 */
package com.belrator.android.model.login

enum class LoginFields(val id:Int){
    EMAIL(1),PASSWORD(2),ERROR(3),EMPTY_PASSWORD(4),EMPTY_EMAIL(5),PASSIVE_ACCOUNT(6),PHONE(7),EMPTY_PHONE(8)
}
