/*
 * Preset swatch click: the view tag's opaque colour moves the seek bars to that colour and
 * rebuilds the shade row around it.
 */
package app.clockface;

import android.view.View;

public final class ColorPresetClickListener implements View.OnClickListener {

    public final ColorPickerDialogFragment fragment;

    public ColorPresetClickListener(ColorPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int color = (Integer) view.getTag();
        fragment.animateToColor(color);
        fragment.updateGradientViews(color);
    }
}
