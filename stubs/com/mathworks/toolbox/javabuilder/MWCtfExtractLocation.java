// Stand-in for the MATLAB Runtime's Java API: unused, as the stand-in extracts nothing.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    public MWCtfExtractLocation(String path) {
    }
}
