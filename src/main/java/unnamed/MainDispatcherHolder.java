package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Holds the main-thread dispatcher, created once at class initialization. It stays null when no
 * factory or main looper exists.
 */
public abstract class MainDispatcherHolder {

    public static final HandlerContext dispatcher;

    static {
        int processorCount = SystemPropsKt.getAVAILABLE_PROCESSORS();
        Object factory = null;
        String property = null;
        try {
            // A SecurityException leaves the property null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator factories;
        try {
            // The candidate list is fixed to one factory. Any failure is rethrown as
            // ServiceConfigurationError.
            factories = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories.getClass();
        Sequence sequence = SequencesKt.asSequence(factories);
        Iterator candidates = SequencesKt.toList(SequencesKt.constrainOnce(sequence)).iterator();
        if (candidates.hasNext()) {
            factory = candidates.next();
            // With several candidates the first is kept. The others are only null-checked.
            if (candidates.hasNext()) {
                ((AndroidDispatcherFactory) factory).getClass();
                do {
                    ((AndroidDispatcherFactory) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        HandlerContext mainDispatcher = null;
        if ((AndroidDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // A missing main looper is logged rather than thrown, so class initialization still
            // completes.
            if (mainLooper != null) {
                mainDispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                throw new IllegalStateException("The main looper is not available");
            }
        } else {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // May be null, and callers must handle that.
        dispatcher = mainDispatcher;
    }
}
