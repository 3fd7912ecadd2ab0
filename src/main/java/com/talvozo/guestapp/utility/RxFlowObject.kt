/*
 * Passes actions through a PublishSubject turned into a Flowable and rate-limits them with
 * debounce, throttleFirst or throttleLast. init picks the operator once, from rxReactive. Actions
 * that get through are invoked on the io scheduler. The subscription is added to the given
 * CompositeDisposable, so clearing that composite stops all later actions.
 */
package com.talvozo.guestapp.utility

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RxFlowObject(
	val rxLifeCycle: CompositeDisposable,
	val durationMs: Long = 300L,
	val rxReactive: String = DEBOUNCE_REACTIVE,
	val strategy: BackpressureStrategy = BackpressureStrategy.LATEST) {
	companion object {
		const val DEBOUNCE_REACTIVE = "DEBOUNCE_REACTIVE"
		const val THROTTLEFIRST_REACTIVE = "THROTTLEFIRST_REACTIVE"
		const val THROTTLELAST_REACTIVE = "THROTTLELAST_REACTIVE"
	}
	/**
	 * Every trigger pushes one lambda here, and the chosen operator decides which lambdas reach
	 * the subscriber.
	 */
	private val rxAction = PublishSubject.create<() -> Unit>()
	private lateinit var mDisposable: Disposable
	init {
		mDisposable = setDisposable(durationMs)
		rxLifeCycle.add(mDisposable)
	}
	/**
	 * Any unknown rxReactive value falls back to debounce. For example, with 300 ms, three
	 * triggers 100 ms apart run only the last one, 300 ms after it arrives.
	 */
	private fun setDisposable(mDuration: Long) =
		when (rxReactive) {
			THROTTLELAST_REACTIVE -> {
				rxAction.toFlowable(strategy)
					.throttleLast(mDuration, TimeUnit.MILLISECONDS, Schedulers.io())
			}
			THROTTLEFIRST_REACTIVE -> {
				rxAction.toFlowable(strategy)
					.throttleFirst(mDuration, TimeUnit.MILLISECONDS, Schedulers.io())
			}
			
			else -> {
				rxAction.toFlowable(strategy)
					.debounce(mDuration, TimeUnit.MILLISECONDS, Schedulers.io())
			}
		}.subscribe {
			it.invoke()
		}
	
	/**
	 * In RxJava 2, removing the disposable also disposes it, so later triggers are silently
	 * dropped.
	 */
	fun removeDisposable() {
		rxLifeCycle.remove(mDisposable)
	}
	
	fun triggerReactiveAction(onResultAction: () -> Unit) {
		rxAction.onNext {
			onResultAction.invoke()
		}
	}
	
}
