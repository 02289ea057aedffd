/*
 * Drives the secondary screens. It covers Options saving its two checkboxes to 12054.ini and
 * restoring them, the help text reached from every menu, the page Plus loads, and the menu items
 * the other screens share.
 */
package com.quadevel.motsflechesvolume1;

import static com.quadevel.motsflechesvolume1.Outils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EcransTest {

    @Test
    public void options() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        assertEquals("Version : 3.1", texte(options, R.id.textView11));
        ((CheckBox) options.findViewById(R.id.checkBox1)).performClick();
        ((CheckBox) options.findViewById(R.id.checkBox2)).performClick();
        // After the two clicks the file holds the whole settings line, with checkBox1 stored as
        // definition and checkBox2 as sons.
        assertEquals("definition=1;sons=1;mascage_auto=1;taille_carac=5;AdroSmartPuzzleVersion=3.1", lire("12054.ini"));

        // A fresh Options reads the file back, so both boxes start checked.
        Options rouvert = Robolectric.buildActivity(Options.class).setup().get();
        assertTrue(((CheckBox) rouvert.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CheckBox) rouvert.findViewById(R.id.checkBox2)).isChecked());
        ((CheckBox) rouvert.findViewById(R.id.checkBox2)).performClick();
        // Unchecking only checkBox2 flips sons to 0 and keeps definition at 1.
        assertTrue(lire("12054.ini").startsWith("definition=1;sons=0;"));

        rouvert.findViewById(R.id.button1).performClick();
        assertEquals(Plus.class.getName(), ecranSuivant(rouvert).getComponent().getClassName());
    }

    @Test
    public void aideDepuisChaqueMenu() {
        Activity[] ecrans = {ouvrirGrille(), Robolectric.buildActivity(Listemots.class).setup().get(),
                Robolectric.buildActivity(Options.class).setup().get(), Robolectric.buildActivity(Plus.class).setup().get()};
        for (Activity ecran : ecrans) {
            choisir(ecran, R.id.menu_aide);
            Intent intent = ecranSuivant(ecran);
            assertEquals(Aide.class.getName(), intent.getComponent().getClassName());
            Aide aide = Robolectric.buildActivity(Aide.class, intent).setup().get();
            ViewGroup racine = aide.findViewById(android.R.id.content);
            // The help text is the first child of the layout's root inside the content frame.
            TextView texte = (TextView) ((ViewGroup) racine.getChildAt(0)).getChildAt(0);
            assertTrue(texte.getText().toString().startsWith("Touchez une case blanche"));
            // A height above zero shows the text was laid out, not just set.
            assertTrue(texte.getHeight() > 0);
        }
    }

    @Test
    public void plusChargeLaPageDesGrilles() {
        Plus plus = Robolectric.buildActivity(Plus.class).setup().get();
        WebView page = plus.findViewById(R.id.webview1);
        // The URL carries the volume number 12054, and the page is loaded with JavaScript on.
        assertEquals("http://www.crossword-site.example/fr/motscroises/app/plus.php?volume=12054", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void menusDesAutresEcrans() {
        Class<?>[] ecrans = {Listemots.class, Options.class, Plus.class};
        // items and cibles are read in pairs: items[i] must open cibles[i]. This includes a screen
        // reopening itself, such as Options from Options.
        int[] items = {R.id.menu_plus, R.id.menu_aide, R.id.menu_options};
        Class<?>[] cibles = {Plus.class, Aide.class, Options.class};
        for (Class<?> ecran : ecrans) {
            Activity a = Robolectric.buildActivity(ecran.asSubclass(Activity.class)).setup().get();
            for (int i = 0; i < items.length; i++) {
                choisir(a, items[i]);
                // ecranSuivant takes the next started intent off the queue, so each item is
                // checked against the screen that it alone opened.
                assertEquals(cibles[i].getName(), ecranSuivant(a).getComponent().getClassName());
            }
        }
    }
}
