/*
 * Suspend block with two variants, chosen by classId, that start and stop processing on a
 * ProcessingOwner. Variant 0 installs a Gate once and launches a timeout job over the owner's
 * source. Variant 1 wraps the current gate in a GateDrain, launches the other job and drops the
 * gate. A second start while a gate exists does nothing, and so does a stop with no gate.
 */
package unnamed;

public final class ProcessingCoroutine extends fm2 implements ComposeFunction2 {
    public final int classId;
    public final ProcessingOwner owner;

    public ProcessingCoroutine(ProcessingOwner processingOwner, jx continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.owner = processingOwner;
    }

    /**
     * Both branches build a fresh instance through l and run its body at once with unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        yu2 unit = yu2.a;
        DrawableProvider drawableProvider = (DrawableProvider) obj;
        jx completion = (jx) obj2;
        switch (i) {
            case 0:
                ((ProcessingCoroutine) l(completion, drawableProvider)).n(unit);
                return unit;
            default:
                ((ProcessingCoroutine) l(completion, drawableProvider)).n(unit);
                return unit;
        }
    }

    public final jx l(jx continuation, Object obj) {
        int i = this.classId;
        ProcessingOwner processingOwner = this.owner;
        switch (i) {
            case 0:
                return new ProcessingCoroutine(processingOwner, continuation, 0);
            default:
                return new ProcessingCoroutine(processingOwner, continuation, 1);
        }
    }

    public final Object n(Object obj) {
        int i = this.classId;
        yu2 unit = yu2.a;
        ProcessingOwner processingOwner = this.owner;
        switch (i) {
            case 0:
                mt1.z(obj);
                if (processingOwner.gate == null) {
                    Gate gate = new Gate();
                    DataSource dataSource = processingOwner.source;
                    if (dataSource != null) {
                        CoroutineBuilders.launch(processingOwner.scope(), null, new TimeoutBlock(dataSource, gate, null, 0), 3);
                    }
                    // The gate is stored even when source is null, so a later stop still finds and
                    // clears it.
                    processingOwner.gate = gate;
                }
                return unit;
            default:
                mt1.z(obj);
                Gate gate2 = processingOwner.gate;
                if (gate2 != null) {
                    GateDrain gateDrain = new GateDrain(gate2);
                    DataSource dataSource2 = processingOwner.source;
                    if (dataSource2 != null) {
                        CoroutineBuilders.launch(processingOwner.scope(), null, new TimeoutBlock(dataSource2, gateDrain, null, 1), 3);
                    }
                    // Cleared whether or not a source exists, so the next start creates a fresh
                    // gate.
                    processingOwner.gate = null;
                }
                return unit;
        }
    }
}
