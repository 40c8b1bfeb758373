package app.binding2

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.github.zagum.speechrecognitionview.RecognitionProgressView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/fragment_speech_search.xml: the close image and the recognizer's bars. */
class SpeechSearchBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val imageView: LcwImageView,
    @JvmField val recognitionProgressView: RecognitionProgressView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SpeechSearchBinding = SpeechSearchBinding(
            view as LcwConstraintLayout,
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.recognitionProgressView),
        )
    }
}
