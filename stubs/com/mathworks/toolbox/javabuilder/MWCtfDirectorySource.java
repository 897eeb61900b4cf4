// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class MWCtfDirectorySource implements MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    public String read(String name) throws IOException {
        return Files.readString(Path.of(fPath, name));
    }
}
