/*
 * Dialog that shows a call center phone number and, when its call area is tapped, hands the number
 * to a dialer app. newInstance stores the number in the fragment arguments, and onCreateDialog
 * reads it back into phoneNumber for onClick to use, so the number survives the fragment being
 * recreated.
 */
package com.landetro.express.ui.callcenter

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.landetro.express.R

import android.app.Dialog

/**
 * Represents information about the call center.
 */
class CallCenterFragment : DialogFragment(), View.OnClickListener {

    /**
     * Empty until onCreateDialog runs; an empty value leads to a bare tel: URI.
     */
    private var phoneNumber: String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        phoneNumber = if (arguments != null) {
            arguments?.getString(PHONE_ARG, "") ?: ""
        } else {
            ""
        }

        // Inflated with a null parent because the AlertDialog, not a container, hosts the view.
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_call_center, null)
        val phoneNumberTextView = view.findViewById<TextView>(R.id.fragment_call_center_phone_text_view)

        phoneNumberTextView.text = phoneNumber

        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.call_center_fragment_call_constraint_button)
        constraintLayout.setOnClickListener(this)

        // The single button uses the cancel label and has no listener, so pressing it only closes
        // the dialog.
        return AlertDialog.Builder(requireActivity())
            .setView(view)
            .setPositiveButton(android.R.string.cancel, null)
            .create()
    }

    override fun onClick(v: View) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. The dialog closes whether or not a dialer was found.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

        intent.solveActivity(requireActivity().packageManager, requireActivity().getString(R.string.no_application))
        dismiss()
    }

    /**
     * Starts the intent if some activity can handle it, otherwise shows [message].
     */
    private fun Intent.solveActivity(packageManager: PackageManager, message: String = getString(R.string.no_application)) {
        // resolveActivity is null when no installed app handles the intent; starting the intent
        // anyway would throw, so the toast is shown instead.
        if (resolveActivity(packageManager) != null) {
            startActivity(this)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        private const val PHONE_ARG = "phone"

        fun newInstance(callCenterPhoneNumber: String): CallCenterFragment {

            val args = Bundle()
            args.putString(PHONE_ARG, callCenterPhoneNumber)
            val callCenterFragment = CallCenterFragment()
            callCenterFragment.arguments = args

            return callCenterFragment
        }
    }
}
