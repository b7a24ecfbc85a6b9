/*
 * Shows a dialog with the call-center number passed in through newInstance. When its call row is
 * tapped, it opens the dialer with that number and closes itself.
 */
package com.landetro.express.fragments

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.landetro.express.R

import kotlinx.android.synthetic.main.fragment_call_center.view.*

class CallCenterFragment : DialogFragment(), View.OnClickListener {

    companion object {

        private const val PHONE_ARG = "phone"

        /**
         * The number is stored in the arguments bundle rather than a field, so it survives the
         * system recreating the fragment.
         */
        fun newInstance(callCenterPhoneNumber: String): CallCenterFragment {
            val args = Bundle()
            args.putString(PHONE_ARG, callCenterPhoneNumber)
            val fragment = CallCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var phoneNumber: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key leaves an empty number, which still builds a bare tel: intent.
        phoneNumber = arguments?.getString(PHONE_ARG, "") ?: ""

        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.fragment_call_center, null)

        view.fragment_call_center_phone_text_view.text = phoneNumber

        view.call_center_fragment_call_constraint_button.setOnClickListener(this)

        // The positive button carries the cancel label and has no listener, so tapping it only
        // closes the dialog.
        return AlertDialog.Builder(requireActivity())
            .setView(view)
            .setPositiveButton(android.R.string.cancel, null)
            .create()
    }

    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        val pm = requireActivity().packageManager
        val message = requireActivity().getString(R.string.no_application)
        solveActivity(intent, pm, message)
        // Dismisses whether or not a dialer was found, so any toast appears after the dialog has
        // closed.
        dismiss()
    }

    private fun solveActivity(intent: Intent, pm: PackageManager, message: String = getString(R.string.no_application)) {
        if (intent.resolveActivity(pm) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
