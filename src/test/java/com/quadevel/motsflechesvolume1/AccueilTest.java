/*
 * Checks that the launcher entry is Accueil and that its button hands Grille1 the grid number.
 * Also checks that the install hour is stamped once and then turned into elapsed hours.
 */
package com.quadevel.motsflechesvolume1;

import static com.quadevel.motsflechesvolume1.Outils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Le démarrage de l'appli dans son hôte ici, Robolectric : mvn -B test -Dtest=AccueilTest */
@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

    @Test
    public void demarrageOuvreLaGrille1() {
        Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quadevel.motsflechesvolume1");
        // The launch intent comes from the manifest, so this fails if another activity is declared
        // as the launcher.
        assertEquals(Accueil.class.getName(), lanceur.getComponent().getClassName());
        Accueil accueil = Robolectric.buildActivity(Accueil.class, lanceur).setup().get();
        accueil.findViewById(R.id.buttonGrille1).performClick();
        Intent intent = ecranSuivant(accueil);
        assertEquals(Grille1.class.getName(), intent.getComponent().getClassName());
        // The "user_login" extra carries the grid number set by OuvrirGrille.
        assertEquals("1", intent.getStringExtra("user_login"));

        Grille1 grille = Robolectric.buildActivity(Grille1.class, intent).setup().get();
        attendreGrille(grille);
        assertEquals("Grille N°1", grille.getTitle().toString());
    }

    @Test
    public void heuresDepuisInstallation() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        // No Accueil has run yet, so there is no install file and GetTempsDepuisInitialisation
        // gives 9999999.
        assertEquals(9999999, options.GetTempsDepuisInitialisation());

        Robolectric.buildActivity(Accueil.class).setup();
        long heure = System.currentTimeMillis() / 3600000;
        assertEquals(String.valueOf(heure), lire("install_12054.dat"));
        assertEquals(0, options.GetTempsDepuisInitialisation());

        // This backdates the stamp by 5 hours. The next Accueil finds the file and leaves it, so
        // both Options and the grid report 5 elapsed hours.
        ecrire("install_12054.dat", String.valueOf(heure - 5));
        Robolectric.buildActivity(Accueil.class).setup();
        assertEquals(String.valueOf(heure - 5), lire("install_12054.dat"));
        assertEquals(5, options.GetTempsDepuisInitialisation());
        assertEquals(5, ouvrirGrille().GetTempsDepuisInitialisation());
    }
}
