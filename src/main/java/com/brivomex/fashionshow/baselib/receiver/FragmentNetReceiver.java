/*
 * On connectivity-change broadcasts, reports the current network state from
 * NetReceiver.getNetWorkState to the listener referenced by BaseFragment.sFragmentEvent.
 */
package com.brivomex.fashionshow.baselib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brivomex.fashionshow.baselib.base.BaseFragment;

public class FragmentNetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, as is a missing reference or a reference whose listener has
        // been cleared.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseFragment.sFragmentEvent != null) {
            FragmentNetEvent event = BaseFragment.sFragmentEvent.get();
            if (event != null) {
                event.onNetChange(NetReceiver.getNetWorkState(context));
            }
        }
    }

    public interface FragmentNetEvent {
        /**
         * netMobile is a ConnectivityManager network type or NetReceiver.NETWORK_NONE.
         */
        void onNetChange(int netMobile);
    }
}
