// Stand-in for the MATLAB Runtime's Java API: runs the archive's MATLAB code with octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class MWMCR {
    private String fCode;

    private MWMCR(String code) {
        fCode = code;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName, String componentId, int[] version) throws MWException {
        try {
            return new MWMCR(options.getCtfSource().read(componentName + ".m"));
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    public static List getRhsCompat(Object[] args, MWFunctionSignature signature) {
        return Arrays.asList(args);
    }

    /** Sets each lhs element to what Octave's disp shows. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        int n = lhs.size();
        String call = signature.fName + "(x{:});";
        String[] outputs = run(rhs, n == 0 ? call : "[o{1:" + n + "}] = " + call
                + " for i = 1:" + n + ", disp(o{i}); fputs(stdout, char(0)); end").split("\0");
        for (int i = 0; i < n; i++) {
            // Stores plain text here, while components built for the MATLAB Runtime return MWArray
            // objects as outputs.
            lhs.set(i, outputs[i].trim());
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(Arrays.asList(args), signature.fName + "(x{:})"));
    }

    public void dispose() {
        fCode = null;
    }

    /** Runs the code, then the call on the inputs x; returns the output. */
    private String run(List rhs, String call) throws MWException {
        if (fCode == null) {
            throw new MWException("Runtime disposed");
        }
        try {
            Process p = new ProcessBuilder("octave-cli", "-q", "--eval",
                    fCode + "\nx = " + literal(rhs.toArray()) + ";\n" + call).start();
            String out = new String(p.getInputStream().readAllBytes());
            String err = new String(p.getErrorStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new MWException(err.trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    /** A String as a char row, an Object array as a cell, a primitive array as a row. */
    private static String literal(Object value) {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (!value.getClass().isArray()) {
            return String.valueOf(value);
        }
        StringJoiner joiner = value instanceof Object[] ? new StringJoiner(", ", "{", "}") : new StringJoiner(" ", "[", "]");
        for (int i = 0; i < Array.getLength(value); i++) {
            joiner.add(literal(Array.get(value, i)));
        }
        return joiner.toString();
    }
}
