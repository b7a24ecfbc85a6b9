/*
 * Shows the app's about screen and turns its rows into actions: dialing the support number,
 * composing an email, opening the website and sending the log through the application object. Each
 * external action goes through solveActivity, which starts the intent only when some installed app
 * can handle it.
 */
package com.landetro.express.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R

import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = AboutFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // выводим версию приложения
        about_version.text = getString(R.string.version) + " 1.8.1.0"

        val activity = requireActivity()
        val pm = activity.packageManager

        // Strips parentheses, hyphens and spaces so the tel: URI holds no formatting, for example
        // "8 (000) 111-22-33" becomes "80001112233"; other characters, such as a leading plus, are
        // kept.
        val phoneNumberWithoutExcessCharacters = getString(R.string.about_phone_number)
            .replace("(\\(|\\)|-| )".toRegex(), "")

        about_phone_constraint.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumberWithoutExcessCharacters"))
            solveActivity(intent, pm)
        }

        about_email_constraint.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // Assigning data on the next line clears this type, so resolution matches on the
            // mailto: scheme alone.
            intent.type = "text/html"
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.about_email)))
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email")
            intent.putExtra(Intent.EXTRA_TEXT, "body of email")
            solveActivity(intent, pm)
        }

        about_site.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.landetro_ru)))
            solveActivity(intent, pm)
        }

        about_send_log.setOnClickListener {
            val landetroExpressApplication = LandetroExpressAppBase.getLandetroExpressAppBase(this)
            landetroExpressApplication.sendLog()
        }
    }

    // resolveActivity returns null when no installed app handles the intent, and starting the
    // intent anyway would throw ActivityNotFoundException, so in that case a toast is shown
    // instead of a launch.
    private fun solveActivity(intent: Intent, pm: PackageManager, message: String = getString(R.string.no_application)) {
        if (intent.resolveActivity(pm) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
