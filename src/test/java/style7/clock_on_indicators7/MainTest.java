/*
 * Robolectric tests of Main and the screens it reaches: the menu's three targets, a redraw after a
 * settings screen's OK, the order of the settings list's entries, a tap closing the full-screen
 * clock, and the interstitial ad being stored or cleared.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.clockface.InterstitialAdHelper;
import app.clockface.InterstitialLoadListener;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

  /**
   * Each call consumes one recorded intent, so consecutive calls return the starts in order; with
   * none left it throws.
   */
  private static String nextStarted(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void mainShowsTheClockAndItsMenuOpensTheOtherScreens() {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.hh_back)).getDrawable()).getBitmap());
    shadowOf(main).clickMenuItem(R.id.settings);
    assertEquals(PreferenceActivityMy.class.getName(), nextStarted(main));
    shadowOf(main).clickMenuItem(R.id.full_screen);
    assertEquals(ActivityFullScreen.class.getName(), nextStarted(main));
    shadowOf(main).clickMenuItem(R.id.help);
    assertEquals(WidgetHelp.class.getName(), nextStarted(main));
  }

  @Test
  public void aSettingsOkRedrawsMain() {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    SetShow setShow = Robolectric.buildActivity(SetShow.class).setup().get();
    ((CheckBox) setShow.findViewById(R.id.show_seconds)).setChecked(false);
    // The Main built above must see this OK: its views are checked after the looper has run.
    setShow.findViewById(R.id.ok).performClick();
    // The settings-changed broadcast reaches Main's receiver only when the main looper runs.
    shadowOf(Looper.getMainLooper()).idle();
    // ss_fl is the seconds group's frame; with seconds off it is GONE, so it takes no space.
    assertEquals(View.GONE, main.findViewById(R.id.ss_fl).getVisibility());
  }

  @Test
  public void eachSettingsEntryOpensItsScreen() {
    PreferenceActivityMy preferences = Robolectric.buildActivity(PreferenceActivityMy.class).setup().get();
    // Idled so the list has its items before they are clicked.
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = preferences.getListView();
    // Index i of this array is the screen expected for list position i.
    Class<?>[] screens = {SetColor.class, SetShow.class, SetBack.class};
    for (int i = 0; i < screens.length; i++) {
      list.performItemClick(null, i, i);
      assertEquals(screens[i].getName(), nextStarted(preferences));
    }
  }

  @Test
  public void aTapClosesTheFullScreenClock() {
    ActivityFullScreen fullScreen = Robolectric.buildActivity(ActivityFullScreen.class).setup().get();
    assertNull(fullScreen.getActionBar());
    fullScreen.findViewById(R.id.fl_container).performClick();
    // isFinishing is true as soon as finish is called, before any further lifecycle step.
    assertTrue(fullScreen.isFinishing());
  }

  @Test
  public void theInterstitialLoadedAtStartIsKeptAndAFailedLoadLeavesNone() {
    // Cleared first because the field is static and could still hold an ad from an earlier test in
    // the same process.
    InterstitialAdHelper.interstitialAd = null;
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    // Lets the load started in Main's onCreate complete and call back.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(main.getString(R.string.yandex_interstitial_id), InterstitialAdHelper.interstitialAd.getAdUnitId());

    InterstitialAdHelper.loadInterstitialAd(main);
    // A new load is started, then a failure is fed straight to a listener; the field must end null
    // whatever the load stored.
    new InterstitialLoadListener(main).onAdFailedToLoad(new AdRequestError(3, "no fill"));
    assertNull(InterstitialAdHelper.interstitialAd);
  }
}
