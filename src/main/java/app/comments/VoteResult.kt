package app.comments

import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData

/** A comment vote's outcome as the comment list's callback hands it: the new vote and the counts it leaves. */
typealias VoteResult = VoteStatusData
