/*
 * Checks that ForwardingTimeout passes each Timeout call to its delegate. Settings land in first
 * and reads come back from it, and throwIfReached fails on the delegate's past deadline. After
 * setDelegate, calls reach second while first keeps its cleared state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;
import org.junit.Test;

public class ForwardingTimeoutTest {

    @Test
    public void forwardsEveryCallToTheCurrentDelegate() throws Exception {
        Timeout first = new Timeout();
        Timeout second = new Timeout();
        ForwardingTimeout forwarding = new ForwardingTimeout(first);

        forwarding.timeout(5, TimeUnit.SECONDS);
        assertEquals(TimeUnit.SECONDS.toNanos(5), first.timeoutNanos());
        assertEquals(first.timeoutNanos(), forwarding.timeoutNanos());
        // One nanosecond in the past, so okio's throwIfReached finds the deadline already reached
        // and throws InterruptedIOException.
        forwarding.deadlineNanoTime(System.nanoTime() - 1);
        assertTrue(first.hasDeadline());
        assertEquals(first.deadlineNanoTime(), forwarding.deadlineNanoTime());
        try {
            forwarding.throwIfReached();
            fail("the delegate's deadline has passed");
        } catch (InterruptedIOException expected) {
        }
        forwarding.clearDeadline();
        forwarding.clearTimeout();
        assertFalse(first.hasDeadline());
        assertEquals(0, first.timeoutNanos());

        // setDelegate returns the same instance, so calls can be chained.
        assertSame(forwarding, forwarding.setDelegate(second));
        forwarding.timeout(7, TimeUnit.SECONDS);
        assertEquals(TimeUnit.SECONDS.toNanos(7), second.timeoutNanos());
        assertEquals(0, first.timeoutNanos());
    }
}
