/*
 * Checks when kotlinx.coroutines' internal ChannelFlowOperator collects its upstream in place and
 * when it goes through a channel. The test sits in the library's package and suppresses visibility
 * errors so that it can subclass the internal class. Doubling records every collector that
 * flowCollect receives, so the identity and type of that collector show which path ran.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelFlowOperatorTest {
    /**
     * OPTIONAL_CHANNEL lets the operator skip the channel when the collector's dispatcher need not
     * change.
     */
    private class Doubling(upstream: Flow<Int>, context: CoroutineContext) :
        ChannelFlowOperator<Int, Int>(upstream, context, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND) {
        val collectors = mutableListOf<FlowCollector<Int>>()

        /**
         * Used when operators fuse; the copy keeps the upstream and the new context but ignores
         * the capacity and overflow passed in.
         */
        override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
            Doubling(flow, context)

        override suspend fun flowCollect(collector: FlowCollector<Int>) {
            collectors.add(collector)
            flow.collect { collector.emit(it * 2) }
        }
    }

    @Test
    fun sameDispatcherCollectsWithoutAChannel() = runBlocking {
        val same = Doubling(flowOf(1, 2, 3), EmptyCoroutineContext)
        val out = mutableListOf<Int>()
        val collector = FlowCollector<Int> { out.add(it) }
        same.collect(collector)
        assertEquals(listOf(2, 4, 6), out)
        // Nothing in the context changes, so flowCollect receives the caller's own collector.
        assertSame(collector, same.collectors.single())

        val renamed = Doubling(flowOf(1), CoroutineName("renamed"))
        assertEquals(listOf(2), renamed.toList())
        // A new name changes the context but not the dispatcher, so values still pass without a
        // channel, through a wrapped collector.
        assertTrue(renamed.collectors.single() !is SendingCollector)
    }

    @Test
    fun anotherDispatcherCollectsThroughAChannel() = runBlocking {
        val other = Doubling(flowOf(1, 2, 3), Dispatchers.Default)
        assertEquals(listOf(2, 4, 6), other.toList())
        // A different dispatcher forces a producer coroutine, and flowCollect then writes into its
        // channel through a SendingCollector.
        assertTrue(other.collectors.single() is SendingCollector)
        // The library's own operators subclass this class too.
        assertEquals(listOf(1, 2), flowOf(1, 2).flowOn(Dispatchers.Default).toList())
    }
}
