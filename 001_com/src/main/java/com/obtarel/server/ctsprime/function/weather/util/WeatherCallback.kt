/*
 * Adapts a success handler and an error handler into a Continuation with an empty context. This
 * lets a suspend call be finished by plain callbacks, on whichever thread resumes it.
 */
package com.obtarel.server.ctsprime.function.weather.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The end of a weather request handed to a suspend call: its result or its failure. */
abstract class WeatherCallback<T> : Continuation<T> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun onError(throwable: Throwable)

    abstract fun onSuccess(value: T)

    override fun resumeWith(result: Result<T>) {
        result.fold({ onSuccess(it) }, { onError(it) })
    }
}
