package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The edit screen's page for a type it has no editor for: an empty page. */
class BookFragment : Fragment() {
    companion object {
        fun newInstance(type: Int) = BookFragment().apply {
            // Kept in arguments, which are restored when the fragment is recreated.
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
