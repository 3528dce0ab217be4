/*
 * Sets its layout before calling the base onCreate, as the clock screens here do. It listens for
 * the in-app settings-changed action from onCreate until onDestroy. It also starts an interstitial
 * ad load and routes three menu items to other activities.
 */
package style7.clock_on_indicators7;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.clockface.ClockBaseActivity;
import app.clockface.InterstitialAdHelper;
import app.clockface.SettingsChangedReceiver;
import utils.AppUtils;

/**
 * The launcher: shows the clock, redraws it when a settings screen saves, and leads to the
 * settings, the full-screen clock and the help.
 */
public class Main extends ClockBaseActivity {

  /**
   * One receiver for the activity's life: the same object must be passed to registerReceiver and
   * to unregisterReceiver.
   */
  public final SettingsChangedReceiver receiver = new SettingsChangedReceiver(this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.main);
    super.onCreate(savedInstanceState);
    IntentFilter filter = new IntentFilter(AppUtils.ACTION_SETTINGS_CHANGED);
    // From API 33 the export flag can be given; NOT_EXPORTED keeps other apps from delivering this
    // action, which notifyChanged already limits to this package.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, filter);
    }
    // Started on every creation of Main, recreations included.
    InterstitialAdHelper.loadInterstitialAd(this);
  }

  @Override
  protected final void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.settings) {
      startActivity(new Intent(this, PreferenceActivityMy.class));
    } else if (itemId == R.id.full_screen) {
      startActivity(new Intent(this, ActivityFullScreen.class));
    } else if (itemId == R.id.help) {
      startActivity(new Intent(this, WidgetHelp.class));
    }
    // True marks the item as handled even when its id matches none of the three branches.
    return true;
  }

}
