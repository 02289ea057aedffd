/*
 * Helpers that act as a player and read what the app shows or stores. Actions go through real
 * touch events or menu calls and then drain the main looper, so posted work has run before the
 * caller asserts. Cells and keys are hit at their centres, from the grid's 10 x 13 split and the
 * keyboard's 10 x 4 split. Files are read and written in the app's private ToutMesFichiers folder,
 * where Accueil and the grid keep theirs.
 */
package com.quadevel.motsflechesvolume1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Ce que font les tests comme un joueur : ouvrir la grille, toucher, lire les fichiers de l'appli. */
final class Outils {

    /** La grille 1 telle que l'appli l'enregistre quand elle est juste : 13 lignes de 10 et un '|', '#' pour les noires. */
    static final String SOLUTION = "#T#C#A#T#I|TETANISEES|#RESINIERE|TASSEES#ER|#T#ERSES#E|ROREA#SES#|#GESIR#NEF|TED#SIRENE|#NIL#CAVES|SEGALA#EST|#SECONDS#O|VERA#AU#MN|#SAINTETES|";

    private Outils() {
    }

    /** L'intention que donne le bouton de l'accueil (AccueilTest le vérifie). */
    static Intent intentionGrille1() {
        return new Intent(RuntimeEnvironment.getApplication(), Grille1.class).putExtra("user_login", "1");
    }

    /** Ouvre la grille comme le bouton de l'accueil, puis laisse passer ses deux minuteries (1 s, puis 0,5 s). */
    static Grille1 ouvrirGrille() {
        Grille1 grille = Robolectric.buildActivity(Grille1.class, intentionGrille1()).setup().get();
        attendreGrille(grille);
        return grille;
    }

    /** Les minuteries tournent en temps réel : jusqu'à 10 s pour une machine chargée. */
    static void attendreGrille(Grille1 grille) {
        // This waits up to 200 times for 50 ms each. If grille_initialisee never turns true, the
        // loop just ends and the next asserts fail.
        for (int i = 0; i < 200 && !grille.grille_initialisee; i++) {
            attendre(50);
        }
    }

    static void attendre(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs what the main looper has queued, including callbacks whose time came during the
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toucher(View vue, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap.
        vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touche le milieu de la case (ligne 1-13, colonne 1-10). */
    static void toucherCase(Activity a, int ligne, int colone) {
        View grille = a.findViewById(R.id.imageView1);
        // This hits the cell centre: on a 1000 x 1300 grid, cell (2, 1) is hit at x = 50, y = 150.
        toucher(grille, (colone - 0.5f) * grille.getWidth() / 10, (ligne - 0.5f) * grille.getHeight() / 13);
    }

    /** Touche le milieu d'une touche du clavier de 4 x 10. */
    static void toucherTouche(Activity a, int ligne, int colone) {
        View clavier = a.findViewById(R.id.imageView2);
        toucher(clavier, (colone - 0.5f) * clavier.getWidth() / 10, (ligne - 0.5f) * clavier.getHeight() / 4);
    }

    /**
     * The bottom row is padded with dashes so that indexOf gives the real column. For example, W
     * is at index 2, which maps to key (4, 3).
     */
    private static final String[] LETTRES = {"AZERTYUIOP", "QSDFGHJKLM", "--WXCVBN--"};

    /** Tape des lettres sur les lignes 2 à 4 du clavier (leur place est vérifiée par Grille1Test). */
    static void taper(Activity a, String lettres) {
        for (char c : lettres.toCharArray()) {
            for (int ligne = 0; ligne < 3; ligne++) {
                if (LETTRES[ligne].indexOf(c) >= 0) {
                    toucherTouche(a, ligne + 2, LETTRES[ligne].indexOf(c) + 1);
                }
            }
        }
    }

    static TextView cellule(Activity a, int ligne, int colone) {
        // Cell ids follow a two-digit pattern, so (2, 1) looks up textViewL02C01 by name.
        String nom = String.format("textViewL%02dC%02d", ligne, colone);
        return a.findViewById(a.getResources().getIdentifier(nom, "id", a.getPackageName()));
    }

    static String texte(Activity a, int ligne, int colone) {
        return cellule(a, ligne, colone).getText().toString();
    }

    static String texte(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Le menu de l'écran, gonflé par l'écran lui-même. */
    static Menu menu(Activity a) {
        // A new menu is built on each call, so item changes such as titles do not carry over to
        // the next call.
        Menu menu = new PopupMenu(a, a.getWindow().getDecorView()).getMenu();
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    static void choisir(Activity a, int id) {
        a.onOptionsItemSelected(menu(a).findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** L'écran que a vient d'ouvrir ; le manifeste doit le déclarer. */
    static Intent ecranSuivant(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // A started activity that the manifest does not declare fails here instead of passing
        // unnoticed.
        if (a.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError(intent.getComponent() + " absent du manifeste");
        }
        return intent;
    }

    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Répond oui à la dernière boîte de dialogue. */
    static void oui() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File fichier(String nom) {
        // This is the same folder that Accueil.EcritureInstallation uses, so tests see the app's
        // own files.
        return new File(RuntimeEnvironment.getApplication().getDir("ToutMesFichiers", Context.MODE_PRIVATE), nom);
    }

    static String lire(String nom) {
        try {
            return new String(Files.readAllBytes(fichier(nom).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A missing file reads as null, so asserts can compare against it.
            return null;
        }
    }

    static void ecrire(String nom, String texte) {
        try {
            Files.write(fichier(nom).toPath(), texte.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** La solution avec la case (ligne, colone) changée, au format d'enregistrement. */
    static String avec(String grille, int ligne, int colone, char c) {
        StringBuilder s = new StringBuilder(grille);
        // Each line takes 11 characters with its '|', so (13, 10) is index 12 * 11 + 9 = 141.
        s.setCharAt((ligne - 1) * 11 + colone - 1, c);
        return s.toString();
    }
}
