/*
 * Copies state objects into the contact form fragment's views. One collector type serves both
 * streams, and its kind chooses the branch. With kind 0, each value is cast to
 * ContactFormViewState and fills the header, titles, placeholders, errors, button and info texts,
 * the consent link, the personal and phone fields, the popup arguments and the message and order
 * number inputs. With any other kind, each value is cast to ContactFormUiState and refills the
 * three spinners and the file area. A value of the other state type fails the cast with a
 * ClassCastException. It runs inside the fragment's view-lifecycle coroutines, so the binding is
 * used only while the view exists.
 */
package contactform

import android.view.View
import app.checkout.address.ActionRunner
import app.collection.ui.ActionLambda
import app.spinner.SpinnerItem
import app.text.spans.SpanUtils
import app.util.BundleFactory
import app.validation.ValidationModel
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector

class ContactFormStateCollector2(private val fragment: ContactFormFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as ContactFormViewState
                with(fragment) {
                // Built anew for each emitted state, so the header's back click always refers to
                // the latest state.
                val onBack = ActionLambda(2, it, this@with)
                binding.headerView.setHeaderContent(
                    headerTitle = it.headerTitle,
                    onBackClickListener = { onBack.invoke() }
                )

                binding.topicTitle.setText(it.topicTitle)
                binding.topicSpinner.setPlaceHolderIfBlank(it.topicPlaceholder)
                binding.topicSpinner.errorText = it.topicError
                // The order number error is touched only when that input already has at least one
                // child view.
                if (binding.orderNumberInput.childCount != 0) {
                    binding.orderNumberInput.errorValue = orderNumberValidator.toString()
                }
                binding.topicTypeTitle.setText(it.topicTypeTitle)
                binding.topicTypeSpinner.setPlaceHolderIfBlank(it.topicTypePlaceholder)
                binding.topicTypeSpinner.errorText = it.topicTypeError
                binding.subTopicTitle.setText(it.subTopicTitle)
                binding.subTopicSpinner.setPlaceHolderIfBlank(it.subTopicPlaceholder)
                binding.subTopicSpinner.errorText = it.subTopicError
                binding.primaryButton.text = it.primaryButtonText
                binding.firstInfoText.text = it.firstInfoText
                binding.secondInfoText.text = it.secondInfoText
                binding.thirdInfoText.text = it.thirdInfoText
                binding.secondaryButton.text = it.secondaryButtonText
                binding.fourthInfoText.text = it.fourthInfoText

                // Only visibility depends on isConsentVisible. The link span below is applied
                // whether the text is shown or not.
                binding.consentText.visibility = if (it.isConsentVisible) View.VISIBLE else View.GONE
                val onConsentLink = HeaderBinding2(
                    this,
                    6
                )
                with(SpanUtils) {
                    // Only the consentLinkText part of consentText is coloured and made clickable,
                    // and a click calls the handler built with kind 6.
                    binding.consentText.applyLinkSpan(
                        SpannableTextUiModel(
                            fullText = it.consentText,
                            partOfText = it.consentLinkText,
                            spannedColor = R.color.lcwNewBlue
                        )
                    ) { onConsentLink.invoke() }
                }

                // When hidePersonalFields is true, nothing here changes these four views. They
                // keep the visibility from the layout or from an earlier state.
                if (!it.hidePersonalFields) {
                    binding.firstNameInput.visibility = View.VISIBLE
                    binding.lastNameInput.visibility = View.VISIBLE
                    binding.emailInput.visibility = View.VISIBLE
                    binding.phoneInput.visibility = View.VISIBLE
                    binding.firstNameInput.configure(
                        text = it.firstNameHint,
                        hint = it.firstNameHint,
                        validate = it.validators.firstNameValidator
                    )
                    binding.lastNameInput.configure(
                        text = it.lastNameHint,
                        hint = it.lastNameHint,
                        validate = it.validators.lastNameValidator
                    )
                    binding.emailInput.configure(
                        text = it.emailHint,
                        hint = it.emailHint,
                        validate = it.validators.emailValidator
                    )
                    // An empty phoneRegex leaves the phone input wholly unconfigured, with no
                    // validation and no area code listener.
                    if (it.phoneRegex.isNotEmpty()) {
                        // The phone number already in the field is kept over the state's value. A
                        // typed number survives a new state, and the state's number is used only
                        // when the field is empty.
                        binding.phoneInput.configure(
                            title = it.phoneTitle,
                            description = it.phoneDescription,
                            error = it.phoneError,
                            optional = it.isPhoneOptional,
                            validation = ValidationModel(
                                it.phoneRegex,
                                102,
                                it.phonePattern,
                                null,
                                it.phoneErrorPattern
                            ),
                            phoneNumber = binding.phoneInput.phoneNumber.ifEmpty { it.phoneNumber }
                        )

                        // An empty field after configuration is reset and its error cleared, so a
                        // blank phone field shows no error.
                        if (binding.phoneInput.phoneNumber.isEmpty()) {
                            binding.phoneInput.phoneNumber = ""
                            binding.phoneInput.clearError()
                        }
                        binding.phoneInput.setOnAreaCodeClickListener(
                            HeaderBinding2(
                                this,
                                action = 5
                            )
                        )
                    }
                }

                // The popup's arguments are rebuilt from each view state under the key
                // POPUP_DIALOG_ARGS, so its texts follow the latest state.
                viewModelLazy.setArguments(
                    BundleFactory.create(
                        Pair(
                            "POPUP_DIALOG_ARGS",
                            (PopupDialogArgs(
                                description = it.popupDescription,
                                subDescription = it.popupSubDescription,
                                negativeButtonText = it.popupButtonText,
                                image = R.drawable.ic_pop_up_warning,
                                secondaryStartImage = null
                            ))
                        )
                    )
                )
                // Each state replaces the dismiss callback with a fresh one built with kind 13.
                viewModelLazy.dismissCallback = ActionRunner(this, 13)

                // The message input is limited by a counter of 2048 and gets its error texts as a
                // map from the state.
                binding.messageInput.configure(
                    title = it.messageTitle,
                    description = it.messageDescription,
                    counter = 2048,
                    validate = it.validators.messageValidator,
                    error = it.messageErrorMap
                )
                binding.orderNumberInput.configure(
                    text = it.orderNumberText,
                    hint = it.orderNumberHint,
                    validate = orderNumberValidator
                )
            }
            }
            else -> {
                val it = value as ContactFormUiState
                with(fragment) {
                // Each UI state replaces all three spinner data sets, mapping every subject to a
                // SpinnerItem with its subjectId as the id and its subject as the text.
                binding.topicSpinner.dataSet = (it.contactTopics.map {
                    SpinnerItem(
                        id = it.subjectId,
                        text = it.subject
                    )
                })
                binding.topicTypeSpinner.dataSet = (it.contactTopicTypes.map {
                    SpinnerItem(
                        id = it.subjectId,
                        text = it.subject
                    )
                })
                binding.subTopicSpinner.dataSet = (it.contactSubTopics.map {
                    SpinnerItem(
                        id = it.subjectId,
                        text = it.subject
                    )
                })
                // Exactly one of the two views is visible. With no files the add-file view shows,
                // and with one or more files the list shows.
                if (it.files.isEmpty()) {
                    binding.addFileView.visibility = View.VISIBLE
                    binding.fileList.visibility = View.GONE
                } else {
                    binding.addFileView.visibility = View.GONE
                    binding.fileList.visibility = View.VISIBLE
                }
                contactListAdapter.submitList(it.files)
            }
            }
        }
    }
}
