/*
 * Change-password field and error kinds, each carrying a fixed id.
 */
package com.belrator.android.model.changepassword

/**
 * The ids run from 1 to 7, so each one is its ordinal plus one.
 */
enum class ChangePasswordFields(val id: Int) {
    OLD_PASSWORD(1),
    NEW_PASSWORD(2),
    WRONG_OLD_PASSWORD(3),
    EMAIL(4),
    PASSWORD_POLICY(5),
    ERROR(6),
    ACTIVATION_CODE(7)
}
