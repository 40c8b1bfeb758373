package app.checkout.orderlist

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * The order history popup: the title, description and icon that OrderEventCollector puts in its
 * arguments, and one button, labelled primaryButton, that closes it.
 */
class OrderHistoryPopupDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val icon = ImageView(requireContext())
        Glide.with(this).load(args.getString("iconUrl")).into(icon)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("description"))
            .setView(icon)
            .setPositiveButton(args.getString("primaryButton")) { _, _ -> dismiss() }
            .create()
    }
}
