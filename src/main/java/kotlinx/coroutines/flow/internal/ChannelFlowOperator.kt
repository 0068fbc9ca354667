@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

/**
 * A [ChannelFlow] built on top of the upstream flow [flow].
 *
 * When the collector's dispatcher is kept, [flow] is collected directly without creating a channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects the upstream directly, without a channel, only when capacity is OPTIONAL_CHANNEL
     * and the dispatcher stays the same. Every other case uses the channel-based collection in
     * ChannelFlow.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path: dispatcher was not specified or the same as original
        if (capacity == Channel.OPTIONAL_CHANNEL) { // if (we can be fused w/upstream)
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting collect context
            // The merged context equals the current one, so flowCollect runs straight in the caller's
            // coroutine.
            if (newContext == collectContext) { // don't do anything if both dispatcher & job did not change
                return flowCollect(collector)
            }
            // The interceptor is unchanged, so no thread switch is needed. Only the other context
            // elements are swapped in, without a dispatch.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // fast-path #2 when the dispatcher is the same and only other context elements changed
                return withContextUndispatched(newContext, when (collector) {
                    // fast-path #3 when we have a sending or no-op collector
                    is SendingCollector, is NopCollector -> collector
                    // ensures initial collector context check for arbitrary collectors
                    else -> UndispatchedContextCollector(collector, coroutineContext)
                }, threadContextElements(newContext)) {
                    flowCollect(it)
                }
            }
        }
        // Slow path: delegate to the channel-based collection
        return super.collect(collector)
    }

    /**
     * Channel path: each value flowCollect emits is sent into the producer scope.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    /** The implementation of this operator in terms of a [flow] that we are chaining from. */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // debug toString
    override fun toString(): String = "$flow -> ${super.toString()}"
}
