/*
 * Robolectric tests drive the SetShow settings screen through its checkboxes, OK button and reset
 * menu item. They check three things: the preview views' visibility, the values in the default
 * shared preferences, and the activity's settings field. Each test reads and changes only the
 * activity built by the field below.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetShowTest {

  /**
   * JUnit makes a new test instance for each method, so every test gets its own activity, already
   * taken through create, start and resume.
   */
  private final SetShow activity = Robolectric.buildActivity(SetShow.class).setup().get();

  private int visibility(int id) {
    return activity.findViewById(id).getVisibility();
  }

  @Test
  public void boxesChangeThePreviewAndOkSavesThem() {
    ((CheckBox) activity.findViewById(R.id.show_glow)).setChecked(false);
    // Clearing the glow box makes mm_77 INVISIBLE rather than GONE, so it keeps its place in the
    // preview.
    assertEquals(View.INVISIBLE, visibility(R.id.mm_77));
    ((CheckBox) activity.findViewById(R.id.show_grid)).setChecked(false);
    // The casts need the foreground drawable to stay a BitmapDrawable; the grid box only empties
    // its bitmap.
    assertEquals(null, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.hh_foreground)).getDrawable()).getBitmap());
    activity.findViewById(R.id.ok).performClick();

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    // The default given is true, so this passes only if false was really stored.
    assertFalse(preferences.getBoolean("show_glow", true));
    assertFalse(preferences.getBoolean("show_grid", true));
    // Show_seconds is never touched and is read with a default of false, so this passes only if OK
    // also saved the unchanged box.
    assertTrue(preferences.getBoolean("show_seconds", false));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void secondsAndAmPmHideTheirGroupsAndTheSecondSeparatorGoesWithBoth() {
    ((CheckBox) activity.findViewById(R.id.show_seconds)).setChecked(false);
    assertEquals(View.GONE, visibility(R.id.ss_fl));
    assertEquals(View.VISIBLE, visibility(R.id.ap_fl));
    // The separator stays while AM/PM is still shown.
    assertEquals(View.VISIBLE, visibility(R.id.separator_1));
    ((CheckBox) activity.findViewById(R.id.show_am_pm)).setChecked(false);
    assertEquals(View.GONE, visibility(R.id.ap_fl));
    // Only with both seconds and AM/PM off does separator_1 go.
    assertEquals(View.GONE, visibility(R.id.separator_1));

    // Reset sets the AM/PM box, the settings field and the seconds group back to shown.
    shadowOf(activity).clickMenuItem(R.id.reset);
    assertTrue(((CheckBox) activity.findViewById(R.id.show_am_pm)).isChecked());
    assertTrue(activity.settings.showSeconds);
    assertEquals(View.VISIBLE, visibility(R.id.ss_fl));
  }
}
