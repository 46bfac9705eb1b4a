/*
 * Binder IPC client for a custom tabs service. The interface declares six calls, and the stub's
 * asInterface turns an IBinder into an implementation: it returns the in-process object when
 * queryLocalInterface finds one under the descriptor string, and otherwise wraps the binder in a
 * proxy. Each proxy method writes the interface token and then its arguments in a fixed order into
 * a pooled Parcel, transacts with a numeric code, and reads an exception marker followed by an int
 * result. When transact returns false and a default implementation is set, the call is handed to
 * that implementation instead. Both Parcels are recycled in a finally block on every path.
 */
package app.customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

   /**
    * Unlike the boolean calls, this returns the reply int as is rather than testing it against
    * zero.
    */
   int postMessage(ServiceCallback callback, String message, Bundle extras) throws RemoteException;

   boolean mayLaunchUrl(ServiceCallback callback, Uri url) throws RemoteException;

   boolean newSessionWithExtras(ServiceCallback callback, Bundle extras) throws RemoteException;

   /**
    * This is the only call that takes no callback; the flags travel as a single long.
    */
   boolean warmup(long flags) throws RemoteException;

   boolean mayLaunchUrlWithExtras(ServiceCallback callback, Uri url, Bundle extras) throws RemoteException;

   boolean newSession(ServiceCallback callback) throws RemoteException;

   /**
    * Extends Binder so a concrete subclass can be the service-side object, while asInterface gives
    * callers either that object or a proxy.
    */
   public abstract static class CustomTabsServiceStub extends Binder implements CustomTabsService {
      /**
       * A null binder yields null. A local interface that is not a CustomTabsService falls through
       * to the proxy, just like a remote binder does.
       */
      public static CustomTabsService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            return localInterface != null && localInterface instanceof CustomTabsService?(CustomTabsService)localInterface:new CustomTabsServiceProxy(binder);
         }
      }

      /**
       * Reads the proxy's static field, which holds null until something assigns it, so every
       * fallback branch below is skipped while it is null.
       */
      public static CustomTabsService getDefaultImpl() {
         return CustomTabsServiceProxy.sDefaultImpl;
      }

      private static class CustomTabsServiceProxy implements CustomTabsService {
         /**
          * This is the binder every transact goes through; asBinder returns it too.
          */
         private IBinder mRemote;
         public static CustomTabsService sDefaultImpl;

         CustomTabsServiceProxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public int postMessage(ServiceCallback callback, String message, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               // The token has to be written first, because the receiving side reads the parcel in
               // exactly the order it is written here.
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               IBinder callbackBinder;
               // A null callback is still written, as a null binder, so the argument slots stay
               // aligned for the reader.
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               data.writeString(message);
               // The 1 or 0 presence flag tells the reader whether a Bundle follows. With null
               // extras the parcel gets a lone 0 and no bundle data.
               if(extras != null) {
                  data.writeInt(1);
                  extras.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // The numeric transaction code selects the method on the remote side. A false
               // return means the call was not handled; without a default implementation,
               // execution continues to read the reply anyway.
               if(!this.mRemote.transact(8, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().postMessage(callback, message, extras);
                  return result;
               }

               // readException rethrows an exception the service wrote in place of a result, so it
               // must run before readInt.
               reply.readException();
               result = reply.readInt();
            } finally {
               // Recycling sits in finally so the pooled parcels go back on the early fallback
               // return and when readException throws.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public boolean mayLaunchUrl(ServiceCallback callback, Uri url) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               if(url != null) {
                  data.writeInt(1);
                  url.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.mRemote.transact(4, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().mayLaunchUrl(callback, url);
                  return result;
               }

               reply.readException();
               // Any nonzero reply int becomes true, and 0 becomes false.
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public boolean newSessionWithExtras(ServiceCallback callback, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               if(extras != null) {
                  data.writeInt(1);
                  extras.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.mRemote.transact(10, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().newSessionWithExtras(callback, extras);
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Returns the wrapped remote binder, not the proxy itself, so passing it through
          * asInterface again builds a fresh proxy around the same binder.
          */
         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public boolean warmup(long flags) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // The flags are the only payload after the token.
               data.writeLong(flags);
               if(!this.mRemote.transact(2, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().warmup(flags);
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public boolean mayLaunchUrlWithExtras(ServiceCallback callback, Uri url, Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               if(url != null) {
                  data.writeInt(1);
                  url.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // The second presence flag follows the Uri's data, so the reader checks url and
               // then extras in that order.
               if(extras != null) {
                  data.writeInt(1);
                  extras.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if(!this.mRemote.transact(4, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().mayLaunchUrlWithExtras(callback, url, extras);
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public boolean newSession(ServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               IBinder callbackBinder;
               if(callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               // A session request carries only the token and the callback binder.
               if(!this.mRemote.transact(3, data, reply, 0) && CustomTabsServiceStub.getDefaultImpl() != null) {
                  result = CustomTabsServiceStub.getDefaultImpl().newSession(callback);
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
