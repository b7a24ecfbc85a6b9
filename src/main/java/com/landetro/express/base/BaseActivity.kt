/*
 * Base activity that fills its injected fields from the application graph during creation. It also
 * acts as a main-thread coroutine scope whose job is cancelled in onDestroy, so coroutines it
 * launched stop with the activity.
 */
package com.landetro.express.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.Synchronization
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var synchronization: Synchronization

    /**
     * Open so subclasses can supply another job, such as a SupervisorJob; coroutineContext reads
     * it on each access.
     */
    protected open val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so the lateinit fields are unset before this line;
        // subclasses must call super before using them.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
