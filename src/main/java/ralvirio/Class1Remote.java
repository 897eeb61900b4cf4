/*
 * Remote, poolable form of the component exposing the varargs ralvirio call and dispose, both
 * throwing RemoteException.
 */
package ralvirio;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface Class1Remote extends Poolable {
    Object[] ralvirio(int numArgsOut, Object... args) throws RemoteException;

    void dispose() throws RemoteException;
}
