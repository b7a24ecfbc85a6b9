/*
 * Shows the authorization screen and decides at start-up whether to clear stored user data or go
 * straight to the main screen. onCreate injects the view model factory and binds the layout to the
 * view model. It then runs a main-thread coroutine that reads the logout extra, acts on it, and
 * only afterwards subscribes to the navigation and error LiveData. Every route to the main screen
 * starts MainActivity and finishes this activity. logoutNewInstance builds the intent that sets
 * the logout extra and clears the task.
 */
package com.landetro.express.ui.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.databinding.ActivityAuthorizationBinding
import com.landetro.express.ui.main.MainActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthorizationActivity : AppCompatActivity() {

    private lateinit var viewModel: AuthorizationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposableContainer = CompositeDisposable()

    /**
     * Kept so onDestroy can cancel the start-up coroutine, which is launched in GlobalScope and is
     * otherwise not bound to the activity's lifecycle.
     */
    private var checkJob: Job? = null
    private var isLogOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AuthorizationViewModel::class.java)

        val binding = DataBindingUtil.setContentView<ActivityAuthorizationBinding>(
            this, R.layout.activity_authorization
        )

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        checkJob = GlobalScope.launch(Dispatchers.Main) {
            isLogOut = intent.extras?.getBoolean(LOG_OUT, false) ?: false

            // Clearing runs only on a fresh start that carries the logout extra, not when the
            // activity is recreated from saved state.
            if (isLogOut && savedInstanceState == null) viewModel.clearAllUserData()
            if (!isLogOut && viewModel.isLogged()) openOrderActivity()

            addSubscriptionToContainer()
        }
    }

    private fun addSubscriptionToContainer() {
        // Navigate to Orders
        viewModel.navigateToOrders.observe(this, Observer {
            // Consumes the event; openOrderActivity runs only for an unhandled emission.
            it.getContentIfNotHandled()?.let { openOrderActivity() }
        })

        // Error
        viewModel.error.observe(this, Observer {
            // Null emissions are ignored, and each message is both shown as a short toast and
            // logged under TAG at info level.
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                Timber.tag(TAG).i(it)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposableContainer.clear()
        checkJob?.cancel()
        Timber.tag(TAG).d("Activity destroyed")
    }

    private fun openOrderActivity() {
        startActivity(MainActivity.newIntent(this))
        finish()
    }

    companion object {
        private const val TAG = "AuthorizationActivity"
        private const val DEBOUNCE_TIME = 300L
        private const val LOG_OUT = "logout"

        fun logoutNewInstance(context: Context): Intent {
            return Intent(context, AuthorizationActivity::class.java).apply {
                putExtra(LOG_OUT, true)
                // Together these flags start the activity in a task whose earlier activities are
                // removed, so Back cannot return to screens from the logged-out session.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
