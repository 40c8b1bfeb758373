/*
 * Packs many small lambdas into one function type: each instance holds a case number, and invoke
 * casts its single argument to the type that case expects and runs that case's body. The cases
 * clear a text field, fill navigation option builders, check night mode, unwrap context chains,
 * walk navigation destinations and views, and query or trim the RecentSearch table. A case can
 * build another instance, as case 5 passes case 6 to popUpTo. Any number outside 0 to 28 treats
 * the argument as a no-argument function and calls it. The file-level suppression lets this code
 * reach library members that would otherwise be inaccessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderlist

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.animation.core.AnimationScope
import app.search.dto.RecentSearchEntity
import ui.util.clearText
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.belrator.android.R
import editor.commands.EditorCommand
import java.lang.ref.WeakReference

/** Single function object whose body is selected by [caseIndex]. */
class ActionDispatcher(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Needed for the casts to generic function types, which the runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every case casts p1 first, so an argument of the wrong type throws ClassCastException;
        // cases that only act return Unit so that every branch fits Any?.
        return when(caseIndex) {
            0 -> {
                    val editText = p1 as EditText
                
                editText.clearText()
                Unit
            }
            1 -> {
                    val address = p1 as AddressUiModel
                
                Unit
            }
            2 -> {
                    val it = p1 as List<*>
                
                Unit
            }
            3 -> {
                    val c = p1 as EditorCommand
                Unit
            }
            4 -> {
                    val s = p1 as String
                
                Unit
            }
            5 -> {
                    val localNavLevel = p1 as NavOptionsBuilder
                
                // An instance works here as a receiver lambda because both are one-argument
                // functions at runtime; case 6 makes the pop to id 0 inclusive, so the matched
                // entry is removed too.
                localNavLevel.popUpTo(0, ActionDispatcher(6) as PopUpToBuilder.() -> Unit)
                Unit
            }
            6 -> {
                    val mutableState = p1 as PopUpToBuilder
                
                mutableState.inclusive = true
                Unit
            }
            7 -> {
                    val mutableState = p1 as PopUpToBuilder
                
                // Asks that the state of the popped entries be saved so it can be restored later.
                mutableState.saveState = true
                Unit
            }
            8 -> {
                    val mutableState = p1 as PopUpToBuilder
                
                mutableState.saveState = true
                Unit
            }
            9 -> {
                    val mutableState = p1 as PopUpToBuilder
                
                mutableState.saveState = true
                Unit
            }
            10 -> {
                    // Masking keeps only the night bits of uiMode, so the other bits packed into
                    // it cannot affect the check; the result is true only for UI_MODE_NIGHT_YES.
                    val r = p1 as Resources
                
                (r.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            11 -> {
                    val it = p1 as OrderDetailComponentUiModel
                
                // toList builds a new list, so later changes to the source do not show up in the
                // result.
                it.shipmentDetails.toList()
            }
            12 -> {
                    val it = p1 as OrderShipmentDetailUiModel
                
                it.shipmentUiModels.toList()
            }
            13 -> {
                    val it = p1 as ShipmentUiModel
                
                it.refundEventModel
            }
            14 -> {
                    // Moves one level down a wrapper chain; repeated calls reach the innermost
                    // context, after which the result is null.
                    val currentContext = p1 as Context
                
                (currentContext as? ContextWrapper)?.baseContext
            }
            15 -> {
                    val it = p1 as Context
                
                (it as? ContextWrapper)?.baseContext
            }
            16 -> {
                    val getExtras = p1 as CreationExtras
                
                NavControllerViewModel()
            }
            17 -> {
                    val current = p1 as Context
                
                (current as? ContextWrapper)?.baseContext
            }
            18 -> {
                    val context = p1 as Context
                
                // Gives null for any context that is not itself an Activity.
                context as? Activity
            }
            19 -> {
                    val it = p1 as NavDestination
                
                // The root graph has no parent, so null ends an upward walk.
                it.parent
            }
            20 -> {
                    val it = p1 as NavDestination
                
                // For a graph this is its start destination; for a plain destination, or when
                // findNode finds no match, it is null.
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }
            21 -> {
                    val view = p1 as View
                
                // Yields null once the parent is not a View, which happens at the top of the
                // hierarchy.
                view.parent as? View
            }
            22 -> {
                    val it = p1 as View
                
                val tag = it.getTag(R.id.nav_controller_view_tag)
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference also gives null.
                if (tag is WeakReference<*>) {
                    tag.get() as NavController?
                } else if (tag is NavController) {
                    tag
                } else {
                    null
                }
            }
            23 -> {
                    val localNavLevel = p1 as NavOptionsBuilder
                
                // Keeps a second copy of the destination from stacking when it is already on top.
                localNavLevel.launchSingleTop = true
                Unit
            }
            24 -> {
                    val it = p1 as SQLiteConnection
                
                // Deletes every RecentSearch row; step runs the statement once, and finally closes
                // it even if step throws.
                it.prepare("DELETE FROM RecentSearch").let { statement ->
                    try {
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
                Unit
            }
            25 -> {
                    val db = p1 as SQLiteConnection
                
                // Rows come back in descending uid order.
                db.prepare("SELECT * FROM RecentSearch ORDER BY uid DESC").let { statement ->
                    try {
                        // Each column index is looked up by name once, before the loop; a missing
                        // column throws.
                        val _cursorIndexOfuid = getColumnIndexOrThrow(statement, "uid")
                        val _cursorIndexOfsearchText = getColumnIndexOrThrow(statement, "search_text")
                        val _cursorIndexOftext = getColumnIndexOrThrow(statement, "text")
                        val _result = mutableListOf<RecentSearchEntity>()
                        // step moves to the next row and returns false after the last one, so an
                        // empty table gives an empty list.
                        while (statement.step()) {
                            val _tmpuid: Long = statement.getLong(_cursorIndexOfuid)
                            val _tmpsearchText: String = statement.getText(_cursorIndexOfsearchText)
                            val _tmptext: String = statement.getText(_cursorIndexOftext)
                            _result.add(RecentSearchEntity(_tmpuid, _tmpsearchText, _tmptext))
                        }
                        _result
                    } finally {
                        statement.close()
                    }
                }
            }
            26 -> {
                    val db = p1 as SQLiteConnection
                
                // Same query and row mapping as case 25.
                db.prepare("SELECT * FROM RecentSearch ORDER BY uid DESC").let { statement ->
                    try {
                        val _cursorIndexOfuid = getColumnIndexOrThrow(statement, "uid")
                        val _cursorIndexOfsearchText = getColumnIndexOrThrow(statement, "search_text")
                        val _cursorIndexOftext = getColumnIndexOrThrow(statement, "text")
                        val _result = mutableListOf<RecentSearchEntity>()
                        while (statement.step()) {
                            val _tmpuid: Long = statement.getLong(_cursorIndexOfuid)
                            val _tmpsearchText: String = statement.getText(_cursorIndexOfsearchText)
                            val _tmptext: String = statement.getText(_cursorIndexOftext)
                            _result.add(RecentSearchEntity(_tmpuid, _tmpsearchText, _tmptext))
                        }
                        _result
                    } finally {
                        statement.close()
                    }
                }
            }
            27 -> {
                    val it = p1 as SQLiteConnection
                
                // Keeps the 20 rows with the highest uid and deletes the rest: with 25 rows the
                // five lowest uids go, and with 20 or fewer nothing is deleted.
                it.prepare("DELETE FROM RecentSearch where uid NOT IN (SELECT uid from RecentSearch ORDER BY uid DESC LIMIT 20)").let { statement ->
                    try {
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
                Unit
            }
            28 -> {
                    val it = p1 as AnimationScope<*, *>
                
                Unit
            }
            else -> {
                (p1 as () -> Any?)()
                // The called function's result is discarded, so this branch always yields Unit.
                Unit
            }
        }
    }
}
