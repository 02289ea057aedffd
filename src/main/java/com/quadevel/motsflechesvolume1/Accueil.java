/*
 * Home screen. Each time it is created it first stamps the install hour into a private file,
 * unless one is already there. It then makes its grid button open Grille1, passing the grid number
 * "1" as an extra under the key "user_login".
 */
package com.quadevel.motsflechesvolume1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class Accueil extends Activity {
    Button bouton_grille1;
    /**
     * Volume number that names the install file, install_12054.dat.
     */
    String num_volume = "12054";
    final String EXTRA_LOGIN = "user_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accueil);

        EcritureInstallation();

        bouton_grille1 = (Button) findViewById(R.id.buttonGrille1);
        bouton_grille1.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                OuvrirGrille("1");
            }
        });
    }

    private void OuvrirGrille(String numero_grille) {
        Intent intent = new Intent(Accueil.this, Grille1.class);
        intent.putExtra(EXTRA_LOGIN, numero_grille);
        startActivity(intent);
    }

    // Heure d'installation (heures depuis 1970), lue par GetTempsDepuisInitialisation ; écrite au premier lancement seulement.
    private void EcritureInstallation() {
        File catalog = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
        // This is the same private folder that Outils.fichier reads in the tests.
        File newfile = new File(catalog.getAbsolutePath() + File.separator + "install_" + num_volume + ".dat");
        // Any existing file counts, even an empty one, so the first stamp is never rewritten.
        if (newfile.exists()) {
            return;
        }
        try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)))) {
            // Integer division turns milliseconds into whole hours, so 7,200,000 ms gives "2". The
            // digits are written with no line break.
            bw.write(String.valueOf(System.currentTimeMillis() / 3600000));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
