/*
 * Fills a text view with fixed, formatted info text. The `fastDeliveryInfo_android` string is
 * built with the `deliveryProblem` string as its argument, then parsed as HTML so its markup shows
 * as styling.
 */
package com.belrator.android.ui.component

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewRegular
import strings.ResourceStringResolver

class FastDeliveryInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.fast_delivery_info_view, this, true)

        findViewById<BaseTextViewRegular>(R.id.textView)?.apply {
            val viewContext: Context? = this@FastDeliveryInfoView.context
            // With no context, the text is left empty.
            text = if (viewContext == null) {
                ""
            } else {
                val message = ResourceStringResolver.getString(
                    viewContext,
                    R.string.fastDeliveryInfo_android,
                    ResourceStringResolver.getString(viewContext, R.string.deliveryProblem)
                )
                // `Html.fromHtml` with a flags argument exists from API 24. Older devices use the
                // single-argument form, and `FROM_HTML_MODE_LEGACY` keeps the same parsing on
                // both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(message)
                }
            }
        }
    }

}
