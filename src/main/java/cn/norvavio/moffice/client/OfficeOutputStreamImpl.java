/*
 * Lets another process write a local file through the OfficeOutputStream binder interface. Opening
 * creates or truncates the file, and an IO error becomes a RemoteException that carries only its
 * message.
 */
package cn.norvavio.moffice.client;

import android.os.RemoteException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file of the office program handed to the client program to write.
 */
public class OfficeOutputStreamImpl extends OfficeOutputStream.Stub {
    private final FileOutputStream mOutput;

    public OfficeOutputStreamImpl(String path) throws FileNotFoundException {
        mOutput = new FileOutputStream(path);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws RemoteException {
        try {
            mOutput.write(buffer, offset, count);
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public void close() throws RemoteException {
        try {
            mOutput.close();
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
