/*
 * Receives connectivity-change broadcasts and forwards the current network state to the NetEvent
 * listener referenced by BaseActivity.sNetEvent. FragmentNetReceiver reuses getNetWorkState for
 * the same lookup.
 */
package com.brivomex.fashionshow.baselib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivomex.fashionshow.baselib.base.BaseActivity;

public class NetReceiver extends BroadcastReceiver {

    /**
     * Sentinel returned by getNetWorkState when no connected network exists.
     */
    public static final int NETWORK_NONE = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.sNetEvent != null) {
            NetEvent event = BaseActivity.sNetEvent.get();
            if (event != null) {
                event.onNetChange(getNetWorkState(context));
            }
        }
    }

    /**
     * Returns the active network's type, such as ConnectivityManager.TYPE_WIFI, only when that
     * network is connected. A missing service, no active network, or a network that is still
     * connecting each give NETWORK_NONE.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NETWORK_NONE;
    }

    public interface NetEvent {
        void onNetChange(int netMobile);
    }
}
