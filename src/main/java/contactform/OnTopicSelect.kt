/*
 * ChannelFactory subtype that holds the topic chosen in the form.
 */
package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel

data class OnTopicSelect(
    val topic: ContactFormSubjectUiModel
) : ChannelFactory()
