package androidx.appcompat.widget;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Builds platform PrecomputedText.Params (API 28 and later) for TextLayoutParams.
 */
public final class a0_2 {

    private a0_2() {
    }

    public static PrecomputedText.Params.Builder l(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params t(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
