package com.jallenia.wallpaper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.csxh.themewallpaper.R

/**
 * The user agreement shown before the app starts its services: "同意" runs the agree listener,
 * "不同意" closes the app's screen. It can't be dismissed otherwise.
 */
class AgreementDialog(private val host: FragmentActivity? = null) : DialogFragment() {

    private var onAgree: (() -> Unit)? = null

    fun setOnAgreeListener(listener: () -> Unit) {
        onAgree = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back press and outside taps can't close it, so the only ways out are the two buttons.
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_agreement, container, false)
        view.findViewById<View>(R.id.tv_agree)?.setOnClickListener {
            // The dialog is dismissed before the listener runs, so it is already closing when the
            // listener starts.
            dismiss()
            onAgree?.invoke()
        }
        // Finishes the host passed in, or else the attached activity. With neither, the dialog
        // only closes.
        view.findViewById<View>(R.id.tv_disagree)?.setOnClickListener {
            dismiss()
            (host ?: activity)?.finish()
        }
        return view
    }
}
