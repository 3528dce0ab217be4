/*
 * Configures a home-screen widget from the id in its launching intent. A checkbox edits
 * settings.showWidgetFrame in memory through a ShowToggleListener. Only the OK button writes that
 * choice to preferences, redraws the widget and returns the id.
 */
package style7.clock_on_indicators7;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import app.clockface.ClockBaseActivity;
import app.clockface.ShowToggleListener;
import utils.AppUtils;

/**
 * The widget's configuration: whether its frame shows. Leaving without OK cancels the widget.
 */
public class ActivityWidgetConfig extends ClockBaseActivity {

  public int appWidgetId;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Set before anything else, so every exit that skips the OK branch of onClick reports this
    // result.
    setResult(RESULT_CANCELED);
    // With no id in the intent this is INVALID_APPWIDGET_ID, which is 0, so updateWidgets at OK
    // would redraw every widget of the app.
    appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    // Read before the base onCreate, which may put back an unsaved choice over it.
    settings.showWidgetFrame = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppUtils.KEY_WIDGET_FRAME, true);
    setContentView(R.layout.widget_config);
    super.onCreate(savedInstanceState);
    CheckBox chbFrame = findViewById(R.id.show_widget_frame);
    // Checked before the listener is attached, so setting the initial state does not fire it.
    chbFrame.setChecked(settings.showWidgetFrame);
    chbFrame.setOnCheckedChangeListener(new ShowToggleListener(this, 4));
  }

  public void onClick(View v) {
    if (v.getId() == R.id.ok) {
      // apply updates the in-memory preferences at once, so updateWidgets, which reads
      // KEY_WIDGET_FRAME back, already sees the new value.
      PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
          .putBoolean(AppUtils.KEY_WIDGET_FRAME, settings.showWidgetFrame).apply();
      AppUtils.updateWidgets(this, appWidgetId);
      // The widget host takes the configured widget's id from this result intent.
      setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
      finish();
    }
  }

}
