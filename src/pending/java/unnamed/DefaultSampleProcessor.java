/*
 * Processor whose process step hands the sample holder and callback straight to
 * Delays.finishSample; DEFAULT is a shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultSampleProcessor extends BaseProcessor {
    public static final DefaultSampleProcessor DEFAULT = new DefaultSampleProcessor(0, 0, 3);

    @Override
    public final void process(ProcessorContext context, ChildManager childManager, SampleHolder sampleHolder, Callback callback) {
        Delays.finishSample(sampleHolder, callback);
    }

    public DefaultSampleProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
