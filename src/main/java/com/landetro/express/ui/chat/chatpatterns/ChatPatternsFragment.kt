/*
 * Hosts the template list in a RecyclerView and takes the list's adapter from the ChatViewModel
 * scoped to the activity, the same instance the chat page uses. A divider is added once the
 * activity is created, and the adapter is requested again on every start.
 */
package com.landetro.express.ui.chat.chatpatterns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.ui.chat.ChatViewModel

class ChatPatternsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_chat_patterns, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view exists by this point, so requireView can succeed here.
        requireView().findViewById<RecyclerView>(R.id.chat_pattern_recycler_view).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onStart() {
        super.onStart()

        // The adapter arrives through a callback. Because this runs in onStart, the list's adapter
        // is replaced each time the fragment starts.
        ViewModelProviders
                .of(requireActivity())[ChatViewModel::class.java]
                .getChatPatternsAdapter {
                    // The view is looked up when the callback runs, so the fragment's view must
                    // still exist at that moment.
                    requireView()
                            .findViewById<RecyclerView>(R.id.chat_pattern_recycler_view)
                            .adapter = it
                }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ChatPatternsFragment = ChatPatternsFragment()
    }
}
