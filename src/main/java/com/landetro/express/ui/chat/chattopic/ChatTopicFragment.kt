/*
 * Runs the chat page, which has a message list, a text input and an ImageSwitcher that acts as the
 * send button. All shared state lives in the ChatViewModel scoped to the activity.
 * onActivityCreated sets up the RecyclerView and then calls subscribeUi, which connects the input,
 * the LiveData observers and the send click. Text edits go to the view model's watcher, and the
 * switcher is enabled or disabled from a LiveData value. A template picked on the patterns page
 * arrives as text that replaces the input.
 */
package com.landetro.express.ui.chat.chattopic

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.ui.chat.ChatViewModel
import com.landetro.express.utils.ui.decorators.VerticalTransparentDivider
import com.landetro.express.utils.ui.extension.applyAlphaAnimation

class ChatTopicFragment : Fragment() {
    private lateinit var chatViewModel: ChatViewModel
    private var inputMethodManager: InputMethodManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_chat_topic, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The activity scope gives this fragment the same view model the patterns page uses.
        chatViewModel = ViewModelProviders.of(requireActivity())[ChatViewModel::class.java]

        val imageSwitcher = requireView().findViewById<ImageSwitcher>(R.id.image_switcher)
        imageSwitcher.applyAlphaAnimation()

        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Converts 16dp to whole pixels for the divider; at a display density of 2.0 this gives
        // 32.
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val chatTopicPagedListAdapter = ChatTopicPagedListAdapter()
        // With reverseLayout, adapter position 0 is drawn at the bottom of the list.
        val chatLayoutManager = LinearLayoutManager(requireActivity()).apply {
            stackFromEnd = false
            reverseLayout = true
        }

        requireView().findViewById<RecyclerView>(R.id.chat_topic_recycler_view).addItemDecoration(VerticalTransparentDivider(offset))
        requireView().findViewById<RecyclerView>(R.id.chat_topic_recycler_view).adapter = chatTopicPagedListAdapter
        requireView().findViewById<RecyclerView>(R.id.chat_topic_recycler_view).layoutManager = chatLayoutManager

        // Observers are attached only after the adapter and layout manager are installed, so the
        // first submitted list has a place to go.
        subscribeUi(chatTopicPagedListAdapter)
    }

    private fun subscribeUi(adapter: ChatTopicPagedListAdapter) {
        val editText = requireView().findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text)
        editText.addTextChangedListener(chatViewModel.emptyTextTextWatcher)

        // A null value counts as false, which leaves the send switcher disabled.
        chatViewModel.emptyTextButtonObserver.observe(viewLifecycleOwner, Observer<Boolean> { t ->
                    setSwitcherState(t ?: false)
                })

        // The chosen template replaces whatever the user had typed, and focus is cleared before
        // the text is set.
        chatViewModel.messageTemplateObserver.observe(viewLifecycleOwner, Observer<String> { t ->

            requireView()
                    .findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text)
                    .clearFocus()

            requireView()
                    .findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text)
                    .setText(t, TextView.BufferType.NORMAL)
        })

        // Each new message list from the view model is handed to the adapter.
        chatViewModel.messages.observe(viewLifecycleOwner, Observer { messages -> adapter.submitList(messages) })
        // Because the layout is reversed, position 0 is the bottom row, so this scrolls to the
        // bottom edge.
        chatViewModel.scrollToFirstPositionObserver.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.chat_topic_recycler_view).smoothScrollToPosition(0)
        })

        // The switcher is the send button, and it is enabled only after setSwitcherState received
        // true.
        requireView().findViewById<ImageSwitcher>(R.id.image_switcher).setOnClickListener {
            val editedText = requireView().findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text).text
            // Text is trimmed before sending, so "  hi " is sent as "hi", and the input is then
            // emptied. A null Editable sends nothing.
            if (editedText != null) {
                chatViewModel.sendMessage(editedText.toString().trim())
                requireView().findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text).setText(null)
            }
        }

        // Only an explicit true hides the keyboard; false and null leave it open. The input's
        // window token identifies the window.
        chatViewModel.hideKeyboardObserver.observe(viewLifecycleOwner, Observer<Boolean> { t ->
            if (t == true) {
                inputMethodManager?.hideSoftInputFromWindow(requireView().findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text).windowToken, 0)
            }
        })

        // The page starts with the input unfocused.
        requireView().findViewById<AppCompatEditText>(R.id.chat_topic_input_edit_text).clearFocus()
    }

    private fun setSwitcherState(isActive: Boolean) {
        requireView().findViewById<ImageSwitcher>(R.id.image_switcher).apply {
            isEnabled = isActive
            // The switcher shows child 1 when active and child 0 otherwise, matching its enabled
            // flag.
            displayedChild = if (isActive) 1 else 0
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ChatTopicFragment = ChatTopicFragment()
    }
}
