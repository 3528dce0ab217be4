/*
 * Renders the digital clock face from one ClockSettings instance and keeps those settings across
 * activity recreation. onCreate first loads stored preferences, then, only when the activity is
 * not the task root and has saved state, overwrites every instance field from the Bundle by
 * reflection; onSaveInstanceState writes the same fields under their Java field names.
 * updateClockLayout sizes and colours the hour, minute, second and AM/PM groups through
 * applyDigitStyle, which also builds each group's background and composited foreground bitmaps. A
 * ClockFitListener built with 3 and this activity is attached to the container's layout changes.
 */
package app.clockface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import style7.clock_on_indicators7.R;
import utils.AppUtils;

public abstract class ClockBaseActivity extends Activity {
	
	/**
	 * Pixel text size for hours and minutes; seconds and AM/PM use half of it, separators an
	 * eighth. It is 0 until assigned.
	 */
	public float baseSize;
	/**
	 * Shared mutable settings: listeners write its fields directly and then call updateClockLayout
	 * to redraw.
	 */
	public final ClockSettings settings = new ClockSettings();
	
	public final void updateClockLayout() {
		applyDigitStyle("hh", settings, baseSize);
		applyDigitStyle("mm", settings, baseSize);
		applyDigitStyle("ss", settings, baseSize / 2);
		applyDigitStyle("ap", settings, baseSize / 2);
		
		TextView separator0 = findViewById(R.id.separator_0);
		separator0.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize / 8);

		TextView separator1 = findViewById(R.id.separator_1);
		separator1.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize / 8);
		// The second separator is shown only when seconds or AM/PM follow the minutes.
		separator1.setVisibility(settings.showSeconds || settings.showAmPm ? View.VISIBLE : View.GONE);
		
		findViewById(R.id.ss_fl).setVisibility(settings.showSeconds ? View.VISIBLE : View.GONE);
		findViewById(R.id.ap_fl).setVisibility(settings.showAmPm ? View.VISIBLE : View.GONE);
	}

	public final void applyDigitStyle(String viewNamePrefix, ClockSettings settings, float textSize) {
		TextClock textClock;
		ImageView imageBack;
		ImageView imageFront;
		
		// Views are found by resource name, so the layout must define ids named prefix, prefix_NN
		// for each digit, prefix_back and prefix_foreground.
		textClock = findViewById(getResources().getIdentifier(viewNamePrefix, "id", getPackageName()));		
		textClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textClock.setTextColor(settings.digitsColor);
		
		for( int i = 0; i < 10; i++ ) {
			// Glow ids repeat the digit, e.g. prefix "hh" with i = 3 looks up "hh_33"; INVISIBLE
			// rather than GONE keeps their space when glow is off.
			TextView textView = findViewById(getResources().getIdentifier( viewNamePrefix + "_" + i + i, "id", getPackageName()) );
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			textView.setTextColor(settings.glowColor);
			textView.setVisibility(settings.showGlow ? View.VISIBLE : View.INVISIBLE);
		}

		// The image box keeps a 485:441 ratio scaled by text size: textSize 400 gives 485x441,
		// textSize 200 gives 242.5 and 220.5, rounded to 243x221.
		int imageWidth = Math.round(textSize * 485 / 400);
		int imageHeight = Math.round(textSize * 441 / 400);
		
		imageBack = findViewById(getResources().getIdentifier( viewNamePrefix + "_back", "id", getPackageName()) );
		Bitmap bitmapBackground = AppUtils.createBackBitmap(imageWidth, imageHeight, settings);
		imageBack.setImageBitmap(bitmapBackground);

		imageFront = findViewById(getResources().getIdentifier( viewNamePrefix + "_foreground", "id", getPackageName()) );
		Bitmap bitmapForeground = AppUtils.createForegroundBitmap(imageWidth, imageHeight, settings);
		Bitmap bitmapResult = null;
		// The background is drawn first, then the foreground with SRC_IN, so foreground colour
		// appears only where the background has alpha. If either bitmap is null, the front image
		// is set to null.
		if (bitmapForeground != null && bitmapBackground != null) {
			bitmapResult = Bitmap.createBitmap(bitmapForeground.getWidth(), bitmapForeground.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmapResult);
			canvas.drawBitmap(bitmapBackground, 0, 0, null);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmapForeground, 0, 0, paint);
		}
		imageFront.setImageBitmap(bitmapResult);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings.loadPreferences(this);

		// Bundle keys that are missing read back as false, 0, 0f or null and replace the values
		// just loaded from preferences.
		if (!isTaskRoot() && savedInstanceState != null) {
			try {
				// Only non-static boolean, int, float and String fields are restored, matching
				// what onSaveInstanceState writes.
				for (Field field : ClockSettings.class.getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers())) {
						String name = field.getName();
						if (field.getType() == boolean.class) {
							field.setBoolean(settings, savedInstanceState.getBoolean(name));
						} else if (field.getType() == int.class) {
							field.setInt(settings, savedInstanceState.getInt(name));
						} else if (field.getType() == float.class) {
							field.setFloat(settings, savedInstanceState.getFloat(name));
						} else if (field.getType() == String.class) {
							field.set(settings, savedInstanceState.getString(name));
						}
					}
				}
			} catch (IllegalAccessException exception) {
				exception.printStackTrace();
			}
		}

		findViewById(R.id.fl_container).addOnLayoutChangeListener(new ClockFitListener(3, this));
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		try {
			// Each field is stored under its own name so onCreate can read it back with the same
			// reflective loop.
			for (Field field : ClockSettings.class.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					String name = field.getName();
					if (field.getType() == boolean.class) {
						outState.putBoolean(name, (Boolean) field.get(settings));
					} else if (field.getType() == int.class) {
						outState.putInt(name, (Integer) field.get(settings));
					} else if (field.getType() == float.class) {
						outState.putFloat(name, (Float) field.get(settings));
					} else if (field.getType() == String.class) {
						outState.putString(name, (String) field.get(settings));
					}
				}
			}
		} catch (IllegalAccessException exception) {
			exception.printStackTrace();
		}
	}

}
