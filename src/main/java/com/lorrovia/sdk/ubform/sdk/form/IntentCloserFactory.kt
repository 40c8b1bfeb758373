/*
 * Builds the Intent that signals a form has closed, choosing its action and extra key by form
 * type.
 */
package com.lorrovia.sdk.ubform.sdk.form

import android.content.Intent
import android.os.Parcelable
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult

class IntentCloserFactory {

    companion object {

        @JvmStatic
        @Throws(Exception::class)
        fun createIntent(formType: FormType, result: FeedbackResult?): Intent {
            return when (formType) {
                FormType.PASSIVE_FEEDBACK -> Intent("com.lorrovia.closeForm").also {
                    // The cast requires the result to be Parcelable, otherwise it throws
                    // ClassCastException; a null result is stored as a null extra.
                    it.putExtra("feedbackResult", result as Parcelable?)
                }
                FormType.CAMPAIGN -> Intent("com.lorrovia.closeCampaign").also {
                    it.putExtra("feedbackResultCampaign", result as Parcelable?)
                }
            }
        }
    }
}
