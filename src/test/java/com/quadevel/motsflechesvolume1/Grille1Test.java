package com.quadevel.motsflechesvolume1;

import static com.quadevel.motsflechesvolume1.Outils.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Grille1Test {

    /** La grille vide telle que l'appli l'enregistre : les lettres de la solution en blanc. */
    static final String VIDE = SOLUTION.replaceAll("[A-Z]", " ");

    @Test
    public void ouvertureDeLaGrille() {
        Grille1 g = Robolectric.buildActivity(Grille1.class, intentionGrille1()).setup().get();
        // Right after setup the loading timers have not run, so the title still reads
        // "Chargement...".
        assertEquals("Chargement...", g.getTitle().toString());
        attendreGrille(g);
        assertEquals("Grille N°1", g.getTitle().toString());

        View grille = g.findViewById(R.id.imageView1);
        // The grid image holds 10 columns and 13 lines, so each cell gets a tenth of its width and
        // a thirteenth of its height.
        float largeur = grille.getWidth() / 10f;
        float hauteur = grille.getHeight() / 13f;
        assertTrue(largeur > 50 && hauteur > 50);
        // The scroll view must show more than four lines of cells.
        assertTrue(g.findViewById(R.id.scrollView1).getHeight() > 4 * hauteur);
        for (int l = 1; l <= 13; l++) {
            for (int c = 1; c <= 10; c++) {
                View v = cellule(g, l, c);
                // Each cell's text view sits at its column and line offset, within a tenth of a
                // cell.
                assertEquals((c - 1) * largeur, v.getX(), largeur / 10);
                assertEquals((l - 1) * hauteur, v.getY(), hauteur / 10);
                assertEquals((int) largeur, v.getWidth());
                // Black cells show a tab and white cells a space. For example, (1, 1) reads index
                // 0 of SOLUTION, '#', so it must show "\t".
                boolean noire = SOLUTION.charAt((l - 1) * 11 + c - 1) == '#';
                assertEquals(noire ? "\t" : " ", texte(g, l, c));
            }
        }
    }

    @Test
    public void grilleEnregistreeRestauree() {
        // The X at (13, 10) is not the solution letter S, so this checks that a save is restored
        // as typed, not checked.
        ecrire("12054_1.txt", avec(avec(VIDE, 2, 1, 'T'), 13, 10, 'X'));
        ecrire("12054_1.ini", "encours");
        Grille1 g = ouvrirGrille();
        assertEquals("T", texte(g, 2, 1));
        assertEquals("X", texte(g, 13, 10));
        assertEquals(" ", texte(g, 2, 2));
        assertEquals("\t", texte(g, 1, 1));
        assertNull(message());
    }

    @Test
    public void toucherAvantLeChargementGardeLaSauvegarde() {
        ecrire("12054_1.txt", avec(VIDE, 2, 1, 'T'));
        ecrire("12054_1.ini", "encours");
        Grille1 g = Robolectric.buildActivity(Grille1.class, intentionGrille1()).setup().get();
        // A touch before the timers finish must not replace the saved grid with an empty one.
        toucherCase(g, 2, 2);
        attendreGrille(g);
        assertEquals("T", texte(g, 2, 1));
        toucherCase(g, 2, 2);
        taper(g, "E");
        // The file gains the E while keeping the restored T, so the save was not lost.
        assertEquals(avec(avec(VIDE, 2, 1, 'T'), 2, 2, 'E'), lire("12054_1.txt"));
    }

    @Test
    public void sauvegardeDeMauvaiseLongueur() {
        // Dropping the first character leaves 142 characters instead of 143. The grid reports this
        // as an error and opens empty.
        ecrire("12054_1.txt", avec(VIDE, 2, 1, 'T').substring(1));
        Grille1 g = ouvrirGrille();
        assertEquals("Erreur ouverture données utilisateur.", message());
        assertEquals(" ", texte(g, 2, 1));
        assertEquals("\t", texte(g, 1, 1));
    }

    @Test
    public void remplirUneCase() {
        Grille1 g = ouvrirGrille();
        assertFalse(visible(g, R.id.imageView2));
        toucherCase(g, 2, 1);
        assertTrue(visible(g, R.id.imageView2));
        // The keyboard opens below the touched cell, with its top at or under the cell's bottom
        // edge.
        assertTrue(g.findViewById(R.id.imageView2).getY() >= cellule(g, 2, 1).getY() + cellule(g, 2, 1).getHeight());
        taper(g, "T");
        assertEquals("T", texte(g, 2, 1));
        assertFalse(visible(g, R.id.imageView2));
        // One letter rewrites the whole save and marks the grid as in progress.
        assertEquals(avec(VIDE, 2, 1, 'T'), lire("12054_1.txt"));
        assertEquals("encours", lire("12054_1.ini"));
    }

    @Test
    public void modesDuClavier() {
        Grille1 g = ouvrirGrille();
        View clavier = g.findViewById(R.id.imageView2);
        // Gauche de la ligne du haut : avance horizontale, le clavier reste ouvert.
        toucherCase(g, 2, 1);
        toucherTouche(g, 1, 2);
        taper(g, "TE");
        assertEquals("T", texte(g, 2, 1));
        assertEquals("E", texte(g, 2, 2));
        assertTrue(visible(g, R.id.imageView2));
        // Milieu : une lettre, puis le clavier se ferme.
        toucherTouche(g, 1, 5);
        assertFalse(visible(g, R.id.imageView2));
        // Droite : avance verticale, le clavier descend avec le curseur.
        toucherCase(g, 3, 2);
        toucherTouche(g, 1, 9);
        float y = clavier.getY();
        taper(g, "RA");
        assertEquals("R", texte(g, 3, 2));
        assertEquals("A", texte(g, 4, 2));
        assertTrue(visible(g, R.id.imageView2));
        assertTrue(clavier.getY() > y);
        // Ligne du bas : la flèche ferme, la croix efface.
        toucherTouche(g, 4, 1);
        assertFalse(visible(g, R.id.imageView2));
        toucherCase(g, 3, 2);
        // Key (4, 10) clears only the cell under the cursor, (3, 2); the A below it stays.
        toucherTouche(g, 4, 10);
        assertEquals(" ", texte(g, 3, 2));
        assertEquals("A", texte(g, 4, 2));
    }

    @Test
    public void lesTouchesDuClavier() {
        Grille1 g = ouvrirGrille();
        // Each entry is {keyboard line, first column, last column}. The bottom line holds letters
        // only in columns 3 to 8.
        int[][] lignes = {{2, 1, 10}, {3, 1, 10}, {4, 3, 8}};
        String[] attendu = {"AZERTYUIOP", "QSDFGHJKLM", "WXCVBN"};
        for (int i = 0; i < 3; i++) {
            toucherCase(g, 2, 1);
            // Key (1, 1) picks horizontal advance, so each row of keys is typed from (2, 1)
            // onward, over the previous pass. For example, WXCVBN fills (2, 1) to (2, 6).
            toucherTouche(g, 1, 1);
            StringBuilder lu = new StringBuilder();
            for (int c = lignes[i][1]; c <= lignes[i][2]; c++) {
                toucherTouche(g, lignes[i][0], c);
            }
            for (int c = 1; c <= attendu[i].length(); c++) {
                lu.append(texte(g, 2, c));
            }
            assertEquals(attendu[i], lu.toString());
        }
    }

    @Test
    public void toucherLaDerniereLigneEtColonne() {
        Grille1 g = ouvrirGrille();
        View grille = g.findViewById(R.id.imageView1);
        // One pixel inside the bottom-right corner falls in cell (13, 10).
        toucher(grille, grille.getWidth() - 1, grille.getHeight() - 1);
        View clavier = g.findViewById(R.id.imageView2);
        assertTrue(visible(g, R.id.imageView2));
        // Even for the last line, the keyboard must stay inside its parent rather than run off the
        // bottom.
        assertTrue(clavier.getY() + clavier.getHeight() <= ((View) clavier.getParent()).getHeight());
        taper(g, "S");
        assertEquals("S", texte(g, 13, 10));
    }

    @Test
    public void definitionsAffichees() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        ((CheckBox) options.findViewById(R.id.checkBox1)).performClick();
        Grille1 g = ouvrirGrille();
        toucherCase(g, 1, 1);
        // With definitions on, touching the black cell (1, 1) shows the definitions panel instead
        // of the keyboard.
        assertTrue(visible(g, R.id.imageView5));
        assertFalse(visible(g, R.id.imageView2));
        assertEquals("Etudes des malformations", texte(g, R.id.textViewDef1));
        assertEquals("Pétrifiées", texte(g, R.id.textViewDef2));
        int[] fleches = {R.id.imageViewF_HD, R.id.imageViewF_D, R.id.imageViewF_B, R.id.imageViewF_DB, R.id.imageViewF_BD,
                R.id.imageViewFB_HD, R.id.imageViewFB_D, R.id.imageViewFB_B, R.id.imageViewFB_DB, R.id.imageViewFB_BD};
        for (int f : fleches) {
            // Of the ten arrows, only F_DB and FB_BD are visible for this cell.
            assertEquals(f == R.id.imageViewF_DB || f == R.id.imageViewFB_BD, visible(g, f));
        }
        // Une case à une seule définition : la ligne du haut et sa flèche restent vides.
        toucherCase(g, 12, 8);
        assertEquals("", texte(g, R.id.textViewDef1));
        assertEquals("Unité", texte(g, R.id.textViewDef2));
        for (int f : fleches) {
            assertEquals(f == R.id.imageViewFB_D, visible(g, f));
        }
        // Clicking the panel hides it together with its texts and arrows.
        g.findViewById(R.id.imageView5).performClick();
        assertFalse(visible(g, R.id.imageView5));
        assertFalse(visible(g, R.id.textViewDef1));
        assertFalse(visible(g, R.id.imageViewFB_D));
    }

    @Test
    public void sansOptionPasDeDefinitions() {
        Grille1 g = ouvrirGrille();
        toucherCase(g, 1, 1);
        // Without the option, touching a black cell opens neither the panel nor the keyboard.
        assertFalse(visible(g, R.id.imageView5));
        assertFalse(visible(g, R.id.imageView2));
    }

    @Test
    public void grilleCompletee() {
        ecrire("12054.ini", "definition=0;sons=1;");
        // This is the solution with (2, 1) blanked, so typing T there completes the grid.
        ecrire("12054_1.txt", avec(SOLUTION, 2, 1, ' '));
        ecrire("12054_1.ini", "encours");
        List<ShadowMediaPlayer> sons = sonsJoues();
        Grille1 g = ouvrirGrille();
        toucherCase(g, 2, 1);
        taper(g, "T");
        assertEquals("terminee", lire("12054_1.ini"));
        assertEquals(SOLUTION, lire("12054_1.txt"));
        // The last player created plays the bravo sound.
        assertEquals(R.raw.bravo, sons.get(sons.size() - 1).getSourceResId());
        assertEquals("Félicitation vous avez remplit toute la grille.", message());
        // Once completed, the grid ignores typing: (2, 2) keeps its E and the file is unchanged.
        toucherCase(g, 2, 2);
        taper(g, "A");
        assertEquals("E", texte(g, 2, 2));
        assertEquals(SOLUTION, lire("12054_1.txt"));
    }

    @Test
    public void grilleTermineeNeChangePlus() {
        ecrire("12054_1.txt", SOLUTION);
        ecrire("12054_1.ini", "terminee");
        Grille1 g = ouvrirGrille();
        // A grid saved as terminee opens with this message.
        assertEquals("Cette grille est terminée.", message());
        toucherCase(g, 2, 1);
        taper(g, "A");
        assertEquals("T", texte(g, 2, 1));
        choisir(g, R.id.menu_marquer_erreurs);
        // Marking errors on a finished grid leaves its cells black.
        assertEquals(Color.BLACK, cellule(g, 1, 1).getCurrentTextColor());
        choisir(g, R.id.menu_afficher_solution);
        oui();
        // Even after the solution is confirmed, the state and the save stay as they were.
        assertEquals("terminee", lire("12054_1.ini"));
        assertEquals(SOLUTION, lire("12054_1.txt"));
    }

    @Test
    public void afficherEtMasquerLesErreurs() {
        ecrire("12054_1.txt", avec(avec(VIDE, 2, 1, 'X'), 2, 2, 'E'));
        Grille1 g = ouvrirGrille();
        // The same MenuItem is passed twice because Outils.menu builds a new menu on each call,
        // which would reset the title.
        MenuItem item = menu(g).findItem(R.id.menu_marquer_erreurs);
        assertEquals("Afficher les erreurs", item.getTitle().toString());
        g.onOptionsItemSelected(item);
        assertEquals("Masquer les erreurs", item.getTitle().toString());
        // Only wrong letters turn red: the X differs from the solution's T, while the E matches.
        assertEquals(Color.RED, cellule(g, 2, 1).getCurrentTextColor());
        assertEquals(Color.BLACK, cellule(g, 2, 2).getCurrentTextColor());
        g.onOptionsItemSelected(item);
        assertEquals("Afficher les erreurs", item.getTitle().toString());
        assertEquals(Color.BLACK, cellule(g, 2, 1).getCurrentTextColor());
    }

    @Test
    public void effacerLesErreurs() {
        ecrire("12054_1.txt", avec(avec(VIDE, 2, 1, 'X'), 2, 2, 'E'));
        Grille1 g = ouvrirGrille();
        choisir(g, R.id.menu_effacer_erreurs);
        assertEquals(" ", texte(g, 2, 1));
        assertEquals("E", texte(g, 2, 2));
        assertEquals("\t", texte(g, 1, 1));
        // Clearing errors also rewrites the save, keeping the correct E.
        assertEquals(avec(VIDE, 2, 2, 'E'), lire("12054_1.txt"));
    }

    @Test
    public void afficherLaSolution() {
        Grille1 g = ouvrirGrille();
        choisir(g, R.id.menu_afficher_solution);
        // The menu first asks for confirmation, which oui() then answers.
        assertTrue(message().startsWith("L'affichage de la solution"));
        oui();
        assertEquals("T", texte(g, 2, 1));
        assertEquals("S", texte(g, 13, 10));
        assertEquals(SOLUTION, lire("12054_1.txt"));
        // Showing the solution fills every letter and marks the grid finished.
        assertEquals("terminee", lire("12054_1.ini"));
    }

    @Test
    public void sons() {
        // The listener is set before any grid opens, so every player is caught in creation order.
        List<ShadowMediaPlayer> sons = sonsJoues();
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        ((CheckBox) options.findViewById(R.id.checkBox2)).performClick();
        Grille1 g = ouvrirGrille();
        // Opening the grid plays the ouvrir sound on the first player.
        assertEquals(R.raw.ouvrir, sons.get(0).getSourceResId());
        toucherCase(g, 2, 1);
        taper(g, "T");
        assertEquals(R.raw.bip, sons.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sons.get(1).getState());
        // Typing starts a new bip player, while the opening player has reached END.
        assertEquals(ShadowMediaPlayer.State.END, sons.get(0).getState());

        ecrire("12054.ini", "definition=1;sons=0;");
        Grille1 muette = ouvrirGrille();
        toucherCase(muette, 2, 2);
        taper(muette, "E");
        // The list still holds two players, so the muted grid created none, either on opening or
        // while typing.
        assertEquals(2, sons.size());
    }

    @Test
    public void listeDesMots() {
        Grille1 g = ouvrirGrille();
        choisir(g, R.id.menu_listemots);
        Listemots liste = Robolectric.buildActivity(Listemots.class, ecranSuivant(g)).setup().get();
        // The word list screen opened from the grid menu shows its single-grid notice.
        assertTrue(texte(liste, R.id.textView1).startsWith("Ce volume ne contient qu'une grille."));
    }

    /** Sous Robolectric un MediaPlayer n'a de média que si le test lui en donne ; la liste reçoit chaque lecteur créé. */
    private static List<ShadowMediaPlayer> sonsJoues() {
        List<ShadowMediaPlayer> sons = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((MediaPlayer lecteur, ShadowMediaPlayer ombre) -> sons.add(ombre));
        return sons;
    }
}
