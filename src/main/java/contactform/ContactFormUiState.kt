/*
 * Holds the form data the view model keeps: the topic, topic type and subtopic option lists, the
 * current pick from each, the attached files and the geo phone list. Being a data class, each
 * update makes a new instance through copy, which shares the same list references.
 */
package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel

data class ContactFormUiState(
    val contactTopics: ArrayList<ContactFormSubjectUiModel>,
    val contactTopicTypes: ArrayList<ContactFormSubjectUiModel>,
    val contactSubTopics: ArrayList<ContactFormSubjectUiModel>,
    val files: ArrayList<ContactFormFileUiModel>,
    val topic: ContactFormSubjectUiModel,
    val topicType: ContactFormSubjectUiModel,
    val subTopic: ContactFormSubjectUiModel,
    val geoPhoneList: List<FenriLixUiModel>
    )
