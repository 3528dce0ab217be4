/*
 * Tests SetBack's background-kind picker. Its ll_rg layout holds one column per kind 0 to 6, each
 * a radio button over a preview image. The tests cover selecting by image or by button, reset to
 * kind 6, saving on OK, and that neighbouring previews differ.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetBackTest {

  /**
   * JUnit builds a new instance of the test class for each test, so each test gets a fresh
   * activity.
   */
  private final SetBack activity = Robolectric.buildActivity(SetBack.class).setup().get();

  /**
   * Child index equals the kind; within a column, child 0 is the RadioButton and child 1 the
   * preview ImageView.
   */
  private LinearLayout column(int kind) {
    return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.ll_rg)).getChildAt(kind);
  }

  @Test
  public void anImageSelectsItsKindAndOkSavesIt() {
    // A click on the image, not the button, must still select kind 2 and check that column's
    // button.
    column(2).getChildAt(1).performClick();
    assertEquals(2, activity.settings.backKind);
    assertTrue(((RadioButton) column(2).getChildAt(0)).isChecked());
    // The default kind 6 must be unchecked now, so only one button stays checked across the
    // columns.
    assertEquals(false, ((RadioButton) column(6).getChildAt(0)).isChecked());
    activity.findViewById(R.id.ok).performClick();
    // The -1 default would show that OK wrote nothing under back_kind.
    assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("back_kind", -1));
  }

  @Test
  public void radioButtonsAndResetSelectAKind() {
    assertTrue(((RadioButton) column(6).getChildAt(0)).isChecked());
    column(0).getChildAt(0).performClick();
    assertEquals(0, activity.settings.backKind);
    shadowOf(activity).clickMenuItem(R.id.reset);
    assertEquals(6, activity.settings.backKind);
    assertTrue(((RadioButton) column(6).getChildAt(0)).isChecked());
  }

  @Test
  public void theSevenPreviewsDiffer() {
    // Compares neighbours only: kind k against kind k-1, for k from 1 to 6, since the corner
    // radius grows with each kind.
    for (int kind = 1; kind < 7; kind++) {
      Bitmap before = ((BitmapDrawable) ((ImageView) column(kind - 1).getChildAt(1)).getDrawable()).getBitmap();
      Bitmap preview = ((BitmapDrawable) ((ImageView) column(kind).getChildAt(1)).getDrawable()).getBitmap();
      assertTrue("kind " + kind, !preview.sameAs(before));
    }
    Bitmap square = ((BitmapDrawable) ((ImageView) column(0).getChildAt(1)).getDrawable()).getBitmap();
    // Kind 0 has square corners, so its corner pixel has the default back colour 0xFF202020; at
    // kind 6 that pixel lies outside the rounded shape.
    assertEquals(0xFF202020, square.getPixel(0, 0));
    assertNotEquals(0xFF202020, ((BitmapDrawable) ((ImageView) column(6).getChildAt(1)).getDrawable()).getBitmap().getPixel(0, 0));
  }
}
