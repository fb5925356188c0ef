/*
 * Defines a two-method Binder interface (getClients and isValidPackage), together with the Stub
 * that unpacks incoming transactions and the Proxy that packs outgoing ones. Callers obtain an
 * implementation through Stub.asInterface. They get the local object when the binder lives in the
 * same process, and otherwise a Proxy that sends parcels tagged with the descriptor. Proxy and
 * Stub must write and read fields in the same order, and the codes 1 and 2 select which method
 * runs.
 */
package cn.norvavio.moffice.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OfficeServiceAgent extends IInterface {
    /**
     * 获取已注册的客户端
     */
    public int getClients(String[] accessToken, int[] status) throws RemoteException;

    /**
     * 校验包名
     */
    public boolean isValidPackage(String thirdPackage, String checkPackage) throws RemoteException;

    abstract class Stub extends Binder implements OfficeServiceAgent {
        /**
         * Written as the interface token on every call and checked by enforceInterface, so both
         * processes must use this exact string.
         */
        private static final String DESCRIPTOR = "cn.norvavio.moffice.agent.OfficeServiceAgent";

        /**
         * These codes must match between Proxy and Stub. Changing one side alone routes calls to
         * the wrong method.
         */
        static final int TRANSACTION_getClients = 1;
        static final int TRANSACTION_isValidPackage = 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process, which skips parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OfficeServiceAgent asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof OfficeServiceAgent) {
                return (OfficeServiceAgent) iin;
            }
            // A binder from another process gets wrapped, so every call becomes a transact.
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getClients: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only the length of the string array is sent, with -1 standing for null. For
                    // example, 3 creates three null slots for the implementation to fill.
                    int len = data.readInt();
                    String[] params1 = len < 0 ? null : new String[len];
                    // Unlike the strings, the status array arrives with its contents and can be
                    // updated in place.
                    int[] params2 = data.createIntArray();
                    int result = this.getClients(params1, params2);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The reply order (exception marker, result, strings, statuses) is the order
                    // the proxy reads them back in.
                    reply.writeStringArray(params1);
                    reply.writeIntArray(params2);
                    return true;
                }
                case TRANSACTION_isValidPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    boolean result = this.isValidPackage(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean crosses as an int, 1 or 0, and the proxy treats any nonzero
                    // value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OfficeServiceAgent {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getClients(String[] authorizedClients, int[] status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result = 0;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (authorizedClients == null) {
                        // -1 tells the stub to pass a null array to the implementation.
                        data.writeInt(-1);
                    } else {
                        data.writeInt(authorizedClients.length);
                    }
                    data.writeIntArray(status);
                    mRemote.transact(TRANSACTION_getClients, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                    // The strings are copied into the caller's own array, whose length must equal
                    // the one sent earlier, or the Parcel throws.
                    reply.readStringArray(authorizedClients);
                    reply.readIntArray(status);
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isValidPackage(String apply, String val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(apply);
                    data.writeString(val);
                    mRemote.transact(TRANSACTION_isValidPackage, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

        }
    }
}
