/*
 * Broadcast receiver bound to one Main activity; for every broadcast it receives, it calls
 * AppUtils.refreshMain on that activity and ignores the intent.
 */
package app.clockface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import style7.clock_on_indicators7.Main;
import utils.AppUtils;

public final class SettingsChangedReceiver extends BroadcastReceiver {

    public SettingsChangedReceiver(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final Main mainActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppUtils.refreshMain(mainActivity);
    }
}
