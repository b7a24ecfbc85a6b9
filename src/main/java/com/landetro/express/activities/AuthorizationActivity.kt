/*
 * Runs the sign-in screen. The user enters a solution name, login and password, or taps the demo
 * button, and the view model saves those credentials. Once the save completes, a full sync starts.
 * Sync results come back through a SyncLifecycleObserver into processSyncEvents, which either
 * shows field errors and re-enables the form or, on success, opens OrdersActivity. When started
 * with the logout extra, the screen first wipes the database, the stored credentials, the roles
 * and the Crashlytics identity in a coroutine. The isInitialized flag links a sign-in attempt to
 * the success event that may follow it.
 */
package com.landetro.express.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.landetro.express.LandetroExpressAppBase.Companion.landetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.sync.SyncEvents
import com.landetro.express.sync.SyncLifecycleObserver
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.AuthorizationViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * Dependencies are injected in onCreate before the view model is created, because the factory
 * comes from the injected graph.
 */
class AuthorizationActivity : AppCompatActivity() {

    /*Injectable objects*/
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Provides both the stream of sync events observed here and fullSync, which starts the round
     * trip that ends in processSyncEvents.
     */
    @Inject lateinit var synchronization: Synchronization

    /*Views*/
    private lateinit var authButton: Button
    private lateinit var demoButton: Button
    private lateinit var solutionInputLayout: TextInputLayout
    private lateinit var loginInputLayout: TextInputLayout
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var solutionEditText: TextInputEditText
    private lateinit var loginEditText: TextInputEditText
    private lateinit var passwordEditText: TextInputEditText
    private lateinit var progressBar: ProgressBar

