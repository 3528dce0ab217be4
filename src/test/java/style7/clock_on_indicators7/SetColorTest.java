/*
 * Tests SetColor and the ColorPickerDialogFragment it shows under tag color. A preset click
 * followed by OK must set, tint and save a colour. The picker must open on the shade row that
 * holds the given colour. Cancel, or an unknown request code, must leave the defaults. The colour
 * being picked must survive recreation, and reset must restore the defaults.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.clockface.ColorPickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SetColorTest {

  /**
   * The controller is kept so a test can recreate the activity; activity is not final because
   * recreation replaces it.
   */
  private final ActivityController<SetColor> controller = Robolectric.buildActivity(SetColor.class).setup();
  private SetColor activity = controller.get();

  private ColorPickerDialogFragment picker() {
    // Idling also runs the pending fragment transaction, without which findFragmentByTag would
    // return null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sliders' animation
    return (ColorPickerDialogFragment) activity.getFragmentManager().findFragmentByTag("color");
  }

  /**
   * The gradient row's children hold their colours as Integer tags, read back here as an int
   * array.
   */
  private static int[] shades(ColorPickerDialogFragment picker) {
    LinearLayout gradient = picker.pickerView.findViewById(R.id.gradient);
    int[] tags = new int[gradient.getChildCount()];
    for (int i = 0; i < tags.length; i++) tags[i] = (int) gradient.getChildAt(i).getTag();
    return tags;
  }

  /**
   * Idles after the click so the dialog's button listener has updated the activity before the test
   * checks it.
   */
  private void press(ColorPickerDialogFragment picker, int which) {
    ((AlertDialog) picker.getDialog()).getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void pickedColourIsSetTintedAndSavedOnOk() {
    activity.findViewById(R.id.color_glow).performClick();
    ColorPickerDialogFragment picker = picker();
    // The glow picker opens on the current glow colour, the default 0xFFF00000.
    assertEquals(0xFFF00000, picker.currentColor());
    ((LinearLayout) picker.pickerView.findViewById(R.id.preset)).getChildAt(4).performClick();
    // Fetched again after the preset click, so the looper runs and the rebuilt gradient can be
    // read.
    picker = picker();
    // buildGradientColors takes an RGB value without alpha; the row must hold exactly its shades.
    assertArrayEquals(ColorPickerDialogFragment.buildGradientColors(0x00FF00), shades(picker));
    press(picker, DialogInterface.BUTTON_POSITIVE);

    assertEquals(0xFF00FF00, activity.settings.glowColor);
    Button button = activity.findViewById(R.id.color_glow);
    // The colour button's left drawable is tinted with SRC_IN; PorterDuffColorFilter equality
    // compares colour and mode.
    assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_IN), button.getCompoundDrawables()[0].getColorFilter());
    activity.findViewById(R.id.ok).performClick();
    // OK saves under key color_glow and finishes the activity.
    assertEquals(0xFF00FF00, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_glow", 0));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void pickerStartsOnTheShadesOfThePresetHoldingTheColour() {
    int[] blue = ColorPickerDialogFragment.buildGradientColors(0x0000FF);
    // blue[3] is a shade inside the blue row, so the picker must open on that row.
    activity.showColorPicker(R.id.color_back, R.string.background, blue[3]);
    assertArrayEquals(blue, shades(picker()));
    // the grey preset's ends are exact black and white; a colour in no row starts on the first
    activity.showColorPicker(R.id.color_back, R.string.background, 0xFF000000);
    assertArrayEquals(ColorPickerDialogFragment.buildGradientColors(0x808080), shades(picker()));
    activity.showColorPicker(R.id.color_back, R.string.background, 0xFF123456);
    assertArrayEquals(ColorPickerDialogFragment.buildGradientColors(0xFF0000), shades(picker()));
  }

  @Test
  public void cancelAndAnUnknownRequestCodeChangeNoColour() {
    activity.showColorPicker(R.id.color_digits, R.string.digits, 0xFF0000FF);
    press(picker(), DialogInterface.BUTTON_NEGATIVE);
    // 12345 matches no colour button, so OK under that code must change no colour.
    activity.showColorPicker(12345, R.string.digits, 0xFF0000FF);
    press(picker(), DialogInterface.BUTTON_POSITIVE);
    // All four colours keep their defaults: digits 0xFFFFF080, glow 0xFFF00000, back 0xFF202020,
    // grid 0xFF808080.
    assertEquals(0xFFFFF080, activity.settings.digitsColor);
    assertEquals(0xFFF00000, activity.settings.glowColor);
    assertEquals(0xFF202020, activity.settings.backColor);
    assertEquals(0xFF808080, activity.settings.gridColor);
  }

  @Test
  public void colourBeingPickedSurvivesRecreation() {
    activity.showColorPicker(R.id.color_grid, R.string.grid, 0xFF808080);
    ((LinearLayout) picker().pickerView.findViewById(R.id.gradient)).getChildAt(2).performClick();
    // currentColor now holds the gradient shade clicked just before.
    int picked = picker().currentColor();
    // recreate() replaces the activity and its fragment, so both are looked up again before
    // comparing.
    activity = controller.recreate().get();
    assertEquals(picked, picker().currentColor());
  }

  @Test
  public void resetPutsTheDefaultColoursBack() {
    // Changed in memory only; reset must overwrite both fields and re-tint the buttons.
    activity.settings.digitsColor = 0xFF010203;
    activity.settings.gridColor = 0xFF010203;
    shadowOf(activity).clickMenuItem(R.id.reset);
    assertEquals(0xFFFFF080, activity.settings.digitsColor);
    assertEquals(0xFF808080, activity.settings.gridColor);
    Button button = activity.findViewById(R.id.color_digits);
    assertEquals(new PorterDuffColorFilter(0xFFFFF080, PorterDuff.Mode.SRC_IN), button.getCompoundDrawables()[0].getColorFilter());
  }
}
