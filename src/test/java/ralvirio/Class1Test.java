/*
 * Tests Class1, which picks one item from a list and returns it with its index. The tests use the
 * default runtime until dispose or disposeAllInstances stops later calls, load the code from a
 * folder or from options, capture what main prints, and serve the wrapper over RMI through a
 * dynamic proxy.
 */
package ralvirio;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class Class1Test {
    /**
     * Typed as Object so each call passes the array as one argument instead of spreading its four
     * strings over the varargs.
     */
    private static final Object sItems = new String[]{"a", "b", "c", "d"};

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    private static void assertChoice(Object[] out) {
        // Expects out[0] to be the item at the 1-based index in out[1]; for {"c", "3"} it reads
        // index 2, which is "c".
        assertEquals(((String[]) sItems)[Integer.parseInt((String) out[1]) - 1], out[0]);
    }

    @Test
    public void selectsThroughDefaultRuntimeUntilReleased() throws Exception {
        Class1 c = new Class1(), other = new Class1();
        assertChoice(c.ralvirio(2, sItems));
        assertEquals(0, c.ralvirio(0, sItems).length);
        assertTrue(assertThrows(MWException.class, () -> c.ralvirio(1, "")).getMessage().contains("randi"));
        Object[] lhs = new Object[2];
        c.ralvirio(lhs, new Object[]{sItems});
        assertChoice(lhs);
        c.dispose();
        assertThrows(MWException.class, () -> c.ralvirio(0));
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> other.ralvirio(0));
    }

    @Test
    public void readsArchiveFromFolderOrDefaultSource() throws Exception {
        String dir = fTemp.getRoot().getPath();
        // The folder source reads ralvirio.m from the folder, so it is copied in; an empty folder,
        // as below, fails.
        Files.copy(Class1.class.getResourceAsStream("ralvirio.m"), fTemp.getRoot().toPath().resolve("ralvirio.m"));
        assertChoice(new Class1(dir).ralvirio(2, sItems));
        assertThrows(MWException.class, () -> new Class1(fTemp.newFolder().getPath()));
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(dir));
        assertChoice(new Class1(options).ralvirio(2, sItems));
        assertNull(options.getCtfSource());
    }

    @Test
    public void mainPrintsChoice() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        Class1.main(new String[]{"xyz"});
        System.setOut(stdout);
        assertTrue(out.toString().matches("ans = [xyz]\\s*"));
    }

    @Test
    public void servesOverRmi() throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Class1 c = new Class1();
        Class1Remote proxy = (Class1Remote) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Class1Remote.class},
                (p, m, args) -> Class1.class.getMethod(m.getName(), m.getParameterTypes()).invoke(c, args));
        Class1Remote stub = (Class1Remote) UnicastRemoteObject.exportObject(proxy, 0);
        assertChoice(stub.ralvirio(2, sItems));
        stub.dispose();
        // Method.invoke wraps the MWException in InvocationTargetException, which is checked and
        // undeclared, so the proxy throws UndeclaredThrowableException.
        assertThrows(UndeclaredThrowableException.class, () -> stub.ralvirio(0));
        UnicastRemoteObject.unexportObject(proxy, true);
    }
}
