/*
 * ChannelFactory subtype that holds the sub-topic chosen in the form.
 */
package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel

data class OnSubTopicSelect(
    val subTopic: ContactFormSubjectUiModel
) : ChannelFactory()
