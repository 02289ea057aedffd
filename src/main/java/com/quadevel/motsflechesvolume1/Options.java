/*
 * Lets the user toggle two settings stored as "key=value;" pairs in a per-volume ini file in the
 * app's private "ToutMesFichiers" directory. It also shows the version string and a button that
 * opens the Plus screen. onCreate reads the file with LectureFichier, ticks each box whose enabled
 * pair is present, and only then attaches listeners. After that, every toggle calls
 * EnregistrementParametres, which rewrites the whole file from the current state of both boxes.
 * Like the other screens, it sends a one-time stats request a second after creation through Timer,
 * handlerstats and DownloadTask.
 */
package com.quadevel.motsflechesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

public class Options extends Activity {
    Button bouton1;
    TextView textviewversion;
    CheckBox check1;
    CheckBox check2;
    /**
     * Names the settings file "12054.ini" and the install file "install_12054.dat", and starts the
     * stats tag.
     */
    String num_volume = "12054";
    String AdroSmartPuzzleVersion = "3.1";
    String app_version = "xx";
    /**
     * Holds the file content as read in onCreate; saving does not update it.
     */
    String str_config = "";
    public final static String TAG = "Network Connect";
    boolean flag_premiere_utilisation = false;
    final Handler handlerstats = new Handler();
    public String retour_DownloadTask = "";
    public int max_size_download = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textviewversion = (TextView) findViewById(R.id.textView11);
        textviewversion.setText("Version : " + AdroSmartPuzzleVersion);

        check1 = (CheckBox) findViewById(R.id.checkBox1);
        check2 = (CheckBox) findViewById(R.id.checkBox2);

        // If the file is missing or unreadable, LectureFichier returns "", so both boxes start
        // unchecked.
        str_config = LectureFichier(num_volume + ".ini");

