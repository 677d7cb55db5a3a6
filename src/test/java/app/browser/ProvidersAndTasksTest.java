/*
 * Covers small provider, dispatch, logging and task classes, checking that each passes on what it
 * was given. Factories wrap supplied objects and a dispatcher sets a builder's target. A
 * serializer forwards its value to a sink, and a session checker logs only when a logger is
 * present. Tasks deliver results, a stop task unbinds a held service link, slot arrays compare by
 * index, and a sync state starts empty.
 */
package app.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProvidersAndTasksTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void providersGiveTheirObjects() {
        assertSame(app, ((AppContext) new ContextProviderFactory(() -> app).get()).context);

        FirstDependency first = new FirstDependency();
        SecondDependency second = new SecondDependency();
        CombinedDependency both = (CombinedDependency) new DualProviderFactory(() -> first, () -> second).get();
        assertSame(first, both.first);
        assertSame(second, both.second);

        ObjectProvider objects = new ObjectProvider();
        // ObjectProvider builds a new object on each get, unlike DefaultSupplier, which returns
        // the shared InstanceHolder instance.
        assertNotSame(objects.get(), objects.get());
        assertSame(InstanceHolder.getInstance(), new DefaultSupplier().get());
    }

    @Test
    public void dispatcherSetsTargetAndSerializerWritesValue() {
        ActionTarget target = new ActionTarget();
        ActionMessage.Builder action = new ActionMessage.Builder();
        new ActionDispatcher(target).dispatch(action);
        assertSame(target, action.target);

        SerializedValue value = new SerializedValue();
        SerialOutput.Sink sink = new SerialOutput.Sink();
        new ForwardingSerializer(value).writeTo(sink);
        assertEquals(List.of(value), sink.values);
    }

    @Test
    public void sessionCheckerLogsPayloadWithCodeOnlyWhenLoggerPresent() {
        LogPayload.Builder payload = new LogPayload.Builder();
        payload.text = "session";
        SessionChecker checker = new SessionChecker(payload, 7);

        assertEquals(false, checker.evaluate(new OptionalValue<EventLogger>(null)));
        assertEquals(true, checker.evaluate(new OptionalValue<>(new EventLogger("sessions"))));
        // The logger writes under its own tag, with the code before the payload text: code 7 and
        // text session give "event 7: session".
        assertEquals("event 7: session", ShadowLog.getLogsForTag("sessions").get(0).msg);
    }

    @Test
    public void tasksDeliverResults() throws Exception {
        List<Runnable> posted = new ArrayList<>();
        ResultListener listener = new ResultListener();
        new ExecutorTask(new TaskHost(posted::add, listener), new PendingResult("done")).run();
        // ExecutorTask posts delivery to the host's executor instead of calling the listener
        // itself, so nothing arrives until the posted runnable runs.
        assertNull(listener.result);
        posted.get(0).run();
        assertEquals("done", listener.result);

        ResultListener callback = new ResultListener();
        new TrueCallable(new CallbackTask(callback)).call();
        // Calling TrueCallable leaves TRUE with the CallbackTask's listener.
        assertEquals(Boolean.TRUE, callback.result);
    }

    @Test
    public void serviceStopTaskUnbindsHeldLinkAndSkipsNone() {
        ServiceHost host = new ServiceHost();
        // With no link held, run does nothing and throws nothing.
        new ServiceStopTask(host).run(); // no link held: nothing to stop

        host.link = new BoundServiceLink(app, new Intent().setClassName(app, "app.browser.TestService"));
        new ServiceStopTask(host).run();
        // The held link is itself the connection Robolectric records as unbound.
        assertEquals(List.of(host.link), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void valueSlotsCompareSlotAndFilterAtIndex() {
        Slot slot = new Slot();
        FilterSpec filter = new FilterSpec();
        ValueSlots slots = slots(slot, filter);

        assertTrue(slots.isSameAt(slots(slot, filter), 0));
        assertFalse(slots.isSameAt(slots(slot, new FilterSpec()), 0));
        assertFalse(slots.isSameAt(slots(new Slot(), filter), 0));
        // A fresh Slot or FilterSpec at index 0 makes two sets differ, and a null other set is not
        // the same.
        assertFalse(slots.isSameAt(null, 0));
    }

    static ValueSlots slots(Slot slot, FilterSpec filter) {
        return new ValueSlots(new Slot[] {slot}, new FilterSpec[] {filter}, null);
    }

    @Test
    public void syncStateStartsEmpty() {
        assertEquals(SyncState.STATE_EMPTY, new SyncState(new StateOwner()).state);
    }
}