    /*Instances*/
    private var isLogOut: Boolean = false
    /**
     * Set to true by checkIsInitialize when a sign-in or demo attempt starts, and reset to false
     * on a handled success. SYNC_SUCCESS opens the orders screen only while this is true.
     */
    private var isInitialized = false
    /**
     * Holds the text-change and demo-click subscriptions; it is cleared in onDestroy.
     */
    private val disposableContainer = CompositeDisposable()
    private lateinit var viewModel: AuthorizationViewModel
    /**
     * Handle to the most recent data-wipe coroutine, so the user-not-found branch can wait for it
     * to finish.
     */
    private var logoutJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)

        //isLogout condition init
        isLogOut = intent.extras?.getBoolean(LOG_OUT, false) ?: false

        //inject dependency
        landetroExpressAppBase.graph.inject(this@AuthorizationActivity)

        //viewModelFactory should be inited before viewModel instance creation
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AuthorizationViewModel::class.java]

        // A logout launch starts the wipe here without waiting for it; the rest of onCreate
        // continues while it runs.
        if (isLogOut) {
            clearAllUserData()
        }

        // finish() inside openOrderActivity does not return from onCreate, so the widget lookups
        // and subscriptions below still run for an already signed-in user.
        if (!isLogOut) {
            if (viewModel.isLogged()) {
                openOrderActivity()
            }
        }

        //widgets
        authButton = findViewById(R.id.sign_in_button)
        demoButton = findViewById(R.id.demo_mode_button)
        solutionInputLayout = findViewById(R.id.solution_input_layout)
        loginInputLayout = findViewById(R.id.login_input_layout)
        passwordInputLayout = findViewById(R.id.password_input_layout)
        solutionEditText = findViewById(R.id.solution_edit_text)
        loginEditText = findViewById(R.id.login_edit_text)
        passwordEditText = findViewById(R.id.password_edit_text)

        //observe sync events within the activity lifecycle
        lifecycle.addObserver(SyncLifecycleObserver(synchronization.syncEvents, {processSyncEvents(it)}, lifecycle))

        progressBar = findViewById(R.id.auth_progressBar)
        authButton.setOnClickListener { authButtonOnClick(it) }

        // Starts each session with empty fields, whatever text the widgets might otherwise
        // restore.
        clearTextFields()

        //clear input errors on typing and handle the demo button
        addSubscriptionToContainer()
    }

    /**
     * Runs in GlobalScope on the main dispatcher, so it is not cancelled with the activity. It
     * joins the database drop before deleting credentials, and joins that deletion before clearing
     * roles and the Crashlytics user.
     */
    private fun clearAllUserData() {
        logoutJob = GlobalScope.launch(Dispatchers.Main) {
            landetroExpressAppBase.dropDatabase().join()
            viewModel.deleteUserCredentialsJob().join()
            viewModel.deleteLocalRoleRepository()

            Crashlytics.setUserIdentifier(null)
            Crashlytics.setUserName(null)
        }
    }

    /**
     * Each field's error is removed only after its text has been quiet for DEBOUNCE_TIME and is
     * non-empty, so clearing a field leaves any shown error in place.
     */
    private fun addSubscriptionToContainer() {
        // distinct drops any text value already emitted earlier in this stream. The password
        // stream below has no distinct step, so every debounced value reaches its check.
        disposableContainer.add(RxTextView.textChanges(solutionEditText)
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .distinct()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                if (text.isNotEmpty() && solutionInputLayout.error != null) {
                    solutionInputLayout.error = null
                }
            })

        disposableContainer.add(RxTextView.textChanges(loginEditText)
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .distinct()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                if (text.isNotEmpty() && loginInputLayout.error != null) {
                    loginInputLayout.error = null
                }
            })

        disposableContainer.add(RxTextView.textChanges (passwordEditText)
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                if (text.isNotEmpty() && passwordInputLayout.error != null) {
                    passwordInputLayout.error = null
                }
            })

        // The demo button reuses the normal sign-in path with "demo" for all three values. Fields
        // are filled so that the form matches what was saved.
        val disposable = RxView.clicks(demoButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // Saving returns a Job. invokeOnCompletion gets a null throwable on success, and
                // only then is the sync started.
                val saveJob = viewModel.saveUserCredential("demo", "demo", "demo")
                solutionEditText.setText("demo")
                loginEditText.setText("demo")
                passwordEditText.setText("demo")
                // Must happen before the sync can report back, otherwise SYNC_SUCCESS would not
                // navigate.
                checkIsInitialize()
                enableEditTextsAndTurnOffProgressBar(isEnable = false)
                saveJob.invokeOnCompletion { throwable ->
                    if (throwable != null) {
                        Timber.wtf(throwable)
                    } else {
                        synchronization.fullSync()
                    }
                }
            },{ throwable ->
                Timber.e(throwable)
            })

        disposableContainer.add(disposable)
    }

    private fun checkIsInitialize() {
        isInitialized = true
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposableContainer.clear()
        Timber.d("Activity destroyed")
    }

    /**
     * Each failure event deletes the saved credentials without waiting for that to finish, shows
     * its message and re-enables the form. Unlisted events only re-enable the form.
     */
    private fun processSyncEvents(syncEvent: SyncEvents) {
        when (syncEvent) {
            SyncEvents.INCORRECT_SOLUTION_NAME -> {
                viewModel.deleteUserCredentialsJob()
                solutionInputLayout.error = getString(R.string.solution_incorrect)
                enableEditTextsAndTurnOffProgressBar(isEnable = true)
            }
            SyncEvents.INCORRECT_USERNAME_OR_PASSWORD -> {
                viewModel.deleteUserCredentialsJob()
                // Only the password is wiped, so the user can correct it without retyping the
                // login.
                passwordEditText.text?.clear()
                passwordInputLayout.error = getString(R.string.password_incorrect)
                loginInputLayout.error = getString(R.string.username_incorrect)
                enableEditTextsAndTurnOffProgressBar(isEnable = true)
            }
            SyncEvents.INCORRECT_USERNAME_PASSWORD_AND_SOLUTION -> {
                viewModel.deleteUserCredentialsJob()
                passwordEditText.text?.clear()
                passwordInputLayout.error = getString(R.string.password_incorrect)
                loginInputLayout.error = getString(R.string.username_incorrect)
                solutionInputLayout.error = getString(R.string.solution_incorrect)
                enableEditTextsAndTurnOffProgressBar(isEnable = true)
            }
            SyncEvents.NETWORK_UNAVAILABLE -> {
                viewModel.deleteUserCredentialsJob()
                enableEditTextsAndTurnOffProgressBar(isEnable = true)
                Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show()
            }
            SyncEvents.SYNC_SUCCESS -> {
                // The user check and any wait on the wipe run inside a main-thread coroutine, so
                // UI updates after them stay on the main thread.
                GlobalScope.launch(Dispatchers.Main) {

                    if (viewModel.isUserExists()) {
                        // Both sides of the condition reduce to isInitialized. For example,
                        // isLogOut=true with isInitialized=false does not navigate.
                        if (!isLogOut && isInitialized || isLogOut && isInitialized) {

                            // Reset before navigating, so a later success event does not open the
                            // orders screen a second time.
                            isInitialized = false
                            viewModel.setAuthorizationStatus(true)
                            enableEditTextsAndTurnOffProgressBar(isEnable = true)

                            openOrderActivity()

                        }
                    } else {
                        //user not found, clean db and settings
                        clearAllUserData()
                        // The property is copied to a local val so that it can be smart-cast. join
                        // waits for the database drop and credential deletion before the form is
                        // re-enabled and the toast is shown.
                        val job = logoutJob
                        if (job == null) {
                            enableEditTextsAndTurnOffProgressBar(isEnable = true)
                            toast(R.string.user_not_found)
                        } else {
                            job.join()
                            enableEditTextsAndTurnOffProgressBar(isEnable = true)
                            toast(R.string.user_not_found)
                        }
                    }
                }
            }
            else -> enableEditTextsAndTurnOffProgressBar(isEnable = true)

        }//when
    }

    /**
     * finish() removes the sign-in screen from the back stack, so pressing back from orders does
     * not return here.
     */
    private fun openOrderActivity() {
        startActivity(OrdersActivity.newIntent(this))
        finish()
    }

    private fun clearTextFields() {
        solutionEditText.text?.clear()
        loginEditText.text?.clear()
        passwordEditText.text?.clear()
    }

    /**
     * false disables all five controls and shows the spinner; true reverses both. INVISIBLE keeps
     * the spinner's layout space.
     */
    private fun enableEditTextsAndTurnOffProgressBar(isEnable: Boolean) {
        solutionEditText.isEnabled = isEnable
        loginEditText.isEnabled = isEnable
        passwordEditText.isEnabled = isEnable
        authButton.isEnabled = isEnable
        demoButton.isEnabled = isEnable
        if (isEnable) {
            progressBar.visibility = View.INVISIBLE
        } else {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * All three checks run without stopping early, so every empty field gets its error at once.
     * For example, an empty solution, login "a" and an empty password give two errors and nothing
     * is saved.
     */
    private fun authButtonOnClick(v: View) {

        var isEmpty = false

        if (solutionEditText.text?.isEmpty() == true) {
            solutionInputLayout.error = getString(R.string.solution_empty)
            isEmpty = true
        }
        if (loginEditText.text?.isEmpty() == true) {
            loginInputLayout.error = getString(R.string.username_empty)
            isEmpty = true
        }
        if (passwordEditText.text?.isEmpty() == true) {
            passwordInputLayout.error = getString(R.string.password_empty)
            isEmpty = true
        }

        // With no empty field, stale errors are removed, the form is locked, and the attempt is
        // marked before the save and sync begin.
        if (!isEmpty) {

            solutionInputLayout.error = null
            loginInputLayout.error = null
            passwordInputLayout.error = null

            enableEditTextsAndTurnOffProgressBar(isEnable = false)
            checkIsInitialize()

            val solution = solutionEditText.text.toString()
            val login = loginEditText.text.toString()
            val password = passwordEditText.text.toString()

            viewModel.saveUserCredential(solution, login, password)
                .invokeOnCompletion { throwable ->
                    if (throwable != null) {
                        Timber.wtf(throwable)
                    } else {
                        synchronization.fullSync()
                    }
                }
        }//if
    }

    companion object {

        /*private constants*/
        private const val LOG_OUT = "logout"

        /**
         * The logout extra makes onCreate wipe user data. NEW_TASK together with CLEAR_TASK
         * removes every activity already in the task, leaving this screen as the only one.
         */
        fun logoutNewInstance(context: Context) : Intent {
            val intent =Intent(context, AuthorizationActivity::class.java)
            intent.putExtra(LOG_OUT, true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        /**
         * Time in milliseconds a field's text must stay unchanged before its error check runs.
         */
        private const val DEBOUNCE_TIME = 300L
    }
}//Activity
