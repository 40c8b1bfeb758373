/*
 * ChannelFactory subtype that holds the topic type chosen in the form.
 */
package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel

data class OnTopicTypeSelect(
    val topicType: ContactFormSubjectUiModel
) : ChannelFactory()
