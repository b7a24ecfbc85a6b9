/*
 * Shows a full-screen dialog listing commentary templates held by the activity-scoped
 * CommentaryViewModel, and passes the host activity to the adapter as a SetMessageCallback.
 * onCreateView inflates the layout and keeps the recycler. onActivityCreated then wires the view
 * model, the callback and the close button, because it needs both the view and the activity. The
 * view model's getCommentaryTemplates must already have run, or reading its lateinit list throws.
 */
package com.landetro.express.ui.commentary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.abstractions.SetMessageCallback

class CommentaryFragment : DialogFragment() {

    private lateinit var commentaryViewModel: CommentaryViewModel
    private lateinit var recycler: RecyclerView
    private lateinit var setMessageCallback: SetMessageCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.commentary_fragment, container, false)
        recycler = root.findViewById(R.id.commentary_recycler)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment reads the same instance and loaded list as the
        // activity.
        commentaryViewModel = ViewModelProviders.of(requireActivity()).get(CommentaryViewModel::class.java)
        // Throws ClassCastException unless the host activity implements SetMessageCallback.
        setMessageCallback = activity as SetMessageCallback
        // Toolbar button closes the dialog by removing this fragment
        view!!.findViewById<ImageView>(R.id.commentary_toolBar_imageView).setOnClickListener {
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.remove(this)
            fragmentTransaction?.commit()
        }
        initRecycler()
    }

    private fun initRecycler() {
        recycler.apply {
            addItemDecoration(DividerItemDecoration(this@CommentaryFragment.context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@CommentaryFragment.context)

            // Reading the lateinit list throws UninitializedPropertyAccessException if
            // getCommentaryTemplates was never called.
            val data = commentaryViewModel.commentaries
            adapter = CommentaryAdapter(data, setMessageCallback)
        }
    }

    companion object {
        /**
         * Returns a DialogFragment; the caller is responsible for showing it.
         */
        fun newInstance(): DialogFragment {
            return CommentaryFragment()
        }
    }

}
