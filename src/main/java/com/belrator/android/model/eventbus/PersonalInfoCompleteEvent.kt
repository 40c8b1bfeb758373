/*
 * Holds one message string, which is required and fixed at construction.
 */
package com.belrator.android.model.eventbus

class PersonalInfoCompleteEvent(
    val updateUserMessage: String
)
