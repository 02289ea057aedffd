/*
 * Serves the usage reports from a local HTTP server and checks, screen by screen, which report URL
 * each screen requests and what it logs. Requests arrive on the server thread and are kept as host
 * plus path. The test thread waits for the log line, then looks for the request.
 */
package com.quadevel.motsflechesvolume1;

import static com.quadevel.motsflechesvolume1.Outils.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Les rapports d'utilisation. Les noms d'hôte des statistiques mènent ici à 127.0.0.1 par le fichier
 * src/test/resources/hosts (-Djdk.net.hosts.file, voir pom.xml), où ce test écoute sur le port 80.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private HttpServer serveur;
    /**
     * Filled on the server thread and read on the test thread.
     */
    private final List<String> requetes = new CopyOnWriteArrayList<>();
    /**
     * Read by the server thread for each answer; sansReponseNoConnect sets it to 500.
     */
    private volatile int statut = 200;

    @Before
    public void demarrer() throws Exception {
        serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        serveur.createContext("/stats/", echange -> {
            // Host plus URI gives the request without its scheme, in the form the asserts use.
            requetes.add(echange.getRequestHeaders().getFirst("Host") + echange.getRequestURI());
            byte[] reponse = "OK".getBytes(StandardCharsets.UTF_8);
            echange.sendResponseHeaders(statut, reponse.length);
            echange.getResponseBody().write(reponse);
            echange.close();
        });
        serveur.start();
    }

    @After
    public void arreter() {
        // Stops at once, freeing port 80 for the next test.
        serveur.stop(0);
    }

    @Test
    public void chaqueEcranEnvoieSonRapport() {
        ouvrirGrille();
        // The grid report names the grid number and its state, vide for a fresh grid.
        attendreRapport("stats.example/stats/stats2010_hor_java.php?Apli=12054_GrilleNo:1_etat:vide", "OK");
        Robolectric.buildActivity(Listemots.class).setup();
        attendreRapport("www.puzzle-editor.example/stats/stats2010_hor_java.php?Apli=12054_Liste_Mots", "OK");
        Robolectric.buildActivity(Options.class).setup();
        attendreRapport("www.puzzle-editor.example/stats/stats2010_hor_java.php?Apli=12054_Options", "OK");
        Robolectric.buildActivity(Plus.class).setup();
        attendreRapport("www.puzzle-editor.example/stats/stats2010_hor_java.php?Apli=12054_Plus_de_grilles", "OK");
    }

    @Test
    public void sansReponseNoConnect() {
        // A 500 answer must be logged as NO_CONNECT.
        statut = 500;
        Robolectric.buildActivity(Options.class).setup();
        attendreRapport("www.puzzle-editor.example/stats/stats2010_hor_java.php?Apli=12054_Options", "NO_CONNECT");
    }

    /** Le rapport part une seconde après l'ouverture ; la réponse est écrite dans le journal « Network Connect ». */
    private void attendreRapport(String requete, String reponse) {
        ShadowLog.clear();
        attendre(1100);
        // After the one-second delay, this waits up to 100 more times for 50 ms each for the log
        // line.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Network Connect").isEmpty(); i++) {
            attendre(50);
        }
        assertTrue(requetes.toString(), requetes.contains(requete));
        assertEquals(reponse, ShadowLog.getLogsForTag("Network Connect").get(0).msg);
        // Cleared so that an earlier request cannot satisfy the next check.
        requetes.clear();
    }
}