        // The trailing semicolon is part of the match, so only the full pair "definition=1;" ticks
        // the box; "definition=0;" or an absent key leaves it unchecked.
        if (str_config.contains("definition=1;")) {
            check1.setChecked(true);
        }
        if (str_config.contains("sons=1;")) {
            check2.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls. Attached earlier, those calls
        // would fire them and rewrite the file during startup.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Either box changing saves both, since the file is always written whole.
                    EnregistrementParametres();
                }
        });

        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EnregistrementParametres();
            }
        });

        bouton1 = (Button) findViewById(R.id.button1);
        bouton1.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                OnButton1();
            }
        });

        // One-shot stats send after 1000 ms, tagged "_Options".
        StartTimerStats(1000, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.accueil_grille, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultat = true;
        switch (item.getItemId()) {
            case R.id.menu_plus:
                Intent intentPlus = new Intent(Options.this, Plus.class);
                startActivity(intentPlus);
                break;
            case R.id.menu_aide:
                Intent intentAide = new Intent(Options.this, Aide.class);
                startActivity(intentAide);
                break;
            case R.id.menu_options:
                // Opens a new Options instance on top of this one rather than staying put.
                Intent intentOptions = new Intent(Options.this, Options.class);
                startActivity(intentOptions);
                break;
            case R.menu.menu_grilles:
                break;
            default:
                resultat = super.onOptionsItemSelected(item);
        }

        return resultat;
    }

    private void OnButton1(){
        Intent intent = new Intent(Options.this, Plus.class);
        startActivity(intent);
    }

    /**
     * Builds the full file content from scratch: the two checkbox pairs, fixed values for
     * mascage_auto and taille_carac, and the current AdroSmartPuzzleVersion. With box 1 ticked and
     * box 2 not, it writes
     * "definition=1;sons=0;mascage_auto=1;taille_carac=5;AdroSmartPuzzleVersion=3.1".
     */
    private void EnregistrementParametres(){
        String tosave = "";
        if (check1.isChecked() == true) {
            tosave = tosave + "definition=1;";
        }else{
            tosave = tosave + "definition=0;";
        }
        if (check2.isChecked() == true) {
            tosave = tosave + "sons=1;";
        }else{
            tosave = tosave + "sons=0;";
        }

        tosave = tosave + "mascage_auto=1;taille_carac=5;AdroSmartPuzzleVersion="+AdroSmartPuzzleVersion;
        EcritureFichier(num_volume + ".ini", tosave);
    }

    /**
     * Writes monText as the file's entire content. Exceptions are printed and swallowed, so the
     * caller gets no sign that saving failed.
     */
    private void EcritureFichier(String nomFichier, String monText) {
        BufferedWriter bw = null;

        try {
            File catalog = getDir("ToutMesFichiers", Context.MODE_PRIVATE); //generation de ..app_ToutMesFichiers
            File newfile = new File(catalog.getAbsolutePath() + File.separator + nomFichier);
            // createNewFile does nothing when the file already exists. The FileOutputStream below
            // opens without append, which truncates the file, so each save replaces the old
            // content.
            newfile.createNewFile();
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(newfile)));
            bw.write(monText);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // Closing flushes the BufferedWriter; without it, buffered text might never
                    // reach the file.
                    bw.close();
                } catch (IOException ioe2) {
                    ioe2.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns the whole file with its line breaks removed, because readLine strips them and the
     * lines are appended directly. A missing file or a read error is printed and yields "".
     */
    private String LectureFichier(String nomFichier) {
        String monText = "";
        File catalog = getDir("ToutMesFichiers", Context.MODE_PRIVATE); //generation de ..app_ToutMesFichiers
        File newfile = new File(catalog.getAbsolutePath() + File.separator + nomFichier);

        BufferedReader br = null;

        try {

            br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(newfile)));

            String line = "";
            StringBuffer s = new StringBuffer();
            while ((line = br.readLine()) != null)
                s.append(line);
            monText = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ioe2) {
                    ioe2.printStackTrace();
                }
            }//fin finally
        }
        return monText;
    }

    /**
     * Shows an alert whose only button has an empty handler, so tapping OK just dismisses the
     * dialog.
     */
    public void MessageBox(String message, String titre) {
        AlertDialog.Builder ad = new AlertDialog.Builder(Options.this);
        ad.setTitle(titre);
        ad.setMessage(message);
        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        ad.show();
    }

    /**
     * Zero repeat runs once and cancels the Timer so its thread ends; otherwise it repeats every
     * time_repet ms.
     */
    public void StartTimerStats(long time_initial, long time_repet){
        Timer myTimer = new Timer();
        if(time_repet == 0) {
            myTimer.schedule(new TimerTask(){
                public void run() {OnTimerStart(); myTimer.cancel();
                }
            }, time_initial);
        }else{
            myTimer.schedule(new TimerTask(){
                public void run() {OnTimerStart();
                }
            }, time_initial, time_repet);
        }
    }

    /**
     * Called on the Timer thread; the post moves EnvoiStats onto the main thread that owns
     * handlerstats.
     */
    private void OnTimerStart(){
        handlerstats.post(new Runnable() { public void run() {EnvoiStats();}});
    }

    public void EnvoiStats(){
        String Parametre = "Apli=" + num_volume +"_Options";
        // Space handling comes last so the " - " and " :" patterns still match.
        // "Apli=12054_Options" has none of these characters and is sent unchanged.
        Parametre = Parametre.replace("/","|");
        Parametre = Parametre.replace(" - ","-");
        Parametre = Parametre.replace(" :",":");
        Parametre = Parametre.replace(" ","_");
        retour_DownloadTask = "";
        new DownloadTask().execute("http://www.puzzle-editor.example/stats/stats2010_hor_java.php?" + Parametre);
    }

    /**
     * Reads an install time stored as whole hours since the Unix epoch and returns the hours
     * elapsed since then. An empty or missing file gives 9999999. Example: a stored "480000" with
     * a current hour count of 480024 returns 24.
     */
    public int GetTempsDepuisInitialisation(){
        String init = LectureFichier("install_" + num_volume + ".dat");
        int duree;
        if( init.contentEquals("")){duree = 9999999;}else {
            BigInteger bigInteger = new BigInteger(init);
            int time_install = bigInteger.intValue();
            // Dividing milliseconds by 3,600,000 gives whole hours, the unit the subtraction below
            // expects.
            Long now = System.currentTimeMillis() / 3600000;
            int time_now = now.intValue();
            duree = time_now - time_install;
        }
        return duree;
    }

    private String loadFromNetwork(String urlString) throws IOException {
        InputStream stream = null;
        String str;
        try {
            stream = downloadUrl(urlString);
            str = readIt(stream, max_size_download);
        } finally {
            if (stream != null) {stream.close();}
            retour_DownloadTask = "NO_CONNECT";
        }
        retour_DownloadTask = str;
        return str;
    }

    private InputStream downloadUrl(String urlString) throws IOException {
        java.net.URL url = new java.net.URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(10000); // milliseconds
        conn.setConnectTimeout(15000); // milliseconds
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // Starts the query
        conn.connect();
        // Connection failures and HTTP error statuses throw here as IOException, which
        // DownloadTask turns into "NO_CONNECT".
        InputStream stream = conn.getInputStream();
        return stream;
    }

    private String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {
        Reader reader = null;
        reader = new InputStreamReader(stream, "UTF-8");
        char[] buffer = new char[len];
        int lu = 0;
        int n;
        // Stops when len characters are read or read returns -1 at end of stream; a reply longer
        // than 500 characters is cut to its first 500.
        while (lu < len && (n = reader.read(buffer, lu, len - lu)) != -1) {lu += n;}
        return new String(buffer, 0, lu);
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // The result only reaches onPostExecute, which logs it under TAG on the main thread.
            String retour_text = "NO_CONNECT";
            try {retour_text = loadFromNetwork(urls[0]);}
            catch (IOException e) {retour_text = "NO_CONNECT";}
            return retour_text;
        }

        @Override
        protected void onPostExecute(String result) { Log.i(TAG, result );}
    }
}
