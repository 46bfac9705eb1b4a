/*
 * Reads the advertising ID by binding directly to the identifier service and issuing raw binder
 * transactions instead of using a client library. getAdInfo checks that it is off the main thread
 * and that the required package is installed, then binds. It blocks until AdServiceConnection
 * hands over the binder through a one-slot queue, and AdIdService then sends two transactions. The
 * connection is always unbound in finally, whether the transactions succeed or throw.
 */
package app.ads

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdClient {
    fun getAdInfo(context: Context): AdInfo {
        // Throws IllegalStateException on the main thread. ServiceConnection callbacks are
        // delivered there, so blocking in takeBinder on that thread would wait forever.
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is rethrown unchanged to the caller.
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: java.lang.Exception) {
            throw e
        }
        val connection = AdServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")
        // bindService returns false when it cannot bind. That case becomes an IOException before
        // any wait on the binder begins.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw IOException("Google Play connection failed")
        }
        try {
            val adInterface = AdIdService(connection.takeBinder())
            return AdInfo(adInterface.getId(), adInterface.isLimitAdTrackingEnabled(true))
        } catch (e: java.lang.Exception) {
            throw e
        } finally {
            // Runs after both transactions, or after either one throws, so the binding does not
            // outlive the call.
            context.unbindService(connection)
        }
    }

    private class AdServiceConnection : ServiceConnection {
        /**
         * Capacity 1: the connection expects exactly one binder, delivered by onServiceConnected
         * and consumed by takeBinder.
         */
        private val binderQueue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue(1)
        private var bound: Boolean = false

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            try {
                // put blocks while the slot is full. An interrupt during that wait drops the
                // binder silently.
                binderQueue.put(binder)
            } catch (ignore: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            // A second call on the same connection throws IllegalStateException, because the
            // single binder has already been taken.
            check(!bound) { "Check failed." }
            bound = true
            // Blocks with no timeout until onServiceConnected delivers the binder.
            return binderQueue.take()
        }
    }

    private class AdIdService(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return binder
        }

        @Throws(RemoteException::class)
        fun getId(): String? {
            val descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The interface token must be written first so the remote side accepts the call as
                // addressed to that interface.
                data.writeInterfaceToken(descriptor)
                binder.transact(1, data, reply, 0)
                // Rethrows any exception the service wrote into the reply before the result string
                // is read.
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(value: Boolean): Boolean {
            val descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeInterfaceToken(descriptor)
                // The boolean argument is sent as an int, 1 or 0; the reply's int is read back as
                // true when nonzero.
                data.writeInt(if (value) 1 else 0)
                binder.transact(2, data, reply, 0)
                reply.readException()
                reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    /**
     * id is null when the service reply carried no string.
     */
    class AdInfo(private val id: String?, private val limitTracking: Boolean) {
        fun getId(): String? {
            return id
        }
    }
}
