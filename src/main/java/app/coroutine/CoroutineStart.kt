@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block in the current thread under the completion's thread context and resumes
 * the completion with its outcome, unless the block suspended.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The probe wraps the completion, and the block and both outcomes go through the wrapper, so
    // debug probes see one coroutine from start to finish.
    val probeCompletion = probeCoroutineCreated(completion)
    val value = runCatching {
        val context = completion.context
        // The thread context is installed only around the direct call, and the finally restores it
        // even when the block throws.
        val oldValue: Any? = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }.getOrElse {
        // A thrown exception goes to the completion as a failure and is never rethrown to this
        // caller.
        probeCompletion.resumeWith(Result.failure(it))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here would complete it
    // twice.
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    probeCompletion.resumeWith(Result.success(value as T))
}

/**
 * Runs the block directly with this scope as its continuation and completes the scope with
 * the outcome; returns the unboxed result, or [COROUTINE_SUSPENDED] when it has to wait.
 */
internal fun <T, R> ScopeCoroutine<T>.callAndResume(
    receiver: R,
    block: suspend (R) -> T
): Any? {
    val value = runCatching {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    }.getOrElse {
        // A throw is wrapped so it takes the same completion path as a returned value.
        CompletedExceptionally(it)
    }
    if (value === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val result: Any? = makeCompletingOnce(value)
    return when {
        // Children are still running, so the caller suspends until the scope finishes.
        result === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        result is CompletedExceptionally -> {
            val exception: Throwable = result.cause
            val continuation: Continuation<T> = uCont
            // A failure is rethrown to the caller, with its stack trace recovered against uCont
            // when recovery is on.
            throw when {
                RECOVER_STACK_TRACES && continuation is CoroutineStackFrame -> recoverStackTrace(
                    exception,
                    continuation
                )
                else -> exception
            }
        }
        else -> result.unboxState()
    }
}
