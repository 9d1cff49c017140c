/*
 * Sets up the main-thread coroutine dispatcher once, in the static initializer. It gathers factory
 * candidates from a fixed one-element array, takes the first candidate and, if there is one, wraps
 * the main looper's handler in a HandlerMainDispatcher. When no factory or no main looper is
 * found, it logs an error and leaves dispatcher null.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {

    public static final HandlerMainDispatcher dispatcher;

    static {
        int processorCount = SystemPropsHolder.processorCount;
        Object factory = null;
        String property = null;
        // A SecurityException is swallowed, which leaves property null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new HandlerDispatcherFactory[]{new HandlerDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while listing factories surfaces as ServiceConfigurationError.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories.getClass();
        IteratorSequence sequence = new IteratorSequence(4, factories);
        // Copies the candidates into a list through a sequence that can be iterated once.
        Iterator candidates = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
        // The first candidate wins. The rest are only null-checked through getClass, which throws
        // on a null entry.
        if (candidates.hasNext()) {
            factory = candidates.next();
            if (candidates.hasNext()) {
                ((HandlerDispatcherFactory) factory).getClass();
                do {
                    ((HandlerDispatcherFactory) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        HandlerMainDispatcher mainDispatcher = null;
        if ((HandlerDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // Without a main looper, the error is logged and no dispatcher is built.
            if (mainLooper != null) {
                mainDispatcher = new HandlerMainDispatcher(LooperHandler.createHandler(mainLooper));
            } else {
                Logger.error("The main looper is not available");
            }
        } else {
            Logger.error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // May be null, so every reader must handle a missing main dispatcher.
        dispatcher = mainDispatcher;
    }
}
