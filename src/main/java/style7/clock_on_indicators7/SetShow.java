/*
 * Toggles four clock elements (grid, glow, seconds and AM/PM) through check boxes bound to the
 * shared settings. Each box gets a ShowToggleListener with its own index from 0 to 3. OK saves the
 * four flags under show_* keys, refreshes the widgets and finishes, while reset restores the
 * defaults in memory only.
 */
package style7.clock_on_indicators7;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import app.clockface.ClockBaseActivity;
import app.clockface.ClockSettings;
import app.clockface.ShowToggleListener;
import utils.AppUtils;

public class SetShow extends ClockBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.set_show);
    super.onCreate(savedInstanceState);
    // Checks are loaded before the listeners are attached, so setting the initial states does not
    // call the toggle listeners.
    loadChecks();
    CheckBox chbGrid = findViewById(R.id.show_grid);
    // The second argument identifies the box: 0 grid, 1 glow, 2 seconds, 3 AM/PM.
    chbGrid.setOnCheckedChangeListener(new ShowToggleListener(this, 0));
    CheckBox chbGlow = findViewById(R.id.show_glow);
    chbGlow.setOnCheckedChangeListener(new ShowToggleListener(this, 1));
    CheckBox chbSecs = findViewById(R.id.show_seconds);
    chbSecs.setOnCheckedChangeListener(new ShowToggleListener(this, 2));
    CheckBox chbAmPm = findViewById(R.id.show_am_pm);
    chbAmPm.setOnCheckedChangeListener(new ShowToggleListener(this, 3));
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings, menu);
    return true;
  }

  public final void loadChecks() {
    CheckBox chbGrid = findViewById(R.id.show_grid);
    chbGrid.setChecked(settings.showGrid);
    CheckBox chbGlow = findViewById(R.id.show_glow);
    chbGlow.setChecked(settings.showGlow);
    CheckBox chbSecs = findViewById(R.id.show_seconds);
    chbSecs.setChecked(settings.showSeconds);
    CheckBox chbAmPm = findViewById(R.id.show_am_pm);
    chbAmPm.setChecked(settings.showAmPm);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.reset) {
      settings.showGrid = true;
      settings.showGlow = true;
      settings.showSeconds = true;
      // AM/PM defaults to shown unless ClockSettings.amPmHiddenByDefault is true.
      settings.showAmPm = !ClockSettings.amPmHiddenByDefault;
      // With the listeners now attached, setChecked calls a box's listener whenever reset changes
      // its state.
      loadChecks();
      updateClockLayout();
    }
    return true;
  }

  public void onClick(View v) {
    if(v.getId() == R.id.ok) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
      editor.putBoolean("show_grid", settings.showGrid);
      editor.putBoolean("show_glow", settings.showGlow);
      editor.putBoolean("show_seconds", settings.showSeconds);
      editor.putBoolean("show_am_pm", settings.showAmPm);
      editor.apply();
      AppUtils.updateWidgets(this, 0);
      AppUtils.notifyChanged(this);
      finish();
    }
  }

}
