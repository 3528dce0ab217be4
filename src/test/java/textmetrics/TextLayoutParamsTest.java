/*
 * The tests check TextLayoutParams as a value. They cover equality and hashCode for equal inputs,
 * inequality when text size, direction or break strategy differs, and the toString layout. They
 * also check building one from platform PrecomputedText.Params, where the paint and direction are
 * kept as the same objects.
 */
package textmetrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.text.LineBreaker;
import android.text.Layout;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutParamsTest {

  private static TextPaint paint(float textSize) {
    TextPaint paint = new TextPaint();
    paint.setTextSize(textSize);
    return paint;
  }

  /**
   * Direction is fixed to LTR and hyphenation to none, so callers vary only text size and break
   * strategy.
   */
  private static TextLayoutParams params(float textSize, int breakStrategy) {
    return new TextLayoutParams(paint(textSize), TextDirectionHeuristics.LTR, breakStrategy, Layout.HYPHENATION_FREQUENCY_NONE);
  }

  @Test
  public void sameValuesAreEqualHashAlikeAndArePrinted() {
    TextLayoutParams a = params(20, LineBreaker.BREAK_STRATEGY_SIMPLE);
    TextLayoutParams b = params(20, LineBreaker.BREAK_STRATEGY_SIMPLE);
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    String text = a.toString();
    // A new TextPaint has text scale 1.0, and floats print with a decimal, so size 20 shows as
    // 20.0.
    assertTrue(text, text.startsWith("{textSize=20.0, textScaleX=1.0"));
    // BREAK_STRATEGY_SIMPLE and HYPHENATION_FREQUENCY_NONE are both 0 on the platform, hence the
    // zeros printed here.
    assertTrue(text, text.endsWith(", breakStrategy=0, hyphenationFrequency=0}"));
  }

  @Test
  public void textSizeDirectionAndBreakStrategyEachMakeParamsUnequal() {
    TextLayoutParams a = params(20, LineBreaker.BREAK_STRATEGY_SIMPLE);
    // Each assertion changes exactly one of the three values from a.
    assertNotEquals(a, params(21, LineBreaker.BREAK_STRATEGY_SIMPLE));
    assertNotEquals(a, params(20, LineBreaker.BREAK_STRATEGY_HIGH_QUALITY));
    assertNotEquals(a, new TextLayoutParams(paint(20), TextDirectionHeuristics.RTL, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE));
  }

  @Test
  public void platformParamsGiveTheirFourValues() {
    TextPaint paint = paint(30);
    PrecomputedText.Params platform = new PrecomputedText.Params.Builder(paint)
        .setTextDirection(TextDirectionHeuristics.RTL)
        .setBreakStrategy(LineBreaker.BREAK_STRATEGY_BALANCED)
        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
        .build();
    TextLayoutParams params = new TextLayoutParams(platform);
    // assertSame shows the paint and direction are held by reference, not copied.
    assertSame(platform.getTextPaint(), params.paint);
    assertSame(TextDirectionHeuristics.RTL, params.direction);
    assertEquals(LineBreaker.BREAK_STRATEGY_BALANCED, params.breakStrategy);
    assertEquals(Layout.HYPHENATION_FREQUENCY_FULL, params.hyphenationFrequency);
  }
}
