/*
 * Wraps a Compose BasicTextField for card number, CVV, OTP, MPIN and RTA entry. It keeps only
 * digits up to a per-type length and accepts only edits that extend the text at its end or remove
 * its last character. Render sets the MPText type and the visual transformation on every
 * composition, and its change callback updates text, the displayed fieldValue and the observable
 * inputValue in that order. getLength and getMPText read inputValue, and clearText resets the text
 * state and the shared MPText together.
 */
package com.mirovia.turkiye.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.converters.ResponseMapper

class SecureTextField(context: Context) {
    private var initialText = ""
    /**
     * Observable copy of the accepted text, and the value that getLength and getMPText read.
     */
    private var inputValue by mutableStateOf("")
    private var isUpdating by mutableStateOf(false)
    /**
     * Last accepted text: every edit is compared against it, and the field is redrawn from it
     * after each change, so a rejected edit snaps back to this value.
     */
    private var text = ""
    /**
     * Holds what BasicTextField displays; the cursor is always put at the end of the accepted
     * text.
     */
    private var fieldValue = mutableStateOf(TextFieldValue("", TextRange(0, 0)))
    private var localVisualTransformation: VisualTransformation = VisualTransformation.None
    private val mpText = MPText(context)

    fun getLength() = inputValue.length
    /**
     * Keeps only digits and cuts the result to the type's length, e.g. CARDNUMBER turns
     * "1234-5678" into "12345678". Other types pass through unchanged. These lengths match
     * maxLength in Render.
     */
    private fun limitText(input: String, type: MPTextType): String {
        return when (type) {
            MPTextType.CARDNUMBER -> input.filter { it.isDigit() }.take(16)
            MPTextType.CVV -> input.filter { it.isDigit() }.take(4)
            MPTextType.OTP -> input.filter { it.isDigit() }.take(6)
            MPTextType.MPIN -> input.filter { it.isDigit() }.take(4)
            MPTextType.RTA -> input.replace(",", "").replace(".", "").filter { it.isDigit() }.take(3)
            else -> input
        }
    }

    /**
     * Empties the view state and the shared MPText, so the next edit goes through the empty-text
     * branch in Render.
     */
    fun clearText() {
        inputValue = ""
        initialText = ""
        mpText.clear()
        text = ""

        fieldValue.value = TextFieldValue("", TextRange(0, 0))
    }

    @Throws(IllegalAccessException::class)
    fun getMPText(): MPText {
        // Copies the latest accepted text into the same MPText instance on each call, so the
        // caller sees the value as of this call.
        mpText.setComposeText(inputValue)
        return mpText
    }

    @Composable
    fun Render(
        modifier: Modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .focusable(),
        textStyle: TextStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp
        ),
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        singleLine: Boolean = false,
        maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        interactionSource: MutableInteractionSource? = null,
        cursorBrush: Brush = SolidColor(Color.Black),
        enabled: Boolean = true,
        readOnly: Boolean = false,
        decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
        mpTextType: MPTextType
    ) {
        // Upper bound for the acceptance checks below; it is Int.MAX_VALUE for the types that
        // limitText leaves unfiltered.
        val maxLength = when (mpTextType) {
            MPTextType.CARDNUMBER -> 16
            MPTextType.CVV -> 4
            MPTextType.OTP -> 6
            MPTextType.MPIN -> 4
            MPTextType.RTA -> 3
            else -> Int.MAX_VALUE
        }

        // remember keeps the fallback source across recompositions when the caller passes none.
        val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

        // Reassigned on every composition, so the transformation follows the current mpTextType.
        localVisualTransformation = ResponseMapper(mpTextType, 9)

        mpText.type = mpTextType

        BasicTextField(
            value = fieldValue.value,
            onValueChange = { newValue ->
                val newText = newValue.annotatedString.text
                val limitedText = limitText(newText, mpTextType)

                val isOvertyping = limitedText.length > text.length
                val isDeleting = limitedText.length < text.length
                val hasRootText = newText.length >= text.length && newText.take(text.length) == text

                // An edit is taken only when it starts from empty or appends to the current text
                // within maxLength, or when it removes the last character.
                when {
                    // Starting from empty, the filtered text is taken as it is, e.g. a paste of
                    // "12 34" becomes "1234".
                    text.isEmpty() && limitedText.length <= maxLength -> {
                        text = limitedText
                    }

                    (isOvertyping && hasRootText) && limitedText.length <= maxLength -> {
                        // Reached only when the raw new text still begins with the accepted text
                        // and the filtered result is longer. With text "1234", typing "5" gives
                        // "12345" and is taken. Typing "a" gives "1234a", which filters back to
                        // "1234", is not longer, and falls to the empty else branch.
                        text = limitedText
                    }
                    
                    // Only removal of the final character is taken: with text "1234", "123" is
                    // accepted, but "124" is not, so the field is reset to "1234".
                    isDeleting && newText == text.take(text.length - 1) -> {
                        text = limitedText
                    }
                    
                    else -> {

                    }
                }

                fieldValue.value = TextFieldValue(text, TextRange(text.length))
                if (!isUpdating) {
                    // isUpdating is raised only around this assignment and lowered again before
                    // the callback returns.
                    isUpdating = true
                    inputValue = text
                    isUpdating = false
                }
            },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = localVisualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = actualInteractionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox
        )
    }

}
