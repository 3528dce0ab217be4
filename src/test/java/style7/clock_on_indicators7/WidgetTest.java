/*
 * Robolectric tests of the clock home-screen widget. A shadowed AppWidgetManager creates
 * ClockWidget instances and renders their views from the current preferences. ActivityWidgetConfig
 * is started with the configure intent for one widget id. SetShow's OK is then checked to redraw
 * every widget.
 */
package style7.clock_on_indicators7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

  /**
   * This shadow creates widgets and hands back the view each one shows after its provider's
   * update.
   */
  private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

  /**
   * The intent carries the widget id the way a launcher would send it, and setup runs the activity
   * to resumed.
   */
  private ActivityController<ActivityWidgetConfig> configure(int widgetId) {
    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    return Robolectric.buildActivity(ActivityWidgetConfig.class, intent).setup();
  }

  @Test
  public void aConfiguredWidgetShowsTheSavedColoursAndFrame() {
    // apply() changes the in-memory preferences at once, so the widget created next already draws
    // with this digit colour.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("color_digits", 0xFF00FFFF).apply();
    int widgetId = widgets.createWidget(ClockWidget.class, R.layout.widget);
    // Before any configuration the frame is shown.
    assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.widget_frame).getVisibility());

    ActivityWidgetConfig config = configure(widgetId).get();
    ((CheckBox) config.findViewById(R.id.show_widget_frame)).setChecked(false);
    config.findViewById(R.id.ok).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
    // The result must carry the same widget id it was opened for.
    assertEquals(widgetId, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

    View widget = widgets.getViewFor(widgetId);
    assertEquals(View.GONE, widget.findViewById(R.id.widget_frame).getVisibility());
    // The hour text colour equals the saved value exactly.
    assertEquals(0xFF00FFFF, ((TextView) widget.findViewById(R.id.hh)).getCurrentTextColor());
  }

  @Test
  public void aSettingsOkRedrawsEveryWidgetAndLeavingTheConfigurationCancels() {
    int[] widgetIds = widgets.createWidgets(ClockWidget.class, R.layout.widget, 2);
    ActivityController<ActivityWidgetConfig> config = configure(widgetIds[0]);
    ((CheckBox) config.get().findViewById(R.id.show_widget_frame)).setChecked(false);
    // Leaving without pressing OK must report RESULT_CANCELED, whatever boxes were changed.
    config.pause().stop().destroy();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(config.get()).getResultCode());

    // The frame preference is written directly, since the cancelled configuration saved nothing.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("show_widget_frame", false).apply();
    SetShow setShow = Robolectric.buildActivity(SetShow.class).setup().get();
    ((CheckBox) setShow.findViewById(R.id.show_glow)).setChecked(false);
    setShow.findViewById(R.id.ok).performClick();
    // Both widgets, not only the one once configured, must show the glow hidden and the frame gone
    // after SetShow's OK.
    for (int widgetId : widgetIds) {
      View widget = widgets.getViewFor(widgetId);
      assertEquals(View.INVISIBLE, widget.findViewById(R.id.mm_55).getVisibility());
      assertEquals(View.GONE, widget.findViewById(R.id.widget_frame).getVisibility());
    }
  }
}
