/*
 * Gives every activity injected dependencies and a main-thread coroutine scope that ends when the
 * activity is destroyed.
 */
package com.landetro.express.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.sync.Synchronization

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {
	
	@Inject
	lateinit var factory: ViewModelProvider.Factory
	
	@Inject
	lateinit var synchronization: Synchronization
	
	private val job: Job = Job()
	
	/**
	 * Open so a subclass can supply its own job; coroutineContext and onDestroy both read it.
	 */
	protected open fun getJob(): Job = job
	
	override val coroutineContext: CoroutineContext
		get() = getJob() + Dispatchers.Main
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Fields are injected after super.onCreate, so subclasses can use them once their
		// super.onCreate returns.
		LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Cancels every coroutine launched in this scope.
		getJob().cancel()
	}
	
}
