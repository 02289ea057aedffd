/*
 * Shows a fixed notice that this volume has no word list, with a banner ad and a menu that opens
 * the Plus, Aide and Options screens. One second after creation, a one-shot Timer fires on its own
 * thread and posts to handlerstats, which runs EnvoiStats on the main thread. EnvoiStats starts a
 * DownloadTask that sends a GET request to a stats page naming this screen. The task keeps at most
 * max_size_download characters of the reply and only logs them. retour_DownloadTask is written
 * from the background thread, and nothing in this class reads it.
 */
package com.quadevel.motsflechesvolume1;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

public class Listemots extends Activity {
    TextView textv;
    String  liste;
    public final static String TAG = "Network Connect";
    /**
     * Volume number; it starts the stats tag, so the request carries "Apli=12054_Liste_Mots".
     */
    String  num_volume = "12054";
    String  AdroSmartPuzzleVersion = "3.1";
    /**
     * Created while the activity is constructed, which happens on the main thread, so work posted
     * to this Handler runs there.
     */
    final Handler handlerstats = new Handler();
    /**
     * EnvoiStats clears this. loadFromNetwork then sets it to the reply text on success, or leaves
     * it at "NO_CONNECT" when downloading or reading throws.
     */
    public String retour_DownloadTask = "";
    public int max_size_download = 500;

 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.listemots);

     textv = (TextView) findViewById(R.id.textView1);

     AdView mAdView = (AdView) findViewById(R.id.adView);
     AdRequest adRequest = new AdRequest.Builder().build();
     mAdView.loadAd(adRequest);

     liste = "Ce volume ne contient qu'une grille. La liste des mots n'est donc pas disponible. Vous pouvez choisir d'afficher la solution de la grille.";
     textv.setText(liste);

     // A delay of 1000 ms with a repeat of 0 takes the one-shot branch of StartTimerStats, so
     // stats are sent once each time this screen is created.
     StartTimerStats(1000, 0);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_grilles, menu);
        return true;
    }

    /**
     * Returns true for the handled items so the event stops here; unknown ids go to the Activity
     * default.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultat = true;
        switch (item.getItemId()) {
            case R.id.menu_plus:
                Intent intentPlus = new Intent(Listemots.this, Plus.class);
                startActivity(intentPlus);
                break;
            case R.id.menu_aide:
                Intent intentAide = new Intent(Listemots.this, Aide.class);
                startActivity(intentAide);
                break;
            case R.id.menu_options:
                Intent intentOptions = new Intent(Listemots.this, Options.class);
                startActivity(intentOptions);
                break;
            case R.menu.menu_grilles:
                break;
            default:
                resultat = super.onOptionsItemSelected(item);
        }

        return resultat;
    }

    public void StartTimerStats(long time_initial, long time_repet){
        Timer myTimer = new Timer();
        // A zero period means a single run: the task cancels its own Timer after posting, which
        // lets the timer's thread end. Any other value repeats every time_repet ms after the first
        // delay.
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
     * Runs on the Timer thread; posting moves EnvoiStats to the main thread, where
     * AsyncTask.execute is expected to be called.
     */
    private void OnTimerStart(){
        handlerstats.post(new Runnable() { public void run() {EnvoiStats();}});
    }

    public void EnvoiStats(){
        String Parametre = "Apli=" + num_volume +"_Liste_Mots";
        // Makes the tag fit a query string. " - " and " :" are collapsed before single spaces
        // become underscores; otherwise " - " would turn into "_-_". The fixed tag here contains
        // none of these, so it passes unchanged.
        Parametre = Parametre.replace("/","|");
        Parametre = Parametre.replace(" - ","-");
        Parametre = Parametre.replace(" :",":");
        Parametre = Parametre.replace(" ","_");
        retour_DownloadTask = "";
        new DownloadTask().execute("http://www.puzzle-editor.example/stats/stats2010_hor_java.php?" + Parametre);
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
        InputStream stream = conn.getInputStream();
        return stream;
    }

    /**
     * Decodes as UTF-8 and keeps at most len characters, looping because read may return fewer
     * than asked. With len 500, a 120-character reply yields 120 characters and an 800-character
     * reply yields its first 500.
     */
    private String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {
        Reader reader = null;
        reader = new InputStreamReader(stream, "UTF-8");
        char[] buffer = new char[len];
        int lu = 0;
        int n;
        while (lu < len && (n = reader.read(buffer, lu, len - lu)) != -1) {lu += n;}
        return new String(buffer, 0, lu);
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // Any IOException, such as a timeout or an HTTP error status from getInputStream,
            // becomes the "NO_CONNECT" marker.
            String retour_text = "NO_CONNECT";
            try {retour_text = loadFromNetwork(urls[0]);}
            catch (IOException e) {retour_text = "NO_CONNECT";}
            return retour_text;
        }

        @Override
        protected void onPostExecute(String result) { Log.i(TAG, result );}
    }
}
