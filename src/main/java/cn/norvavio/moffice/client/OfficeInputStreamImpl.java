/*
 * Lets another process read a local file through the OfficeInputStream binder interface; an IO
 * error becomes a RemoteException that carries only its message.
 */
package cn.norvavio.moffice.client;

import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A file of the office program handed to the client program to read.
 */
public class OfficeInputStreamImpl extends OfficeInputStream.Stub {
    private final FileInputStream mInput;

    public OfficeInputStreamImpl(String path) throws FileNotFoundException {
        mInput = new FileInputStream(path);
    }

    @Override
    public int read(byte[] buffer) throws RemoteException {
        try {
            return mInput.read(buffer);
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public void close() throws RemoteException {
        try {
            mInput.close();
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
