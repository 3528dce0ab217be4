/*
 * Shows the widget help layout with a banner filled by AppUtils.loadBanner and an action-bar back
 * arrow.
 */
package style7.clock_on_indicators7;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.yandex.mobile.ads.banner.BannerAdView;

import utils.AppUtils;

public class WidgetHelp extends Activity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.widget_help);
    BannerAdView adView = findViewById(R.id.yandex_view);
    AppUtils.loadBanner(adView, false);
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Nothing is inflated, so the menu stays empty; returning true still lets it be shown.
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Any item, including the home/up arrow, closes the screen.
    finish();
    return super.onOptionsItemSelected(item);
  }

}
