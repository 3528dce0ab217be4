/*
 * Handles the colour dialog's OK button. It reads the picked opaque colour from the fragment and
 * stores it in the settings field chosen by the fragment's request code. It then asks SetColor to
 * reload its colour views and redraw the clock; a null host activity makes the click do nothing.
 */
package app.clockface;

import android.content.DialogInterface;

import style7.clock_on_indicators7.R;
import style7.clock_on_indicators7.SetColor;

public final class ColorDialogOkListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogFragment fragment;

    public ColorDialogOkListener(ColorPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // The host is cast to ColorPickerListener and then to SetColor, so any other host type
        // throws ClassCastException.
        ColorPickerListener listener = (ColorPickerListener) fragment.getActivity();
        if (listener != null) {
            int requestCode = fragment.requestCode;
            int color = fragment.currentColor();
            SetColor setColor = (SetColor) listener;
            ClockSettings settings = setColor.settings;
            // the request code is the id of the color item that opened the dialog
            switch (requestCode) {
                case R.id.color_back:
                    settings.backColor = color;
                    break;
                case R.id.color_digits:
                    settings.digitsColor = color;
                    break;
                case R.id.color_glow:
                    settings.glowColor = color;
                    break;
                case R.id.color_grid:
                    settings.gridColor = color;
                    break;
                // An unmatched request code leaves settings unchanged, but the views are still
                // refreshed.
                default:
                    break;
            }
            setColor.loadColors();
            setColor.updateClockLayout();
        }
    }
}
