/*
 * Binds the Context given to the constructor, and a new IOExecutionScheduler wherever an
 * ExecutionScheduler is requested; other modules include this module to get that Context.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.executor.IOExecutionScheduler
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val context: Context) {
    @Provides
    fun context(): Context = context

    @Provides
    fun getBackgroundScheduler(): ExecutionScheduler = IOExecutionScheduler()

}
