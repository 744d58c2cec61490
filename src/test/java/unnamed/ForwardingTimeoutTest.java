package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ForwardingTimeoutTest {

    @Test
    public void forwardsEveryCallToTheCurrentDelegate() throws Exception {
        ig5 first = new ig5();
        ig5 second = new ig5();
        ForwardingTimeout forwarding = new ForwardingTimeout(first);

        forwarding.g(5, TimeUnit.SECONDS);
        assertEquals(TimeUnit.SECONDS.toNanos(5), first.h());
        assertEquals(first.h(), forwarding.h());
        forwarding.d(System.nanoTime() - 1);
        assertTrue(first.e());
        assertEquals(first.c(), forwarding.c());
        try {
            forwarding.f();
            fail("the delegate's deadline has passed");
        } catch (InterruptedIOException expected) {
        }
        forwarding.a();
        forwarding.b();
        assertFalse(first.e());
        assertEquals(0, first.h());

        assertSame(forwarding, forwarding.setDelegate(second));
        forwarding.g(7, TimeUnit.SECONDS);
        assertEquals(TimeUnit.SECONDS.toNanos(7), second.h());
        assertEquals(0, first.h());
    }
}
