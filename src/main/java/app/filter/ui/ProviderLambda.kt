/*
 * Runs one of several unrelated deferred actions, chosen by kind, against target and returns the
 * produced value or Unit. Each branch casts target to the type it needs. A kind paired with the
 * wrong target therefore throws ClassCastException when invoked, not at construction. Any kind not
 * listed, including negative ones, falls to the last branch.
 */
package app.filter.ui

import android.database.sqlite.SQLiteOpenHelper
import callbacks.CallbackHolder
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.multilanguage.data.db.LanguageValuesDatabase_Impl
import contactform.ContactFormFragment
import contactform.SubmitForm
import content.ContentViewModel
import contentrequests.ContentRequest
import defaults.DefaultValues
import flowsteps.ContentCompletionStep
import flowsteps.ContentErrorStep
import flowsteps.ContentStartStep
import holders.ReferenceHolder
import host.HostFragment
import host.HostViewModelFactory
import hostcallbacks.FragmentCallback
import infosheet.InfoBottomSheet
import itemlist.ItemListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import language.LanguagePreferences
import app.language3.ResponseCache
import listing.ListingViewModel
import listingsteps.ListingCompletionStep
import listingsteps.ListingErrorStep
import listingsteps.ListingRequest
import listingsteps.ListingStartStep
import mappers.ModelMappers
import nodeimpl.AttachableNode
import app.filter.BaseNode
import prefs.SharedPrefs
import settings.SettingsViewModel
import sheet.SheetAction
import sheet.SheetFragment
import sheetactions.FragmentAction
import sheetcontent.SheetContentModel
import sheethandlers.FragmentHandler
import sources.SourceModel
import sqlitehelper.OpenHelper
import sqlitehelper.OpenHelperProvider
import java.io.File

/**
 * Shared provider for several deferred actions; [kind] selects which one runs on [target].
 */
class ProviderLambda(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as FilterExpandableAdapter).listener.onClearAll()
                Unit
            }

            1 -> ModelMappers.map(target as SourceModel)

            2 -> {
                // Attached nodes are passed to e_2.g and its result is returned, while detached
                // ones yield DefaultValues.DEFAULT.
                val node: BaseNode = target as AttachableNode
                if (node.isAttached) e_2.g(node) else DefaultValues.DEFAULT
            }

            3 -> {
                val repository = (target as ContentViewModel).useCase.repository
                val dispatcher = repository.dispatcher
                // This only builds the flow. The request, start, completion and error steps run
                // when it is collected, and flowOn moves all of them onto the repository's
                // dispatcher.
                flow(ContentRequest(repository, null, 8))
                    .onStart(ContentStartStep(2, null, 28))
                    .onCompletion(ContentCompletionStep(3, null, 27))
                    .catch(ContentErrorStep(3, null, 27))
                    .flowOn(dispatcher)
            }

            // Wraps the host fragment in a callback that is passed to the view model factory.
            4 -> HostViewModelFactory(FragmentCallback(target as HostFragment, 28))

            5 -> {
                val fragment = target as SheetFragment
                // The model receives the fragment's string manager and eight action and handler
                // objects, all bound to this fragment.
                SheetContentModel(
                    fragment.stringResourceManager,
                    SheetAction(fragment, 0),
                    SheetAction(fragment, 1),
                    SheetAction(fragment, 2),
                    SheetAction(fragment, 3),
                    SheetAction(fragment, 4),
                    FragmentAction(fragment, 9),
                    FragmentHandler(fragment, 9)
                )
            }

            // Opens the preferences file named language_shared_pref using the context held by
            // LanguagePreferences.
            6 -> SharedPrefs.open((target as LanguagePreferences).context, "language_shared_pref")

            7 -> {
                val viewModel = target as SettingsViewModel
                val state = viewModel.state
                val now = viewModel.clock.now()
                // Returns a copy with loading and refreshing cleared and the timestamp set to the
                // clock's current time.
                state.copy(isLoading = false, timestamp = now, isRefreshing = false)
            }

            8 -> {
                val fragment = target as ContactFormFragment
                fragment.binding.phoneInput.validate()
                val viewModel = fragment.viewModel
                // The three text fields and both phone parts are read when invoked and sent
                // together in one SubmitForm action.
                val first = fragment.binding.firstField.text.toString()
                val second = fragment.binding.secondField.text.toString()
                val third = fragment.binding.thirdField.text.toString()
                val areaCode = fragment.binding.phoneInput.areaCode
                val phoneNumber = fragment.binding.phoneInput.phoneNumber
                viewModel.handleAction(SubmitForm(first, second, third, areaCode, phoneNumber))
                Unit
            }

            // A missing or null "items" entry yields an empty list.
            9 -> (target as ItemListViewModel).savedStateHandle.get<List<Any?>>("items") ?: emptyList<Any?>()

            10 -> {
                val provider = target as OpenHelperProvider
                val name = provider.name
                // The no-backup path is used only when a name exists and the flag is set.
                // Otherwise the name, possibly null, goes to OpenHelper unchanged.
                val helper: SQLiteOpenHelper = if (name != null && provider.useNoBackupDirectory) {
                    // Place the database file in the directory excluded from backups
                    val file = File(provider.context.noBackupFilesDir, name)
                    OpenHelper(
                        provider.context,
                        file.absolutePath,
                        ReferenceHolder(17),
                        provider.callback,
                        provider.allowDataLossOnRecovery
                    )
                } else {
                    OpenHelper(
                        provider.context,
                        provider.name,
                        ReferenceHolder(17),
                        provider.callback,
                        provider.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied to the helper before it is returned.
                helper.setWriteAheadLoggingEnabled(provider.writeAheadLoggingEnabled)
                helper
            }

            11 -> {
                val fragment: BottomSheetDialogFragment = target as InfoBottomSheet
                // Dismisses even after the fragment's state has been saved, a case in which
                // dismiss would throw.
                fragment.dismissAllowingStateLoss()
                Unit
            }

            12 -> {
                val repository = (target as ListingViewModel).repository
                val requestFlow = flow(ListingRequest(repository, null, 7))
                // Same pattern as kind 3, but the repository's dispatcher is cast to
                // CoroutineDispatcher, which throws if it is any other type.
                val dispatcher = repository.dispatcher as CoroutineDispatcher
                requestFlow
                    .onStart(ListingStartStep(2, null, 20))
                    .onCompletion(ListingCompletionStep(3, null, 20))
                    .catch(ListingErrorStep(3, null, 20))
                    .flowOn(dispatcher)
            }

            13 -> {
                (target as CallbackHolder).onAction.invoke()
                Unit
            }

            else -> ResponseCache(target as LanguageValuesDatabase_Impl)
        }
    }
}
