/*
 * Bundles a TextPaint, a text direction, a break strategy and a hyphenation frequency, and gives
 * them value semantics for PrecomputedText-style layout. It can be built from an existing
 * PrecomputedText.Params or from the four values directly. equals, hashCode and toString read the
 * paint at call time and vary with the API level: break strategy and hyphenation are compared only
 * from Android M, and whole locale lists only from N. The paint is kept by reference, so changing
 * it after the object is used as a map key changes its hash.
 */
package textmetrics;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * A class that holds the text parameters used with PrecomputedText
 */

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic direction;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Copies the four values out of the platform Params; PrecomputedText.Params exists only from
     * API 28, so this constructor can only be reached there.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        paint = params.getTextPaint();
        direction = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutParams(TextPaint paint,
                            TextDirectionHeuristic direction,
                            int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(direction).build();
        }
        this.paint = paint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the paint's metrics, locales, typeface, flags and elegant text height,
        // then the direction;
        // break strategy and hyphenation count only from API 23 on.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) return false;
        TextLayoutParams other = (TextLayoutParams) o;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean result;
        // For example, on API 22 two params whose break strategies are 0 and 1 can still be equal,
        // because the first clause is already true.
        if (sdkInt < Build.VERSION_CODES.M || (breakStrategy == other.breakStrategy
                        && hyphenationFrequency == other.hyphenationFrequency)) {
            // Float fields are compared with ==, so sizes 14.0f and 14.0001f are unequal; font
            // feature strings use TextUtils.equals, which treats two nulls as equal.
            if ((paint.getTextSize() == other.paint.getTextSize()
                            && paint.getTextScaleX() == other.paint.getTextScaleX()
                            && paint.getTextSkewX() == other.paint.getTextSkewX()
                            && paint.getLetterSpacing() == other.paint.getLetterSpacing()
                            && TextUtils.equals(
                            paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings())
                            && paint.getFlags() == other.paint.getFlags()
                            && paint.isElegantTextHeight() == other.paint.isElegantTextHeight())
                    && (sdkInt >= Build.VERSION_CODES.N ?
                    paint.getTextLocales().equals(other.paint.getTextLocales())
                            : paint.getTextLocale().equals(other.paint.getTextLocale()))
                    && (paint.getTypeface() == null ? other.paint.getTypeface() == null
                    : paint.getTypeface().equals(other.paint.getTypeface()))) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        if (!result) return false;
        // Direction is compared by reference with ==, not with equals.
        return direction == other.direction;
    }

    @Override
    public int hashCode() {
        // Break strategy and hyphenation are hashed only from API 23 on, as equals compares them.
        int hash;
        int sdkInt = Build.VERSION.SDK_INT;
        // From N, break strategy and hyphenation are always hashed, since N comes after M. Font
        // feature settings are left out of both branches; equal objects still hash alike because
        // equals checks more fields than the hash does.
        if (sdkInt >= Build.VERSION_CODES.N) {
            hash = Objects.hash(
                    paint.getTextSize(),
                    paint.getTextScaleX(),
                    paint.getTextSkewX(),
                    paint.getLetterSpacing(),
                    paint.getFlags(),
                    paint.getTextLocales(),
                    paint.getTypeface(),
                    paint.isElegantTextHeight(),
                    direction,
                    breakStrategy,
                    hyphenationFrequency
            );
        } else {
            hash = Objects.hash(
                    paint.getTextSize(),
                    paint.getTextScaleX(),
                    paint.getTextSkewX(),
                    paint.getLetterSpacing(),
                    paint.getFlags(),
                    paint.getTextLocale(),
                    paint.getTypeface(),
                    paint.isElegantTextHeight(),
                    direction,
                    sdkInt >= Build.VERSION_CODES.M ? breakStrategy : 0,
                    sdkInt >= Build.VERSION_CODES.M ? hyphenationFrequency : 0
            );
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=").append(paint.getTextSize());
        builder.append(", textScaleX=").append(paint.getTextScaleX());
        builder.append(", textSkewX=").append(paint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        builder.append(", letterSpacing=").append(paint.getLetterSpacing());
        builder.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        if (sdkInt >= Build.VERSION_CODES.N) {
            builder.append(", textLocale=").append(paint.getTextLocales());
        } else {
            builder.append(", textLocale=").append(paint.getTextLocale());
        }

        builder.append(", typeface=").append(paint.getTypeface());
        // Font variation settings appear from O, but equals and hashCode ignore them, so two equal
        // objects can print differently.
        if (sdkInt >= Build.VERSION_CODES.O) {
            builder.append(", variationSettings=").append(paint.getFontVariationSettings());
        }
        builder.append(", textDir=").append(direction);
        // Break strategy and hyphenation are printed at every API level, even where equals ignores
        // them.
        builder.append(", breakStrategy=").append(breakStrategy);
        builder.append(", hyphenationFrequency=").append(hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
