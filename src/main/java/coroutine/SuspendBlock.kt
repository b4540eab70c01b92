/*
 * Runs a receiver-bound suspend block as a restricted continuation with no context of its own.
 * Label 0 starts the block with this object as continuation, label 1 returns the value it was
 * resumed with, and any later resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * 最初の再開で [block] を [receiver] に対して呼び、2 回目の再開では結果をそのまま返す。
 */
class SuspendBlock<R, T>(
    private val receiver: R,
    completion: Continuation<T>,
    private val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // Rethrows a failed first resume, so the block never starts after an error.
            result.getOrThrow()
            (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
