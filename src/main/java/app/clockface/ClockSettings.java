/*
 * Holds the clock's appearance options. loadPreferences first assigns built-in defaults, then
 * replaces each with the value stored under its key in the default SharedPreferences when that key
 * exists.
 */
package app.clockface;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ClockSettings {
	
	public int backKind;
	public int digitsColor;
	public int glowColor;
	public int backColor;
	public int gridColor;
	
	public boolean showSeconds;
	public boolean showGrid;
	public boolean showGlow;
	public boolean showAmPm;
	/**
	 * Static, so it is shared by all instances and skipped by the reflective save and restore; it
	 * sets showAmPm's default.
	 */
	public static boolean amPmHiddenByDefault = false;
	
	/**
	 * Not loaded here; only ShowToggleListener and Bundle restore set it.
	 */
	public boolean showWidgetFrame;

	public final void loadPreferences(Context context) {
		backKind = 6;
		digitsColor = 0xFFFFF080;
		glowColor = 0xFFF00000;
		backColor = 0xFF202020;
		gridColor = 0xFF808080;
		showSeconds = true;
		showGrid = true;
		showGlow = true;
		showAmPm = !amPmHiddenByDefault;
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Each lookup falls back to the default assigned just above when the key is absent.
		backKind = sharedPreferences.getInt("back_kind", backKind);

		digitsColor = sharedPreferences.getInt("color_digits", digitsColor);
		glowColor = sharedPreferences.getInt("color_glow", glowColor);
		backColor = sharedPreferences.getInt("color_back", backColor);
		gridColor = sharedPreferences.getInt("color_grid", gridColor);

		showSeconds = sharedPreferences.getBoolean("show_seconds", showSeconds);
		showGrid = sharedPreferences.getBoolean("show_grid", showGrid);
		showGlow = sharedPreferences.getBoolean("show_glow", showGlow);
		showAmPm = sharedPreferences.getBoolean("show_am_pm", showAmPm);
	}

	
}
