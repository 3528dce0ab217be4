/*
 * Edits four clock colours (digits, glow, background and grid). Each colour button shows its
 * current value as a tint on its compound drawables, and a click opens a ColorPickerDialogFragment
 * seeded with that value. Changes stay in the shared settings object until OK stores all four
 * under their preference keys, refreshes the widgets and finishes. Reset restores fixed values,
 * re-tints the buttons and calls updateClockLayout.
 */
package style7.clock_on_indicators7;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.clockface.ClockBaseActivity;
import app.clockface.ColorPickerDialogFragment;
import app.clockface.ColorPickerListener;
import utils.AppUtils;

public class SetColor extends ClockBaseActivity implements ColorPickerListener {

    public final void tintButton (int id, int color) {
        Button button = findViewById(id);
        // ORing in 0xff000000 forces full alpha, so a stored colour 0x00ff0000 still tints as
        // opaque 0xffff0000; SRC_IN keeps the drawable's shape and replaces its colour.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(0xff000000 | color, PorterDuff.Mode.SRC_IN);
        // getCompoundDrawables returns the left, top, right and bottom slots; empty slots are null
        // and are skipped.
        for (Drawable drawable : button.getCompoundDrawables()) {
            if (drawable != null) drawable.setColorFilter(colorFilter);
        }
    }

    public final void loadColors() {
        tintButton(R.id.color_digits, settings.digitsColor);
        tintButton(R.id.color_glow, settings.glowColor);
        tintButton(R.id.color_back, settings.backColor);
        tintButton(R.id.color_grid, settings.gridColor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.set_color);
        super.onCreate(savedInstanceState);
        loadColors();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    public final void showColorPicker (int requestCode, int titleId, int color) {
        ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", getString(titleId));
        args.putInt("color", color);
        // The clicked button's view id is passed as the request code, and the four ids differ, so
        // the four colour requests are told apart.
        args.putInt("request_code", requestCode);
        colorPickerDialogFragment.setArguments(args);
        colorPickerDialogFragment.show(getFragmentManager(), "color");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reset changes only the in-memory settings; nothing is saved until OK is pressed.
        if (item.getItemId() == R.id.reset) {
            settings.digitsColor = 0xFFFFF080;
            settings.glowColor = 0xFFF00000;
            settings.backColor = 0xFF202020;
            settings.gridColor = 0xFF808080;
            loadColors();
            updateClockLayout();
        }
        return true;
    }

    public void onClick(View v) {
        int viewId = v.getId();
        // Each colour case passes its own title string and current value; ids not listed here
        // match no case and do nothing.
        switch (viewId) {
            case R.id.color_digits:
                showColorPicker(v.getId(), R.string.digits, settings.digitsColor);
                break;
            case R.id.color_glow:
                showColorPicker(v.getId(), R.string.glow, settings.glowColor);
                break;
            case R.id.color_back:
                showColorPicker(v.getId(), R.string.background, settings.backColor);
                break;
            case R.id.color_grid:
                showColorPicker(v.getId(), R.string.grid, settings.gridColor);
                break;
            case R.id.ok: {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                // Key names differ from the field names, for example digitsColor is saved as
                // color_digits; anything reading these values must use these keys.
                editor.putInt("color_digits", settings.digitsColor);
                editor.putInt("color_glow", settings.glowColor);
                editor.putInt("color_grid", settings.gridColor);
                editor.putInt("color_back", settings.backColor);
                editor.apply();
                AppUtils.updateWidgets(this, 0);
                AppUtils.notifyChanged(this);
                finish();
                break;
            }
        }
    }

}
