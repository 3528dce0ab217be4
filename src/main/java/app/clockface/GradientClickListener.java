/*
 * Shade swatch click: animates the seek bars to the colour in the view's tag and leaves the shade
 * row unchanged.
 */
package app.clockface;

import android.view.View;

public final class GradientClickListener implements View.OnClickListener {

    public final ColorPickerDialogFragment fragment;

    public GradientClickListener(ColorPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int color = (Integer) view.getTag();
        fragment.animateToColor(color);
    }
}
