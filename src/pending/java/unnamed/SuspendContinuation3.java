package unnamed;

import android.content.Context;

public final class SuspendContinuation3 extends lx {

    public final UpdateInstaller owner;
    public Context context;
    public Object result;
    public int resultState;
    public UpdateInstaller delegate;

    public SuspendContinuation3(UpdateInstaller installer, lx continuation) {
        super(continuation);
        this.owner = installer;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed before checkVersion is re-entered with
        // it.
        this.resultState |= 0x80000000;
        return owner.checkVersion(null, this);
    }
}
