/*
 * Stand-in for okio's Timeout under the shrunk name ig5 that ForwardingTimeout extends, which no
 * registry serves. Its members a to h are clearDeadline, clearTimeout, deadlineNanoTime(),
 * deadlineNanoTime(long), hasDeadline, throwIfReached, timeout(long, TimeUnit) and timeoutNanos,
 * each handed on to the okio Timeout that it holds.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class ig5(private val timeout: Timeout = Timeout()) {

	open fun a(): ig5 {
		timeout.clearDeadline()
		return this
	}

	open fun b(): ig5 {
		timeout.clearTimeout()
		return this
	}

	open fun c(): Long {
		return timeout.deadlineNanoTime()
	}

	open fun d(duration: Long): ig5 {
		timeout.deadlineNanoTime(duration)
		return this
	}

	open fun e(): Boolean {
		return timeout.hasDeadline()
	}

	@Throws(IOException::class)
	open fun f() {
		timeout.throwIfReached()
	}

	open fun g(duration: Long, unit: TimeUnit): ig5 {
		timeout.timeout(duration, unit)
		return this
	}

	open fun h(): Long {
		return timeout.timeoutNanos()
	}
}
