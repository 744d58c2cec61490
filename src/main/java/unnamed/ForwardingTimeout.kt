package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A timeout that forwards calls to an underlying timeout.
 */
open class ForwardingTimeout(@JvmField var delegate: ig5) : ig5() {

	override fun a(): ig5 {
		return delegate.a()
	}

	override fun b(): ig5 {
		return delegate.b()
	}

	override fun c(): Long {
		return delegate.c()
	}

	override fun d(duration: Long): ig5 {
		return delegate.d(duration)
	}

	override fun e(): Boolean {
		return delegate.e()
	}

	@Throws(IOException::class)
	override fun f() {
		delegate.f()
	}

	override fun g(duration: Long, unit: TimeUnit): ig5 {
		return delegate.g(duration, unit)
	}

	override fun h(): Long {
		return delegate.h()
	}

	fun delegate(): ig5 {
		return delegate
	}

	/**
	 * Replaces the target of all later forwarded calls, and returns this wrapper rather than the
	 * delegate so calls can be chained.
	 */
	fun setDelegate(delegate: ig5): ForwardingTimeout {
		this.delegate = delegate
		return this
	}
}
