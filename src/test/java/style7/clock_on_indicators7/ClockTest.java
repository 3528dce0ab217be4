/*
 * Robolectric tests of clock drawing. One checks that a laid-out screen's groups, text sizes and
 * colours follow baseSize. One calls the AppUtils bitmap builders directly. One checks that an
 * unsaved toggle on a settings screen survives a save and restore of its instance state.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.clockface.ClockSettings;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

  @Test
  public void groupsTakeTheirSizesFromBaseSizeFittedToTheScreen() {
    // visible() lays the window out, so the container has a real size; baseSize above 50 shows the
    // fit ran on it and not on a zero size.
    SetShow activity = Robolectric.buildActivity(SetShow.class).setup().visible().get();
    float baseSize = activity.baseSize;
    assertTrue(baseSize > 50);
    View container = activity.findViewById(R.id.fl_container);
    View row = (View) activity.findViewById(R.id.separator_0).getParent();
    // The fitted row must not be wider than its container.
    assertTrue(row.getWidth() <= container.getWidth());

    Bitmap hours = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.hh_back)).getDrawable()).getBitmap();
    // For baseSize 200 a full group is round(242.5) = 243 wide and round(220.5) = 221 high.
    assertEquals(Math.round(baseSize * 485 / 400), hours.getWidth());
    assertEquals(Math.round(baseSize * 441 / 400), hours.getHeight());
    Bitmap seconds = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ss_back)).getDrawable()).getBitmap();
    // Seconds use half the base size: for baseSize 200, round(100 * 485 / 400) = round(121.25) =
    // 121.
    assertEquals(Math.round(baseSize / 2 * 485 / 400), seconds.getWidth());
    TextView minutes = activity.findViewById(R.id.mm);
    assertEquals(baseSize, minutes.getTextSize(), 0.01);
    // 0xFFFFF080 is the default digit colour and 0xFFF00000 the default glow colour, as
    // SetColorTest also expects.
    assertEquals(0xFFFFF080, minutes.getCurrentTextColor());
    // ap_44 is one of the ten glow views named prefix plus two equal digits, so it carries the
    // glow colour.
    assertEquals(0xFFF00000, ((TextView) activity.findViewById(R.id.ap_44)).getCurrentTextColor());
    assertEquals(baseSize / 8, ((TextView) activity.findViewById(R.id.separator_1)).getTextSize(), 0.01);
    // the grid shows only over the background
    Bitmap front = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.hh_foreground)).getDrawable()).getBitmap();
    // At the default kind 6 the background has fully round ends, so corner pixel (0,0) lies
    // outside it and the SRC_IN mask leaves it transparent.
    assertEquals(0, front.getPixel(0, 0));
  }

  @Test
  public void backgroundAndGridFollowTheSettings() {
    // Defaults come from the test application's preferences; the fields set below override them,
    // since the builders read only this object.
    ClockSettings settings = new ClockSettings();
    settings.loadPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    // Kind 0 gives radius 0, so even the corner pixel (0,0) is filled.
    settings.backKind = 0;
    settings.backColor = 0xFF0000FF;
    Bitmap back = AppUtils.createBackBitmap(97, 88, settings);
    assertEquals(0xFF0000FF, back.getPixel(0, 0));
    assertEquals(0xFF0000FF, back.getPixel(48, 44));
    settings.gridColor = 0xFF00FF00;
    // For height 88 the step is max(2, 8.8) = 8.8, so vertical lines fall at x = 4.4, 13.2, 22 and
    // so on, each crossing row 44.
    Bitmap grid = AppUtils.createForegroundBitmap(97, 88, settings);
    boolean gridDrawn = false;
    // Counts a pixel only when its alpha exceeds 0x80 and its RGB equals the grid colour, so a
    // faint edge is not enough.
    for (int x = 0; x < 97; x++) gridDrawn |= grid.getPixel(x, 44) >>> 24 > 0x80 && (grid.getPixel(x, 44) & 0xFFFFFF) == 0x00FF00;
    assertTrue(gridDrawn);
    settings.showGrid = false;
    // A hidden grid gives null, not an empty bitmap.
    assertEquals(null, AppUtils.createForegroundBitmap(97, 88, settings));
  }

  @Test
  public void aRecreatedScreenKeepsItsUnsavedChoice() {
    // opened from the settings list, a settings screen is not its task's root
    ActivityController<SetShow> controller = Robolectric.buildActivity(SetShow.class);
    // Set before setup, so onCreate already runs as a non-root activity.
    shadowOf(controller.get()).setIsTaskRoot(false);
    ((CheckBox) controller.setup().get().findViewById(R.id.show_glow)).setChecked(false);
    Bundle state = new Bundle();
    // The Bundle keeps the unchecked box after this instance is destroyed and hands it to a new
    // controller, as after a configuration change.
    controller.saveInstanceState(state).pause().stop().destroy();
    ActivityController<SetShow> next = Robolectric.buildActivity(SetShow.class);
    shadowOf(next.get()).setIsTaskRoot(false);
    SetShow recreated = next.setup(state).get();
    assertFalse(recreated.settings.showGlow);
    assertFalse(((CheckBox) recreated.findViewById(R.id.show_glow)).isChecked());
    // hh_00 is an hours glow view; hidden glow is INVISIBLE, not GONE, as in the widget code.
    assertEquals(View.INVISIBLE, recreated.findViewById(R.id.hh_00).getVisibility());
  }
}
