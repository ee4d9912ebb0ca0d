/* Stand-in for AndroidX lifecycle's LifecycleRegistry (shrunk name b.m.j): keeps the owner's state
 * and drives each observer's generated <Observer>_LifecycleAdapter up or down to it. */
package b.m;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class j extends e_2 {
    public final i owner;
    public e_2.b state = e_2.b.INITIALIZED;
    /** Each observer's adapter and the state it was brought to. */
    public final Map<d_2, e_2.b> observers = new LinkedHashMap<>();

    public j(i owner) {
        this.owner = owner;
    }

    /** addObserver: finds the observer's generated adapter and brings it up to the current state. */
    @Override
    public void a(h observer) {
        d_2 adapter;
        try {
            Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true,
                    observer.getClass().getClassLoader());
            adapter = (d_2) type.getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        observers.put(adapter, e_2.b.INITIALIZED);
        sync(adapter);
    }

    /** handleLifecycleEvent: moves to the state the event leads to and tells every observer. */
    public void b(e_2.a_2 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = e_2.b.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = e_2.b.STARTED;
                break;
            case ON_RESUME:
                state = e_2.b.RESUMED;
                break;
            case ON_DESTROY:
                state = e_2.b.DESTROYED;
                break;
            default:
                break;
        }
        for (d_2 adapter : new ArrayList<>(observers.keySet())) {
            sync(adapter);
        }
    }

    /** Sends the events between the observer's state and the current one, one step at a time. */
    public void sync(d_2 adapter) {
        e_2.b at = observers.get(adapter);
        while (at != state) {
            e_2.a_2 event;
            if (at.compareTo(state) < 0) {
                event = at == e_2.b.INITIALIZED ? e_2.a_2.ON_CREATE
                        : at == e_2.b.CREATED ? e_2.a_2.ON_START : e_2.a_2.ON_RESUME;
                at = e_2.b.values()[at.ordinal() + 1];
            } else {
                event = at == e_2.b.RESUMED ? e_2.a_2.ON_PAUSE
                        : at == e_2.b.STARTED ? e_2.a_2.ON_STOP : e_2.a_2.ON_DESTROY;
                at = at == e_2.b.CREATED ? e_2.b.DESTROYED : e_2.b.values()[at.ordinal() - 1];
            }
            observers.put(adapter, at);
            adapter.a(owner, event, false, null);
            adapter.a(owner, event, true, null);
        }
    }
}
