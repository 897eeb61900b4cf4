// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;

public interface MWCtfSource {
    /** Reads the named file of the archive as text. */
    String read(String name) throws IOException;
}
