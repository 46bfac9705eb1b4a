/*
 * Activity base that pushes the user's referral data whenever connectivity returns. The receiver
 * is created in onCreate, registered in onStart and unregistered in onStop, so it only listens
 * while the activity is started. On each broadcast it checks the active network and, if that
 * network is connected, pushes a referral for the id from getUniqueUserId through a
 * UserReferralPref backed by SecurePrefs.
 */
package app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.belrerix.mcq.model.firebasedb.UserReferralPref;

import app.promo.SecurePrefs;

public class ReferralSyncActivity extends BaseActivity {

    private ConnectivityReceiver connectivityReceiver;


    /**
     * A non-static inner class, so onReceive can call the enclosing activity's getActivityContext
     * and getUniqueUserId.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        private class NetworkChecker {

            Context context;

            public NetworkChecker(Context context) {
                this.context = context;
            }

            public boolean isConnected() {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, which counts
                // as not connected here.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
                return false;
            }
        }


        boolean isNetworkAvailable(Context context) {
            NetworkChecker networkChecker = new NetworkChecker(context);
            return networkChecker.isConnected();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable(context)) {
                // Uses the activity as the context for SecurePrefs, not the context the broadcast
                // supplies.
                UserReferralPref userReferralPref = new UserReferralPref(SecurePrefs.getInstance(getActivityContext()));
                // Every broadcast that finds a connection pushes again; nothing here prevents
                // repeat pushes.
                userReferralPref.pushReferal(getUniqueUserId());

            }

        }
    }

    private void registerConnectivityReceiver() {
        try {


            // Any exception from registration is swallowed, so the activity continues without the
            // receiver.
            registerReceiver(connectivityReceiver, new
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception ignored) {

        }

    }

    private void unregisterConnectivityReceiver() {
        try {
            // unregisterReceiver throws when the receiver is not registered; that exception is
            // swallowed, so onStop does not crash after a failed registration.
            unregisterReceiver(connectivityReceiver);
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the receiver exists before onStart registers it.
        connectivityReceiver = new ConnectivityReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterConnectivityReceiver();
    }
}
