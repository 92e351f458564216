/*
 * Reports whether the device has a connected active network, as the system ConnectivityManager
 * sees it.
 */
package com.Welralia.framework.network.states;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatsManager {

    /**
     * True when the active network is connected.
     */
    public static boolean checkIsAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
