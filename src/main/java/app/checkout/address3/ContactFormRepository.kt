package app.checkout.address3

import app.amount.mapping.UiModelMapper
import app.contact.ContactFormService
import app.error.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dispatcher and service for contact-form calls and inherits ErrorMapper.
 */
internal class ContactFormRepository(
    private val dispatcher: CoroutineDispatcher,
    private val contactFormService: ContactFormService,
    uiModelMapper: UiModelMapper
) : ErrorMapper()
