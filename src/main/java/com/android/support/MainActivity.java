/*
 * An activity that only records, once its base onCreate has run, that it was created.
 */
package com.android.support;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    public boolean hasLaunched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasLaunched = true;
    }
}
