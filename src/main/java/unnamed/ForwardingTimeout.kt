/*
 * Wraps an okio Timeout and passes each overridden deadline and timeout query or setter to the
 * current delegate, keeping no timing state of its own. Setters return whatever the delegate
 * returns, so chained calls continue on the delegate rather than on this wrapper.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A timeout that forwards calls to an underlying timeout.
 */
open class ForwardingTimeout(@JvmField var delegate: Timeout) : Timeout() {

	override fun clearDeadline(): Timeout {
		return delegate.clearDeadline()
	}

	override fun clearTimeout(): Timeout {
		return delegate.clearTimeout()
	}

	override fun deadlineNanoTime(): Long {
		return delegate.deadlineNanoTime()
	}

	override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
		return delegate.deadlineNanoTime(deadlineNanoTime)
	}

	override fun hasDeadline(): Boolean {
		return delegate.hasDeadline()
	}

	@Throws(IOException::class)
	override fun throwIfReached() {
		delegate.throwIfReached()
	}

	override fun timeout(duration: Long, unit: TimeUnit): Timeout {
		return delegate.timeout(duration, unit)
	}

	override fun timeoutNanos(): Long {
		return delegate.timeoutNanos()
	}

	fun delegate(): Timeout {
		return delegate
	}

	/**
	 * Swaps the target in place and returns this wrapper; forwarded calls made afterwards reach
	 * the new timeout.
	 */
	fun setDelegate(delegate: Timeout): ForwardingTimeout {
		this.delegate = delegate
		return this
	}
}
