/*
 * Builds MWMCR runtime instances for the ralvirio component. Default options are built once and
 * tell the runtime to extract the archive to a cache and load it through this class's class
 * loader. newInstance falls back to that default source when the given options have none, then
 * passes the component name, id and a fixed int array to MWMCR.newInstance.
 */
package ralvirio;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class RalvirioMCRFactory {
    private static final String sComponentId = "select_rando_8C18405F149452272C05D57683D55BEC";
    private static final String sComponentName = "ralvirio";
    /**
     * Assigned in the static block below, which runs before any static method, so newInstance
     * never sees it null.
     */
    private static final MWComponentOptions sDefaultComponentOptions;

    private RalvirioMCRFactory() {
    }

    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // The default source is set on a new MWComponentOptions built from the argument, not on
        // the argument itself.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(options, RalvirioMCRFactory.class, sComponentName, sComponentId, new int[]{9, 1, 0});
    }

    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }

    static {
        sDefaultComponentOptions = new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(RalvirioMCRFactory.class)});
    }
}
