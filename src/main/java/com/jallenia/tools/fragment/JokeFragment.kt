/*
 * Shows one joke at a time in the layout id passed through newInstance: onViewCreated asks once
 * for a page of twenty jokes and shows the one at index, and the next button steps index on,
 * wrapping by the list size.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.csxh.themewallpaper.R
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.Joke
import kotlinx.coroutines.launch

/** A card of jokes from the tools' API in the layout the host gives; "换一个" shows the next one. */
class JokeFragment : Fragment() {
    companion object {
        fun newInstance(@LayoutRes layoutResID: Int) = JokeFragment().apply {
            arguments = Bundle().apply { putInt("layoutResID", layoutResID) }
        }
    }

    private var jokes = listOf<Joke>()
    private var index = 0

    /**
     * requireArguments throws when the fragment wasn't made through newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layoutResID"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contentTv = view.findViewById<TextView>(R.id.must_joke_content_tv)
        view.findViewById<View>(R.id.must_joke_next_any)?.clickDelay(500) {
            // The button does nothing until jokes arrive; ++index runs before the modulo, so with
            // 20 jokes and index 19 the next is 20 % 20 = 0.
            if (jokes.isNotEmpty()) contentTv?.text = jokes[++index % jokes.size].content
        }
        // The view's lifecycle scope cancels the request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { apiLib.getJokes(hashMapOf("pageSize" to "20")) }.onSuccess {
                if (it.code == 200 && it.data.isNotEmpty()) {
                    jokes = it.data
                    contentTv?.text = jokes[index % jokes.size].content
                }
            }
        }
    }
}
