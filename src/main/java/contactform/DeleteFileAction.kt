/*
 * Carries the one file to remove; toString labels it DeleteFile rather than the class name.
 */
package contactform

import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel

data class DeleteFileAction(val file: ContactFormFileUiModel) : ChannelFactory() {
    override fun toString(): String = "DeleteFile(file=$file)"
}
