/*
 * Redraws each widget id the system asks to update, one call per id, and each call reads the saved
 * settings afresh from preferences.
 */
package style7.clock_on_indicators7;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import utils.AppUtils;

/**
 * The home-screen clock widget, drawn from the saved settings.
 */
public class ClockWidget extends AppWidgetProvider {

  @Override
  public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    for (int appWidgetId : appWidgetIds) {
      AppUtils.updateWidgets(context, appWidgetId);
    }
  }

}
