package contactform

import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import contactform2.ContactCaseTypeDto
import contactform2.ContactSubTopicDto
import contactform2.ContactTopicDto

/** The contact form's topics, topic types and sub topics as the spinners' subjects (name and id). */
object ContactFormSubjectMapper {
    @JvmName("topicsToUiList")
    fun toUiList(topics: List<ContactTopicDto?>?): ArrayList<ContactFormSubjectUiModel> =
        ArrayList(topics.orEmpty().map { ContactFormSubjectUiModel(it?.contactTopicSubject.orEmpty(), it?.contactTopicSubjectId.orEmpty()) })

    @JvmName("caseTypesToUiList")
    fun toUiList(caseTypes: List<ContactCaseTypeDto?>?): ArrayList<ContactFormSubjectUiModel> =
        ArrayList(caseTypes.orEmpty().map { ContactFormSubjectUiModel(it?.caseTypeName.orEmpty(), it?.caseTypeId.orEmpty()) })

    @JvmName("subTopicsToUiList")
    fun toUiList(subTopics: List<ContactSubTopicDto>?): ArrayList<ContactFormSubjectUiModel> =
        ArrayList(subTopics.orEmpty().map { ContactFormSubjectUiModel(it.subTopicSubject.orEmpty(), it.subTopicSubjectId.orEmpty()) })
}
