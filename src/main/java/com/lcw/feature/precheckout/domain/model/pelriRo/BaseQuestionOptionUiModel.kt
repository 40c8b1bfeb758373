package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseQuestionOptionUiModel(val id: Long,
                                     val hash: String,
                                     val fullIcon: String,
                                     val pref: String,
                                     val title: String,
                                     val isSelected: Boolean,
                                     val isYearSelected: Boolean,
                                     // The option's text as the stylist view model reads and sets it (the title unless set).
                                     val text: String = title,
                                     // Whether the option can be picked (the stylist list's diff reads it); no state sets it.
                                     val isEnabled: Boolean = false) :
    Parcelable {
    /**
     * The form app.core2.CommonHelper.toQuestionUiModel builds it in (the other version's option):
     * the option's text is its title and pref, its image the icon and its preselection the
     * selection; the alternative and end images and the associated flag have no state here.
     */
    constructor(
        optionId: Long, option: String, optionImg: String, optionImgAlt: String, optionImgEnd: String,
        isPreSelected: Boolean, optionAssociated: Boolean,
    ) : this(optionId, "", optionImg, option, option, isPreSelected, false, option)

    /** The option's id and title under the names the stylist list's diff reads them by. */
    val optionId: Long get() = id
    val label: String get() = title

    /**
     * The option's preference, selection and image under the names the question adapter reads
     * them by: likeStatus is the pref text the questionnaire keeps ("1" liked, "-1" disliked),
     * isChecked the selection the view model sets, imageUrl the icon.
     */
    val likeStatus: String get() = pref
    val isChecked: Boolean get() = isSelected
    val imageUrl: String get() = fullIcon
}
