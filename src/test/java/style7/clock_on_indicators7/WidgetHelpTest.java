/*
 * The test builds the help screen and checks that its banner view got the ad unit id from string
 * resources and a load request. It also checks that the action bar shows the up arrow and that
 * choosing it finishes the activity.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelpTest {

  @Test
  public void helpAsksItsBannerToLoadAndTheUpArrowClosesIt() {
    WidgetHelp help = Robolectric.buildActivity(WidgetHelp.class).setup().get();
    BannerAdView banner = help.findViewById(R.id.yandex_view);
    assertEquals(help.getString(R.string.yandex_banner_id), banner.getAdUnitId());
    assertNotNull(banner.getAdRequest());
    assertTrue((help.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    // The up arrow reaches the activity as the menu item android.R.id.home.
    shadowOf(help).clickMenuItem(android.R.id.home);
    assertTrue(help.isFinishing());
  }
}
