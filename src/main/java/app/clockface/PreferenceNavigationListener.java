/*
 * Preference click handler that opens one of three settings screens, chosen by the index fixed at
 * construction: 0 opens SetColor, 1 opens SetShow, and any other value opens SetBack. Each intent
 * is built with the application context.
 */
package app.clockface;

import android.content.Intent;
import android.preference.Preference;

import style7.clock_on_indicators7.PreferenceActivityMy;
import style7.clock_on_indicators7.SetBack;
import style7.clock_on_indicators7.SetColor;
import style7.clock_on_indicators7.SetShow;

public final class PreferenceNavigationListener implements Preference.OnPreferenceClickListener {

    public final PreferenceActivityMy preferenceActivity;
    public final int itemIndex;

    public PreferenceNavigationListener(PreferenceActivityMy preferenceActivity, int itemIndex) {
        this.itemIndex = itemIndex;
        this.preferenceActivity = preferenceActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (itemIndex) {
            case 0:
                preferenceActivity.startActivity(new Intent(preferenceActivity.getApplicationContext(), SetColor.class));
                break;

            case 1:
                preferenceActivity.startActivity(new Intent(preferenceActivity.getApplicationContext(), SetShow.class));
                break;

            default:
                preferenceActivity.startActivity(new Intent(preferenceActivity.getApplicationContext(), SetBack.class));
                break;
        }
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
