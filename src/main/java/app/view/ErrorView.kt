package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.belrator.android.R

/** A screen's load error (the register screen's empty country list): a message and a retry button. */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val retryButton = Button(context).apply { setText(R.string.tryAgain) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.somethingWrong) })
        addView(retryButton)
    }

    /** Shows the error; a tap on retry hides it and runs [onClickListener]. */
    fun showError(onClickListener: () -> Unit) {
        isVisible = true
        retryButton.setOnClickListener {
            isVisible = false
            onClickListener()
        }
    }
}
