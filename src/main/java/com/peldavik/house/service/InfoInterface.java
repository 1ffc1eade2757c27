/*
 * Defines a binder interface with six read-only queries, along with both ends of the connection.
 * InfoStub is the receiving side: onTransact maps each transaction code to the matching abstract
 * method and writes the result into the reply parcel. InfoProxy is the calling side: each of its
 * methods writes the interface token, calls transact with the same code and reads the reply in the
 * same order the stub wrote it. asInterface picks between the local object and a proxy.
 * setDefaultImpl installs a fallback for the whole process, which a proxy uses when the remote
 * side leaves a transaction unhandled.
 */
package com.peldavik.house.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InfoInterface extends IInterface {
    public static abstract class InfoStub extends Binder implements InfoInterface{
        /**
         * The proxy writes this string as the interface token and the stub checks it, so both
         * sides must use exactly the same value.
         */
        private static final String DESCRIPTOR = "com.peldavik.house.service.infoAidl";
        /**
         * These codes are the agreement between proxy and stub. Renumbering one side alone would
         * route calls to the wrong method. Code 1 is IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_isLoggedIn = 1;
        static final int TRANSACTION_getSessionToken = 2;
        static final int TRANSACTION_getUserId = 3;
        static final int TRANSACTION_getBaseInfoJson = 4;
        static final int TRANSACTION_getUnreadMessageCount = 5;
        static final int TRANSACTION_isFeatureEnabled = 6;
        public InfoStub()
        {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static InfoInterface asInterface(IBinder obj)
        {
            if(obj == null)
                return null;
            // Within the service's process the binder is the stub itself, so the caller gets it
            // directly and calls skip parceling. From another process queryLocalInterface returns
            // null, and a proxy wraps the binder instead.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(iin != null && (iin instanceof InfoInterface))
                return (InfoInterface)iin;
            else
                return new InfoProxy(obj);
        }
        public IBinder asBinder()
        {
            return this;
        }
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // Codes not listed below go to Binder.onTransact. When that returns false, the proxy's
            // transact returns false, which is its cue to try the default implementation.
            switch(code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);

                // Answers a query for the descriptor without checking the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_isLoggedIn:
                    // enforceInterface checks the token written by the proxy and throws
                    // SecurityException on a mismatch, before any method runs.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isLoggedIn();
                    // writeNoException must come before the value, because the proxy calls
                    // readException before reading the result. Booleans are sent as the int 1 or
                    // 0.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;

                case TRANSACTION_getSessionToken:
                    data.enforceInterface(DESCRIPTOR);
                    String _result1 = getSessionToken();
                    reply.writeNoException();
                    reply.writeString(_result1);
                    return true;

                case TRANSACTION_getUserId:
                    data.enforceInterface(DESCRIPTOR);
                    String _result2 = getUserId();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;

                case TRANSACTION_getBaseInfoJson:
                    data.enforceInterface(DESCRIPTOR);
                    String _result3 = getBaseInfoJson();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;

                case TRANSACTION_getUnreadMessageCount:
                    data.enforceInterface(DESCRIPTOR);
                    long _result4 = getUnreadMessageCount();
                    reply.writeNoException();
                    reply.writeLong(_result4);
                    return true;

                case TRANSACTION_isFeatureEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result6 = isFeatureEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
            }
        }

        /**
         * Wraps a binder that belongs to the stub in another process. Each call passes flags 0, so
         * it waits until that side has replied.
         */
        private static class InfoProxy implements InfoInterface{
            private IBinder remote;
            /**
             * This field is shared by all proxies in the process and is set only through
             * setDefaultImpl.
             */
            public static InfoInterface sDefaultImpl;

            InfoProxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            public boolean isLoggedIn() throws RemoteException
            {
                Parcel _data;
                Parcel _reply;
                boolean _result;
                // Both parcels come from the pool and are returned in finally. That happens on
                // every exit path, including an early return through the default implementation or
                // an exception from readException.
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                _result = false;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. In that
                    // case, if a default implementation is set, its answer is used and the reply
                    // is never read.
                    if(!remote.transact(TRANSACTION_isLoggedIn, _data, _reply, 0) && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().isLoggedIn();
                    }
                    // readException rethrows any exception the remote side wrote into the reply.
                    // Otherwise it consumes the no-exception marker, so the next read gets the
                    // result.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public String getSessionToken() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getSessionToken, _data, _reply, 0)&& getDefaultImpl() != null) {
                        return getDefaultImpl().getSessionToken();
                    }
                    _reply.readException();
                    // The string is read out before finally recycles the reply, so the returned
                    // value does not depend on the recycled parcel.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getUserId() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getUserId, _data, _reply, 0)&& getDefaultImpl() != null) {
                        return getDefaultImpl().getUserId();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getBaseInfoJson() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getBaseInfoJson, _data, _reply, 0)&& getDefaultImpl() != null) {
                        return getDefaultImpl().getBaseInfoJson();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public long getUnreadMessageCount() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(TRANSACTION_getUnreadMessageCount, _data, _reply, 0)&& getDefaultImpl() != null) {
                        return getDefaultImpl().getUnreadMessageCount();
                    }
                    _reply.readException();
                    // This is read as a long to match writeLong in the stub. Reading any other
                    // type would misparse the reply.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isFeatureEnabled() throws RemoteException
            {
                Parcel _data;
                Parcel _reply;
                boolean _result;
                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                _result = false;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if(!remote.transact(TRANSACTION_isFeatureEnabled, _data, _reply, 0) && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().isFeatureEnabled();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The fallback can be installed only once. After a non-null implementation is stored,
         * every later call throws, even one passing null. Before that, passing null returns false
         * and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(InfoInterface impl) {
            if (InfoProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                InfoProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static InfoInterface getDefaultImpl() {
            return InfoProxy.sDefaultImpl;
        }
    }
    /**
     * Any of these methods may throw RemoteException when called through a proxy, for example
     * after the remote process has died.
     */
    boolean isLoggedIn() throws RemoteException;
    String getSessionToken() throws RemoteException;
    String getUserId() throws RemoteException;
    String getBaseInfoJson() throws RemoteException;
    long getUnreadMessageCount() throws RemoteException;
    boolean isFeatureEnabled() throws RemoteException;
    /**
     * Returns fixed neutral values (false, null or 0) without any binder call, and its asBinder
     * returns null. An instance can be passed to setDefaultImpl so that calls a proxy cannot get
     * handled remotely return these values.
     */
    class InfoDefaultImpl implements InfoInterface{

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isLoggedIn() throws RemoteException {
            return false;
        }

        @Override
        public String getSessionToken() throws RemoteException {
            return null;
        }

        @Override
        public String getUserId() throws RemoteException {
            return null;
        }

        @Override
        public String getBaseInfoJson() throws RemoteException {
            return null;
        }

        @Override
        public long getUnreadMessageCount() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isFeatureEnabled() throws RemoteException {
            return false;
        }
    }
}
