/*
 * When an animation ends, switches every option of an image quiz from its choice state to its
 * result state. It fades the emoji out and then visits each option view. Each option gets a spoken
 * description saying whether it is correct, plus a translucent gradient overlay. The selected
 * option also gets a border and result badge in the correct or wrong color. Start, repeat and
 * cancel do nothing, and an Animator that is cancelled still calls onAnimationEnd afterwards.
 */
package app.peltedor.ui

import android.animation.Animator
import app.resources.ConfiguredStringProvider
import app.peltedor.serializers.ColorPalette
import app.util.ColorUtils
import com.bumptech.glide.d_2
import com.belrator.android.R

internal class QuizResultAnimatorListener(private val quizOptionView: ImageQuizOptionView, private val duration: Long, private val quizView: ImageQuizView, private val width: Float, private val selectedIndex: Int?, private val height: Float) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The scale returns to 1 while alpha drops to 0, over the same duration used for the
        // option fades below.
        quizOptionView.emojiView.animate().setDuration(this.duration).alpha(0.0f).scaleY(1.0f).scaleX(1.0f)
        val stringProvider = quizView.stringProvider
        // Reveal the result of every option
        quizView.optionViews.forEachIndexed { index, imageQuizOption ->
            val peltedorLayer = quizView.peltedorLayer
            // Because optionStringIds is indexed by option index, it must hold at least as many
            // entries as optionViews.
            val optionsString = ConfiguredStringProvider.getStringFor(stringProvider, quizView.optionStringIds[index])
            // A null list falls back to an empty string. A non-null list must hold an entry for
            // every option index.
            val analyticsList = peltedorLayer.optionTextList?.get(index) ?: ""
            val str = peltedorLayer.altTextList?.get(index) ?: ""
            // These two strings fill the alt-text format. The result is then nested inside the
            // correct or wrong description below.
            val optionAccessibilityLabel = stringProvider.getString(R.string.st_desc_image_quiz_alt_text, analyticsList, str)
            val accessibilityLabel = imageQuizOption.optionImage
            accessibilityLabel.importantForAccessibility = 1
            if (imageQuizOption.isCorrect) {
                accessibilityLabel.contentDescription = stringProvider.getString(R.string.st_desc_quiz_after_sngl_true, optionsString, optionAccessibilityLabel)
            } else {
                accessibilityLabel.contentDescription = stringProvider.getString(R.string.st_desc_quiz_after_sngl_false, optionsString, optionAccessibilityLabel)
            }
            val longDrawable = imageQuizOption.optionImageWrongBgDrawable
            val colors = intArrayOf(ColorUtils.withAlpha(0.2f, -1))
            longDrawable.setImageDrawable(ImageQuizView.createGradientDrawable(this.width, colors, 1.0f))
            // For example, an imageWidth of 1000 gives 481.269, which truncates to 481 and becomes
            // 481.0. f4 is then 0.206 * 481 = 99.086.
            val width3 = (quizView.imageWidth * 0.481269f).toInt().toFloat()
            val f4 = 0.206f * width3
            // When selectedIndex is null, every option takes this overlay branch and none gets a
            // colored border.
            if (selectedIndex == null || index != selectedIndex) {
                imageQuizOption.optionImageWrongBgDrawable.animate().setDuration(duration).alpha(1.0f)
            } else {
                val selectedOptionColorValue: Int
                val quizAnswer = peltedorLayer.quizAnswer
                // Only a selected index equal to quizAnswer uses the correct color. A null
                // quizAnswer or a mismatch uses the wrong color, with the palette default applying
                // when the layer sets no color.
                if (quizAnswer == null || index != quizAnswer) {
                    val wrongOptionBorderColor = peltedorLayer.wrongOptionBorderColor ?: ColorPalette.COLOR_FF4D50.color
                    selectedOptionColorValue = wrongOptionBorderColor.modelId
                } else {
                    val correctOptionBorderColor = peltedorLayer.correctOptionBorderColor ?: ColorPalette.COLOR_51C41A.color
                    selectedOptionColorValue = correctOptionBorderColor.modelId
                }
                val longDrawable4 = imageQuizOption.optionImageBorderDrawable
                longDrawable4.setImageDrawable(ImageQuizView.createBorderDrawable(1, this.width, this.height, 0, selectedOptionColorValue, quizView.context))
                // With width3 = 481, the second and third arguments are 99.086 * 0.5 = 49.543 and
                // 481 * 0.01936 ≈ 9.31.
                val borderDrawable = ImageQuizView.createBorderDrawable(1, f4 * 0.5f, width3 * 0.01936f, -1, selectedOptionColorValue, quizView.context)
                imageQuizOption.optionChoiceResultImage.background = borderDrawable
            }
            // These three fades run for every option, selected or not.
            imageQuizOption.optionChoiceImage.animate().setDuration(duration).alpha(0.0f)
            imageQuizOption.optionImageBorderDrawable.animate().setDuration(duration).alpha(1.0f)
            imageQuizOption.optionChoiceResultImage.animate().setDuration(duration).alpha(1.0f)
            // The d_2.b call happens only for the selected option, and only while isResultVisible
            // is true.
            if (quizView.isResultVisible && selectedIndex != null && index == selectedIndex) {
                d_2.b(imageQuizOption.optionImage)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
