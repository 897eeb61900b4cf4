/*
 * Wraps the compiled function "ralvirio" so Java code can call it through an MWMCR runtime
 * instance. Each public constructor gets its runtime from RalvirioMCRFactory, using default
 * options, options built from a directory path, or options the caller passes. The private
 * constructor then adds the new object to a static registry guarded by the class lock. dispose
 * removes an object from that registry, and disposeAllInstances disposes each one still in it. The
 * three ralvirio overloads all forward to invoke on the inherited fMCR with one shared signature.
 */
package ralvirio;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Class1 extends MWComponentInstance<Class1> {
    /**
     * Live instances, always read and written under the Class1.class lock so constructors and
     * disposal can run on different threads.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    private static final MWFunctionSignature sRalvirioSignature = new MWFunctionSignature(2, false, "ralvirio", 1, false);

    private Class1(MWMCR mcr) throws MWException {
        super(mcr);
        synchronized(Class1.class) {
            sInstances.add(this);
        }
    }

    public Class1() throws MWException {
        this(RalvirioMCRFactory.newInstance());
    }

    /**
     * The same path serves as both the extraction location and the directory the archive is read
     * from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(path), new MWCtfDirectorySource(path)});
    }

    public Class1(String path) throws MWException {
        this(RalvirioMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public Class1(MWComponentOptions options) throws MWException {
        this(RalvirioMCRFactory.newInstance(options));
    }

    public void dispose() {
        try {
            // Removal sits in finally so an instance leaves the registry even when super.dispose
            // throws.
            super.dispose();
        } finally {
            synchronized(Class1.class) {
                sInstances.remove(this);
            }

        }

    }

    public static void main(String[] args) {
        try {
            MWMCR mcr = RalvirioMCRFactory.newInstance();
            // If runMain throws, the next line is skipped and the runtime is not disposed; the
            // catch only prints the trace.
            mcr.runMain(sRalvirioSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void disposeAllInstances() {
        synchronized(Class1.class) {
            // Iterate over a copy, since dispose() removes each instance from the set
            for (Disposable disposable : new ArrayList<>(sInstances)) {
                disposable.dispose();
            }

            // Each dispose above already removes its own entry, so this clear only empties
            // whatever is left.
            sInstances.clear();
        }
    }

    public void ralvirio(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sRalvirioSignature);
    }

    public void ralvirio(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList returns fixed-size views backed by the arrays, so outputs written through
        // the lhs list land in the caller's array.
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sRalvirioSignature);
    }

    public Object[] ralvirio(int numArgsOut, Object... args) throws MWException {
        // The results array is sized by the caller, for example numArgsOut 2 gives two slots that
        // invoke fills through the list view; 0 gives an empty array.
        Object[] results = new Object[numArgsOut];
        this.fMCR.invoke(Arrays.asList(results), MWMCR.getRhsCompat(args, sRalvirioSignature), sRalvirioSignature);
        return results;
    }
}
