/*
 * Settings screen that loads one of two preference XML resources: the premium set when
 * MainActivity.mIsPremium or MainActivity.TEST_MODE is true, otherwise the basic set.
 */
package org.veldavio.upsidedownchat;

import android.os.Bundle;
import android.preference.PreferenceActivity;

@SuppressWarnings("deprecation")
public class Ayarlar extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The choice is made once in onCreate, so a premium state that changes while the screen is
        // open takes effect only when it is created again.
        if (MainActivity.mIsPremium || MainActivity.TEST_MODE)
            addPreferencesFromResource(R.xml.ayarlar_premium);
        else
            addPreferencesFromResource(R.xml.ayarlar);
    }
}
