/*
 * ChannelFactory subtype that wraps a single contact form file model.
 */
package contactform

import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel

data class OnUploadFile(
    val file: ContactFormFileUiModel
) : ChannelFactory()
