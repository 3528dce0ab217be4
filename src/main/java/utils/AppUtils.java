package utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import app.clockface.ClockSettings;
import style7.clock_on_indicators7.ClockWidget;
import style7.clock_on_indicators7.Main;
import style7.clock_on_indicators7.R;

/**
 * Drawing and messaging shared by the clock screens, the main screen and the widget.
 */
public abstract class AppUtils {

    /** Sent inside the app when a settings screen has saved; Main's receiver redraws it. */
    public static final String ACTION_SETTINGS_CHANGED = "style7.clock_on_indicators7.SETTINGS_CHANGED";

    /** The widget frame's own preference key: ClockSettings.loadPreferences does not read it. */
    public static final String KEY_WIDGET_FRAME = "show_widget_frame";

    /**
     * One digit group's background in settings.backColor: a rounded rectangle whose corners round
     * more with each kind, from square corners at 0 to fully round ends at 6.
     */
    public static Bitmap createBackBitmap(int width, int height, ClockSettings settings) {
        // ARGB_8888 keeps alpha, so the corners outside the rounded rectangle stay transparent;
        // the SRC_IN grid step depends on that.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(settings.backColor);
        // For 97x88: kind 6 gives radius 44, fully round ends; kind 3 gives 22; kind 0 gives 0.
        float radius = Math.min(width, height) / 2f * settings.backKind / 6f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return bitmap;
    }

    /**
     * The grid laid over a digit group, in settings.gridColor, or null when the grid is hidden.
     */
    public static Bitmap createForegroundBitmap(int width, int height, ClockSettings settings) {
        if (!settings.showGrid) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(settings.gridColor);
        // At least 1 px; a height of 88 gives 0.88, so 1.
        paint.setStrokeWidth(Math.max(1, height / 100f));
        // At least 2, so the loops always advance. Height 88 gives step 8.8, with lines at 4.4,
        // 13.2, 22, …
        float step = Math.max(2, height / 10f);
        for (float x = step / 2; x < width; x += step) canvas.drawLine(x, 0, x, height, paint);
        for (float y = step / 2; y < height; y += step) canvas.drawLine(0, y, width, y, paint);
        return bitmap;
    }

    /** Tells the main screen, inside this app only, that the saved settings have changed. */
    public static void notifyChanged(Context context) {
        // setPackage limits delivery to this package's receivers.
        context.sendBroadcast(new Intent(ACTION_SETTINGS_CHANGED).setPackage(context.getPackageName()));
    }

    public static void refreshMain(Main main) {
        // Reads from the preferences, so only saved choices reach the main screen.
        main.settings.loadPreferences(main);
        main.updateClockLayout();
    }

    /**
     * Draws the widget with this id, or every widget of the app for 0, from the saved settings,
     * as ClockBaseActivity draws its clock, at the size of the dimen widget_base_size.
     */
    public static void updateWidgets(Context context, int widgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // 0 means every widget of ClockWidget.
        int[] widgetIds = widgetId != 0 ? new int[] {widgetId}
                : appWidgetManager.getAppWidgetIds(new ComponentName(context, ClockWidget.class));
        ClockSettings settings = new ClockSettings();
        settings.loadPreferences(context);
        settings.showWidgetFrame = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_WIDGET_FRAME, true);
        float baseSize = context.getResources().getDimension(R.dimen.widget_base_size);

        // One RemoteViews is built once and given to every id, so all widgets look the same.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setViewVisibility(R.id.widget_frame, settings.showWidgetFrame ? View.VISIBLE : View.GONE);
        applyDigitStyle(context, views, "hh", settings, baseSize);
        applyDigitStyle(context, views, "mm", settings, baseSize);
        // Seconds and AM/PM at half size, as in the column fitBaseSize allows for.
        applyDigitStyle(context, views, "ss", settings, baseSize / 2);
        applyDigitStyle(context, views, "ap", settings, baseSize / 2);
        // baseSize/8, the separator text size fitBaseSize assumes.
        views.setTextViewTextSize(R.id.separator_0, TypedValue.COMPLEX_UNIT_PX, baseSize / 8);
        views.setTextViewTextSize(R.id.separator_1, TypedValue.COMPLEX_UNIT_PX, baseSize / 8);
        // The second separator only comes before the seconds/AM-PM column, so it shows only with
        // that column.
        views.setViewVisibility(R.id.separator_1, settings.showSeconds || settings.showAmPm ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.ss_fl, settings.showSeconds ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.ap_fl, settings.showAmPm ? View.VISIBLE : View.GONE);
        for (int id : widgetIds) {
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    /** The widget's side of ClockBaseActivity.applyDigitStyle. */
    private static void applyDigitStyle(Context context, RemoteViews views, String viewNamePrefix, ClockSettings settings, float textSize) {
        // getIdentifier gives 0 for a name missing from the layout, so the view names must match
        // the prefix exactly.
        int clockId = context.getResources().getIdentifier(viewNamePrefix, "id", context.getPackageName());
        views.setTextViewTextSize(clockId, TypedValue.COMPLEX_UNIT_PX, textSize);
        views.setTextColor(clockId, settings.digitsColor);
        for (int i = 0; i < 10; i++) {
            // The digit is doubled in the name: i = 3 gives "hh_33".
            int glowId = context.getResources().getIdentifier(viewNamePrefix + "_" + i + i, "id", context.getPackageName());
            views.setTextViewTextSize(glowId, TypedValue.COMPLEX_UNIT_PX, textSize);
            views.setTextColor(glowId, settings.glowColor);
            // INVISIBLE, not GONE, so a hidden glow still keeps its space in the layout.
            views.setViewVisibility(glowId, settings.showGlow ? View.VISIBLE : View.INVISIBLE);
        }
        // textSize 100 gives 121.25 → 121 wide and 110.25 → 110 high; ClockTest expects the same
        // rounding.
        int imageWidth = Math.round(textSize * 485 / 400);
        int imageHeight = Math.round(textSize * 441 / 400);
        Bitmap bitmapBackground = createBackBitmap(imageWidth, imageHeight, settings);
        Bitmap bitmapForeground = createForegroundBitmap(imageWidth, imageHeight, settings);
        views.setImageViewBitmap(context.getResources().getIdentifier(viewNamePrefix + "_back", "id", context.getPackageName()), bitmapBackground);
        Bitmap bitmapResult = null;
        if (bitmapForeground != null) {
            // the grid only where the background has pixels, as on the clock screens
            bitmapResult = bitmapBackground.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            new Canvas(bitmapResult).drawBitmap(bitmapForeground, 0, 0, paint);
        }
        // With the grid hidden this passes null and clears the foreground image.
        views.setImageViewBitmap(context.getResources().getIdentifier(viewNamePrefix + "_foreground", "id", context.getPackageName()), bitmapResult);
    }

    /**
     * Gives the banner its ad unit id and asks it to load an ad. The second argument is kept as
     * the callers pass it; nothing here uses it.
     */
    public static void loadBanner(BannerAdView adView, boolean option) {
        adView.setAdUnitId(adView.getContext().getString(R.string.yandex_banner_id));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
