/*
 * Builds a bottom sheet with a rounded grey panel holding an image slot and a localized
 * description, plus one button below whose label is the caller's string. Every size is a fraction
 * of the screen width from getScreenRectPx, so the layout scales with the device. Tapping the
 * button dismisses the sheet. Dismissing runs the callback and then empties both layouts.
 */
package app.story.views

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.events.createBackground
import app.resources.ConfiguredStringProvider
import app.peltedor.ui2.FeedLambda
import com.fentavio.peltedor.config.STRConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrator.android.R
import screen.scaling.getScreenRectPx

internal class EmptySheetDialog(
    context: Context,
    config: STRConfig,
    string:String,
    val dismissCallback: FeedLambda,
    localizationManager: ConfiguredStringProvider ) :
    BottomSheetDialog(
        context,
        R.style.PeltedorSuccessSheetTheme
    ) {


    /**
     * Vertical outer layout that stacks the panel above the button. It becomes the dialog's
     * content at the end of init.
     */
    private val root by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
    /**
     * LinearLayout is horizontal by default, so the image sits left of the text, and the text
     * takes the rest of the width through its weight of 1.
     */
    private val container by lazy { LinearLayout(context) }

    init {

        val contentImage by lazy { AppCompatImageView(context) }
        val descriptionTextView by lazy { AppCompatTextView(context) }
        // The click goes to this class's dismiss override, so the button also fires
        // dismissCallback and clears the views.
        val actionButton by lazy { AppCompatButton(context).apply { setOnClickListener { dismiss() } } }

        // Looks up the (width, height) constructor through reflection. The -1 and -2 passed later
        // are MATCH_PARENT and WRAP_CONTENT.
        val layout_p = LinearLayout.LayoutParams::class.java.getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        val textView_p = LinearLayout.LayoutParams::class.java.getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        val image_p =  LinearLayout.LayoutParams::class.java.getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        // On a 1080 px wide screen: width 419, padding 48, sheet_padding 75, radius 41.9,
        // lineheight 56.565, image_size 117 and top_padding 35.
        val width = (getScreenRectPx().width() * 0.388).toInt()
        val padding = (getScreenRectPx().width() * 0.0445).toInt()
        val sheet_padding = (getScreenRectPx().width() * 0.07).toInt()
        val radius = (width * 0.1).toFloat()
        val  lineheight = width * 0.135
        val image_size = (width * 0.28).toInt()
        val top_padding = (image_size * 0.30).toInt()
        val actionBottomMargin = (getScreenRectPx().width() * 0.07).toInt()
        val actionSideMargins =   (getScreenRectPx().width() * 0.0445).toInt()
        // On a 1080 px wide screen this gives a 122 px button height and a top margin of 29 px.
        val actionDeviceWidth = (getScreenRectPx().width() * 0.11388888888).toInt()
        val actionTopMargin =   (getScreenRectPx().width() * 0.027265).toInt()

        // The panel spans the full width, and its height is fixed to width (419 px on a 1080 px
        // screen). Longer text therefore does not make the panel taller.
        root.addView(container,
            layout_p.newInstance(-1, width).apply {
                topMargin = sheet_padding
                bottomMargin = sheet_padding
                leftMargin = padding
                rightMargin = padding
            })

        root.addView(actionButton, layout_p.newInstance(-1, actionDeviceWidth).apply {
                bottomMargin = actionBottomMargin
                topMargin = actionTopMargin
                leftMargin = actionSideMargins
                rightMargin = actionSideMargins
            })

        container.addView(contentImage,  image_p.newInstance( image_size,image_size).apply {
            topMargin = top_padding
        })

        // A width of -1 with weight 1 lets the text fill the space the 117 px image leaves. The
        // side margins are twice the sheet padding.
        container.addView(descriptionTextView,   textView_p.newInstance( -1,  -2).apply { weight = 1f
                leftMargin = padding * 2
                rightMargin = padding * 2
            })




        container.setBackground(container.createBackground((Color.parseColor("#F5F5F5")), radius, radius, radius, radius, (Color.parseColor("#F5F5F5")), 0))


        val descrptionTextView: AppCompatTextView = descriptionTextView
        descrptionTextView.text =
            localizationManager.getString2(R.string.st_empty_sheet_desc)
        descrptionTextView.typeface = config.story.interactiveTypeface
        descrptionTextView.setLineHeight(lineheight.toInt())
        // The text size is 85% of the line height: 56.565 * 0.85 gives about 48 px of text on 56
        // px lines.
        descrptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (lineheight * 0.85).toFloat())


        val actionTextView: AppCompatButton = actionButton
        val buttonColor = Color.BLACK
        actionTextView.text = string
        actionTextView.typeface = config.story.interactiveTypeface
        // The text size is tied to the button height: 0.414 * 122 * 0.85 gives about 42.9 px on a
        // 1080 px screen.
        actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.414 * actionDeviceWidth * 0.85).toFloat())
        actionTextView.setBackground(actionTextView.createBackground((buttonColor), (actionDeviceWidth / 2).toFloat(), (actionDeviceWidth / 2).toFloat(), (actionDeviceWidth / 2).toFloat(), (actionDeviceWidth / 2).toFloat(), (Color.parseColor("#E0E0E0")), (actionDeviceWidth * 0.024).toInt()))


        // Full width, content height and bottom gravity, so the sheet is only as tall as the panel
        // plus the button.
        val  rootMargin =  layout_p.newInstance(-1, -2).apply { gravity = Gravity.BOTTOM }
        setContentView(root, rootMargin)
    }

    /**
     * Runs the callback only after the dialog has closed. The views are added only in init, so
     * once they are removed here a later show() would display an empty sheet.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback.invoke()
        container.removeAllViews()
        root.removeAllViews()
    }
}
