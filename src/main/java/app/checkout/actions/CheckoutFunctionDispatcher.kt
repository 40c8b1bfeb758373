/*
 * A single function object whose fixed caseId selects one of many small behaviours for its one
 * argument. The argument is cast to the type each case needs, so a mismatched argument throws
 * ClassCastException even in cases that then ignore it. The cases cover querying PROCESS_TEXT
 * activities, reading or prefixing text, fixed constants and Unit returns, predicates on filter
 * options and checkout components, flipping a loan bank's expanded flag, and reading or clearing
 * the LanguageValue table through an SQLiteConnection.
 */
package app.checkout.actions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.widget.LcwEditText
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.language3.LanguageValueEntity
import purchase.PurchaseItemUiModel
import u0.f_2

/**
 * Any caseId outside 0 to 26, negative ones included, reaches the else branch. That branch expects
 * a PurchaseItemUiModel.
 */
internal class CheckoutFunctionDispatcher(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val context: Context = p1 as Context
                // Finds every activity that can handle a PROCESS_TEXT intent for plain text, with
                // no query flags.
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                // Own activities always qualify; others only when exported and their permission is held
                return activities.filter { activityInfo ->
                    context.packageName == activityInfo.activityInfo.packageName || (activityInfo.activityInfo.exported && (activityInfo.activityInfo.permission == null || context.checkSelfPermission(
                        activityInfo.activityInfo.permission
                    ) == PERMISSION_GRANTED))
                }

            }
            1 -> {
                val list: LcwEditText = p1 as LcwEditText
                return list.text.toString()
            }
            2 -> {
                val it: String = p1 as String
                // Prefixes a bullet and a space, so "abc" becomes "• abc".
                return "• $it"
            }
            3 -> {
                return false
            }
            4 -> {
                return f_2.b
            }
            5 -> {
                return Unit
            }
            6 -> {
                val q: String = p1 as String
                // The cast only checks the argument type. The value is unused and the result is
                // always Unit.
                return Unit
            }
            7 -> {
                val error: String = p1 as String
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                val it: String = p1 as String
                return Unit
            }
            10 -> {
                val it: String = p1 as String
                return Unit
            }
            11 -> {
                val it: String = p1 as String
                return Unit
            }
            12 -> {
                return Unit
            }
            13 -> {
                return Unit
            }
            14 -> {
                return Unit
            }
            15 -> {
                val it: String = p1 as String
                return Unit
            }
            16 -> {
                // Returns a new empty list each time, whatever the argument.
                return emptyList<Any?>()
            }
            17 -> {
                val it: PurchaseItemUiModel = p1 as PurchaseItemUiModel
                return Unit
            }
            18 -> {
                // Identity: the argument is returned unchanged, null included.
                return p1

            }
            19 -> {
                val it: BaseQuestionOptionUiModel = p1 as BaseQuestionOptionUiModel
                // A null title becomes an empty string, so callers always receive a non-null
                // String.
                return it.title ?: ""
            }
            20 -> {
                val isChecked = (p1 as FilterExpandableUiModel.OptionUiModel).isChecked
                return isChecked
            }
            21 -> {
                // This gives the same result as case 20.
                val second = (p1 as FilterExpandableUiModel.OptionUiModel).isChecked
                return second
            }
            22 -> {
                val component: CheckoutUiModel = p1 as CheckoutUiModel
                // True for exactly four component types: loan payment, agreement, credit card and
                // Masterpass credit card.
                return component.type == CheckoutComponentType.CHECKOUT_LOAN_PAYMENT || component.type == CheckoutComponentType.CHECKOUT_AGREEMENT || component.type == CheckoutComponentType.CHECKOUT_CREDIT_CARD || component.type == CheckoutComponentType.CHECKOUT_MASTERPASS_CREDIT_CARD
            }
            23 -> {
                val itemCheckoutUiModel: LoanBankUiModel = p1 as LoanBankUiModel
                // Returns a copy with isExpanded inverted, so true becomes false; the original
                // model is left as it was.
                return itemCheckoutUiModel.copy(isExpanded = !itemCheckoutUiModel.isExpanded)
            }
            24 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val result = _connection.prepare("SELECT * FROM LanguageValue")
                try {
                    // Each column lookup throws if that column is missing from the result, before
                    // any row is read.
                    val uidIndex = getColumnIndexOrThrow(result, "uid")
                    val keyIndex = getColumnIndexOrThrow(result, "key")
                    val valueIndex = getColumnIndexOrThrow(result, "value")
                    val _tmpResult = mutableListOf<LanguageValueEntity>()
                    // step() moves to the next row and returns false when none remain. An empty
                    // table therefore yields an empty list.
                    while (result.step()) {
                        val _item: LanguageValueEntity
                        val _tmpUid: Long
                        _tmpUid = result.getLong(uidIndex)
                        val _tmpKey: String
                        _tmpKey = result.getText(keyIndex)
                        val _tmpValue: String
                        _tmpValue = result.getText(valueIndex)
                        _item = LanguageValueEntity(_tmpUid,_tmpKey,_tmpValue)
                        _tmpResult.add(_item)
                    }
                    return _tmpResult
                } finally {
                    result.close()
                }

            }
            25 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _stmt = _connection.prepare("DELETE FROM LanguageValue")
                try {
                    // A single step runs the DELETE, which removes every row of the table.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }

            }
            26 -> {
                val model: AddressUiModel = p1 as AddressUiModel
                return Unit
            }
            else -> {
                val model: PurchaseItemUiModel = p1 as PurchaseItemUiModel
                return Unit
            }
        }
    }
}
