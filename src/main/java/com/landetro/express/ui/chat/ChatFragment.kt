package com.landetro.express.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.landetro.express.R

/**
 * The drawer's messages screen: two tabs, the message templates and the chat with the dispatcher.
 * Both pages share the activity's ChatViewModel, which also gets the pager so a picked template
 * switches to the chat page.
 */
class ChatFragment : Fragment() {
    private lateinit var chatViewModel: ChatViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.chat_view_pager)
        viewPager.adapter = ChatPageAdapter(requireContext(), childFragmentManager)
        view.findViewById<TabLayout>(R.id.chat_tab_layout).setupWithViewPager(viewPager)
        chatViewModel = ViewModelProviders.of(requireActivity())[ChatViewModel::class.java]
        chatViewModel.viewPager = viewPager
    }

    override fun onDestroyView() {
        // The view model outlives this view, so it lets go of the pager and its listener here.
        chatViewModel.viewPager = null
        super.onDestroyView()
    }
}
