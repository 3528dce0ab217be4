/*
 * Inflates the preference list from R.xml.preferences, finds three entries by key and gives each a
 * PreferenceNavigationListener with its own kind number, 0 to 2.
 */
package style7.clock_on_indicators7;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.clockface.PreferenceNavigationListener;

/**
 * The settings list: colors, what is shown, and the background, each opening its screen.
 */
public class PreferenceActivityMy extends PreferenceActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);
    // findPreference returns null when a key is absent from the XML, and this chained call would
    // then throw.
    findPreference("colors").setOnPreferenceClickListener(new PreferenceNavigationListener(this, 0));
    findPreference("show").setOnPreferenceClickListener(new PreferenceNavigationListener(this, 1));
    findPreference("background").setOnPreferenceClickListener(new PreferenceNavigationListener(this, 2));
  }

}
