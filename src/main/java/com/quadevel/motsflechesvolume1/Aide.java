/*
 * Help screen that only shows the aide layout; the other screens' menus open it.
 */
package com.quadevel.motsflechesvolume1;

import android.app.Activity;
import android.os.Bundle;

public class Aide extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aide);
    }
}
