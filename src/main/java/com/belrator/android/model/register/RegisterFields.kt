/*
 * Enumerates registration error kinds, numbered one through eight in declaration order.
 */
package com.belrator.android.model.register

enum class RegisterFields(val id:Int){
    EMAIL(1),PASSWORD(2),PHONE(3),ACTIVATION_CODE(4),CONTRACT(5),PHONE_ALREADY_SAVED(6),PASSWORD_POLICY(7),NOTIFICATION_LANGUAGE(8)
}
