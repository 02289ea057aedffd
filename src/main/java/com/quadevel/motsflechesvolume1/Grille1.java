/*
 * Runs one arrow-word puzzle screen: 130 TextViews laid over a 13-row by 10-column grid image, a
 * floating keyboard image that types into the last tapped cell, and a definition box shown when a
 * black clue cell is tapped. onCreate binds views and loads the solution and clue strings.
 * onPostCreate reads the settings and starts timers whose callbacks, posted to the UI thread, lay
 * out the cells, restore saved letters and send a status request. Cell contents live only in the
 * TextViews, reached through LectureGrille, EcritureGrille and SetCouleurCase, with a tab marking
 * a black cell. Every keyboard tap saves the grid and its encours or terminee status to private
 * files.
 */
package com.quadevel.motsflechesvolume1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Activity is launched with the grid number as a string extra. Rows are numbered 1 to 13 and
 * columns 1 to 10 throughout this class, and index 0 of table_grille is never used.
 */
public class Grille1 extends Activity {
	
	/**
	 * Intent extra key under which the caller passes the grid number; onCreate reads num_grille
	 * from it.
	 */
	final String EXTRA_LOGIN = "user_login";
	
	/**
	 * Grid number as text. InstallGrille only recognises "1", and the number also appears in the
	 * title, the save-file base name and the status request.
	 */
	String num_grille = "0";
	/**
	 * Volume number used to build every file name here: the settings file 12054.ini, the save
	 * files 12054_<grid>.txt and .ini, and the install stamp install_12054.dat. It is also sent in
	 * the status request.
	 */
	String num_volume = "12054";
	String AdroSmartPuzzleVersion = "3.1";
	/**
	 * Solution for the whole grid: 13 blocks of 10 characters, with '#' for a black cell.
	 * ChargementGrille strips the '|' separators so it can be compared character for character
	 * with a saved grid of 130 cells.
	 */
	String contenu_grille = "";
	/**
	 * Clue records, each introduced by '#': row, column, clue count, two clue texts and two arrow
	 * codes, all separated by '|'. GetDefinition slices one record out by its row and column.
	 */
	String definitions_grille = ""; 
	/**
	 * Overwritten by LectureParametrecConfig with the raw content of the volume settings file,
	 * which is empty when that file is missing.
	 */
	String string_de_configuration = "definition=1;sons=1;";
	/**
	 * Progress state read from and written to the grid's .ini file. It is empty before any save,
	 * "encours" while the saved grid differs from the solution, and "terminee" once it matches;
	 * "terminee" blocks every further edit.
	 */
	String status_grille = "";
	/**
	 * Decides whether playSound plays anything. It is reset from the settings file, so an absent
	 * or empty file turns sound off despite this initial value.
	 */
	boolean sons = true;
	
	/**
	 * Display size, filled in onCreate and read by MiseEnPage.
	 */
	DisplayMetrics metrics;
	/**
	 * Small marker drawn on the keyboard's first row to show the active movement mode;
	 * PositionementVoyantClavier moves it.
	 */
	ImageView voyant_clavier;
	/**
	 * Image of the empty grid. Its size and position define the cell geometry used by MiseEnPage,
	 * GetLigne, GetColone and GetPosLigne.
	 */
	ImageView grille;
	/**
	 * Keyboard image of 4 key rows by 10 key columns. Touches on it are decoded from coordinates
	 * by GetLigneClavier, GetColoneClavier and GetCaracClavier, not by separate button views.
	 */
	ImageView claviervolant;
	/**
	 * Background of the clue box. It shares the keyboard's vertical slot and hides itself when
	 * tapped.
	 */
	ImageView boite_definitions;
	/**
	 * One TextView per cell, named by row (l01 to l13) and then column (c01 to c10). Its text is a
	 * single letter, a space for an empty cell or a tab for a black cell.
	 */
	TextView textl01c01;
	TextView textl01c02;
	TextView textl01c03;
	TextView textl01c04;
	TextView textl01c05;
	TextView textl01c06;
	TextView textl01c07;
	TextView textl01c08;
	TextView textl01c09;
	TextView textl01c10;
	TextView textl02c01;
	TextView textl02c02;
	TextView textl02c03;
	TextView textl02c04;
	TextView textl02c05;
	TextView textl02c06;
	TextView textl02c07;
	TextView textl02c08;
	TextView textl02c09;
	TextView textl02c10;
	TextView textl03c01;
	TextView textl03c02;
	TextView textl03c03;
	TextView textl03c04;
	TextView textl03c05;
	TextView textl03c06;
	TextView textl03c07;
	TextView textl03c08;
	TextView textl03c09;
	TextView textl03c10;
	TextView textl04c01;
	TextView textl04c02;
	TextView textl04c03;
	TextView textl04c04;
	TextView textl04c05;
	TextView textl04c06;
	TextView textl04c07;
	TextView textl04c08;
	TextView textl04c09;
	TextView textl04c10;
	TextView textl05c01;
	TextView textl05c02;
	TextView textl05c03;
	TextView textl05c04;
	TextView textl05c05;
	TextView textl05c06;
	TextView textl05c07;
	TextView textl05c08;
	TextView textl05c09;
	TextView textl05c10;
	TextView textl06c01;
	TextView textl06c02;
	TextView textl06c03;
	TextView textl06c04;
	TextView textl06c05;
	TextView textl06c06;
	TextView textl06c07;
	TextView textl06c08;
	TextView textl06c09;
	TextView textl06c10;
	TextView textl07c01;
	TextView textl07c02;
	TextView textl07c03;
	TextView textl07c04;
	TextView textl07c05;
	TextView textl07c06;
	TextView textl07c07;
	TextView textl07c08;
	TextView textl07c09;
	TextView textl07c10;
	TextView textl08c01;
	TextView textl08c02;
	TextView textl08c03;
	TextView textl08c04;
	TextView textl08c05;
	TextView textl08c06;
	TextView textl08c07;
	TextView textl08c08;
	TextView textl08c09;
	TextView textl08c10;
	TextView textl09c01;
	TextView textl09c02;
	TextView textl09c03;
	TextView textl09c04;
	TextView textl09c05;
	TextView textl09c06;
	TextView textl09c07;
	TextView textl09c08;
	TextView textl09c09;
	TextView textl09c10;
	TextView textl10c01;
	TextView textl10c02;
	TextView textl10c03;
	TextView textl10c04;
	TextView textl10c05;
	TextView textl10c06;
	TextView textl10c07;
	TextView textl10c08;
	TextView textl10c09;
	TextView textl10c10;
	TextView textl11c01;
	TextView textl11c02;
	TextView textl11c03;
	TextView textl11c04;
	TextView textl11c05;
	TextView textl11c06;
	TextView textl11c07;
	TextView textl11c08;
	TextView textl11c09;
	TextView textl11c10;
	TextView textl12c01;
	TextView textl12c02;
	TextView textl12c03;
	TextView textl12c04;
	TextView textl12c05;
	TextView textl12c06;
	TextView textl12c07;
	TextView textl12c08;
	TextView textl12c09;
	TextView textl12c10;
	TextView textl13c01;
	TextView textl13c02;
	TextView textl13c03;
	TextView textl13c04;
	TextView textl13c05;
	TextView textl13c06;
	TextView textl13c07;
	TextView textl13c08;
	TextView textl13c09;
	TextView textl13c10;
	/**
	 * Upper and lower clue lines of the definition box. GetDefinition gives the upper line the
	 * fifth field of a record and the lower line the fourth.
	 */
	TextView textview_def_du_haut;
	TextView textview_def_du_bas;
	/**
	 * Arrow images for the upper clue (flecheH_) and the lower clue (flecheB_), one per arrow code
	 * D, B, DB, BD and HD. GetDefinition shows at most one of each set.
	 */
	ImageView flecheH_HD;
	ImageView flecheH_D;
	ImageView flecheH_B;
	ImageView flecheH_DB;
	ImageView flecheH_BD;
	ImageView flecheB_HD;
	ImageView flecheB_D;
	ImageView flecheB_B;
	ImageView flecheB_DB;
	ImageView flecheB_BD;
	ImageView test;
	
	/**
	 * Set from the menu. While it is true, every write into a cell recolours the whole grid
	 * through MarquerCasesFausses.
	 */
	boolean marquer_case_fausses = false;
	/**
	 * Whether tapping a black cell opens the clue box; it follows the text "definition=1;" in the
	 * settings file.
	 */
	boolean affichage_boite_definition;
	
	/**
	 * Solution letters indexed [row][column] from 1. The array is sized 14 by 11 so that 1-based
	 * indices fit, and row 0 and column 0 stay unset.
	 */
	char table_grille[][] = new char[14][11];
	
	/**
	 * Player for the current sound. playSound releases the previous player before creating
	 * another, and onDestroy releases the last one.
	 */
	private MediaPlayer mPlayer=null;
	
	/**
	 * Base name of this grid's save files, with the volume and grid number joined by '_'.
	 * InstallGrille sets it, and it stays empty for an unknown grid number.
	 */
	String ref_grille = "";
	
	/**
	 * Key row and column of the last keyboard touch, counted from 1. They matter only for the
	 * current tap.
	 */
	int derniere_ligne_clavier_cliquee;
	int derniere_colone_clavier_cliquee;
	/**
	 * Cell that keyboard input goes to. A grid tap sets it, and the horizontal or vertical
	 * movement mode advances it after each letter.
	 */
	int derniere_ligne_cliquee;
	int derniere_colone_cliquee;
	
	/**
	 * When true, the keyboard stays open after a key. The movement-mode keys set it, and the
	 * letter-mode and hide keys clear it.
	 */
	boolean memo_inibition_mascage_auto_clavier = false;

	/**
	 * With the value 1, SetPositionClavierVolant also scrolls the page so that a keyboard placed
	 * low on the grid stays reachable.
	 */
	int mode_positionnement_clavier = 1;  //0 par defaut et 1 position si deplacement vertical
	/**
	 * Active movement mode after a letter: "lettre" stays on the cell, "horizontal" moves one
	 * column right and "vertical" moves one row down. A grid tap resets it to "lettre".
	 */
	String sens_deplacement_auto;
	/**
	 * Row passed in the last SetPositionClavierVolant call; vertical mode moves the keyboard one
	 * row down from here per letter.
	 */
	int memo_position_clavier;
	
	/**
	 * Gates the menu actions and grid taps; set once the grid has been loaded.
	 */
	boolean grille_initialisee = false;
	
	/**
	 * True when the cell last tapped holds a tab. Keyboard letters are not written while it is
	 * true.
	 */
	boolean derniere_case_cliquee_est_noire = false;
	/**
	 * Guard flag so ShowClavier and HideClavier change visibility and scroll only when the state
	 * actually changes.
	 */
	boolean clavier_visible = false;
	/**
	 * Tracks the clue box the same way; HideBoiteDefinitions acts only while it is true.
	 */
	boolean boite_definitions_visible = false;
	
	/**
	 * Binds views, requests a banner ad and loads the grid data. Layout is left to
	 * InitialisationGrille because the views have no measured size yet when this runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.grille1);
			
			// Get the message from the intent
			Intent intent = getIntent();
			// The grid number read here selects the puzzle in InstallGrille and the file names
			// derived from it.
			num_grille = intent.getStringExtra(EXTRA_LOGIN);
			
			// Builds a default ad request and loads it into the banner declared in the layout.
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			// Bound before InstallGrille because that call sets the grid image on this view.
			grille = (ImageView)findViewById(R.id.imageView1);        //Table de la grille
		
			// Fills the solution, the clues and ref_grille for the requested number; for any other
			// number these stay empty.
			InstallGrille(num_grille);
			
			// Placeholder title; InitialisationGrille2 replaces it with the grid number once the
			// cells are loaded.
			setTitle("Chargement...");
			
			boite_definitions = (ImageView)findViewById(R.id.imageView5);  //Image de la boite definition
			textview_def_du_haut = (TextView)findViewById(R.id.textViewDef1);    //définition ligne du haut
			textview_def_du_bas = (TextView)findViewById(R.id.textViewDef2);    //définition ligne du bas
			
			flecheH_HD = (ImageView)findViewById(R.id.imageViewF_HD);
			flecheH_D = (ImageView)findViewById(R.id.imageViewF_D);
			flecheH_B = (ImageView)findViewById(R.id.imageViewF_B);
			flecheH_DB = (ImageView)findViewById(R.id.imageViewF_DB);
			flecheH_BD = (ImageView)findViewById(R.id.imageViewF_BD);
			flecheB_HD = (ImageView)findViewById(R.id.imageViewFB_HD);
			flecheB_D = (ImageView)findViewById(R.id.imageViewFB_D);
			flecheB_B = (ImageView)findViewById(R.id.imageViewFB_B);
			flecheB_DB = (ImageView)findViewById(R.id.imageViewFB_DB);
			flecheB_BD = (ImageView)findViewById(R.id.imageViewFB_BD);
            
			// Display metrics are captured once here and kept for MiseEnPage.
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			claviervolant = (ImageView)findViewById(R.id.imageView2);
			voyant_clavier = (ImageView)findViewById(R.id.imageView3);   //voyant du clavier 
			
            textl01c01 = (TextView)findViewById(R.id.textViewL01C01);
            textl01c02 = (TextView)findViewById(R.id.textViewL01C02);
            textl01c03 = (TextView)findViewById(R.id.textViewL01C03);
            textl01c04 = (TextView)findViewById(R.id.textViewL01C04);
            textl01c05 = (TextView)findViewById(R.id.textViewL01C05);
            textl01c06 = (TextView)findViewById(R.id.textViewL01C06);
            textl01c07 = (TextView)findViewById(R.id.textViewL01C07);
            textl01c08 = (TextView)findViewById(R.id.textViewL01C08);
            textl01c09 = (TextView)findViewById(R.id.textViewL01C09);
            textl01c10 = (TextView)findViewById(R.id.textViewL01C10);
            textl02c01 = (TextView)findViewById(R.id.textViewL02C01);
            textl02c02 = (TextView)findViewById(R.id.textViewL02C02);
            textl02c03 = (TextView)findViewById(R.id.textViewL02C03);
            textl02c04 = (TextView)findViewById(R.id.textViewL02C04);
            textl02c05 = (TextView)findViewById(R.id.textViewL02C05);
            textl02c06 = (TextView)findViewById(R.id.textViewL02C06);
            textl02c07 = (TextView)findViewById(R.id.textViewL02C07);
            textl02c08 = (TextView)findViewById(R.id.textViewL02C08);
            textl02c09 = (TextView)findViewById(R.id.textViewL02C09);
            textl02c10 = (TextView)findViewById(R.id.textViewL02C10);
            textl03c01 = (TextView)findViewById(R.id.textViewL03C01);
            textl03c02 = (TextView)findViewById(R.id.textViewL03C02);
            textl03c03 = (TextView)findViewById(R.id.textViewL03C03);
            textl03c04 = (TextView)findViewById(R.id.textViewL03C04);
            textl03c05 = (TextView)findViewById(R.id.textViewL03C05);
            textl03c06 = (TextView)findViewById(R.id.textViewL03C06);
            textl03c07 = (TextView)findViewById(R.id.textViewL03C07);
            textl03c08 = (TextView)findViewById(R.id.textViewL03C08);
            textl03c09 = (TextView)findViewById(R.id.textViewL03C09);
            textl03c10 = (TextView)findViewById(R.id.textViewL03C10);
            textl04c01 = (TextView)findViewById(R.id.textViewL04C01);
            textl04c02 = (TextView)findViewById(R.id.textViewL04C02);
            textl04c03 = (TextView)findViewById(R.id.textViewL04C03);
            textl04c04 = (TextView)findViewById(R.id.textViewL04C04);
            textl04c05 = (TextView)findViewById(R.id.textViewL04C05);
            textl04c06 = (TextView)findViewById(R.id.textViewL04C06);
            textl04c07 = (TextView)findViewById(R.id.textViewL04C07);
            textl04c08 = (TextView)findViewById(R.id.textViewL04C08);
            textl04c09 = (TextView)findViewById(R.id.textViewL04C09);
            textl04c10 = (TextView)findViewById(R.id.textViewL04C10);
            textl05c01 = (TextView)findViewById(R.id.textViewL05C01);
            textl05c02 = (TextView)findViewById(R.id.textViewL05C02);
            textl05c03 = (TextView)findViewById(R.id.textViewL05C03);
            textl05c04 = (TextView)findViewById(R.id.textViewL05C04);
            textl05c05 = (TextView)findViewById(R.id.textViewL05C05);
            textl05c06 = (TextView)findViewById(R.id.textViewL05C06);
            textl05c07 = (TextView)findViewById(R.id.textViewL05C07);
            textl05c08 = (TextView)findViewById(R.id.textViewL05C08);
            textl05c09 = (TextView)findViewById(R.id.textViewL05C09);
            textl05c10 = (TextView)findViewById(R.id.textViewL05C10);
            textl06c01 = (TextView)findViewById(R.id.textViewL06C01);
            textl06c02 = (TextView)findViewById(R.id.textViewL06C02);
            textl06c03 = (TextView)findViewById(R.id.textViewL06C03);
            textl06c04 = (TextView)findViewById(R.id.textViewL06C04);
            textl06c05 = (TextView)findViewById(R.id.textViewL06C05);
            textl06c06 = (TextView)findViewById(R.id.textViewL06C06);
            textl06c07 = (TextView)findViewById(R.id.textViewL06C07);
            textl06c08 = (TextView)findViewById(R.id.textViewL06C08);
            textl06c09 = (TextView)findViewById(R.id.textViewL06C09);
            textl06c10 = (TextView)findViewById(R.id.textViewL06C10);
            textl07c01 = (TextView)findViewById(R.id.textViewL07C01);
            textl07c02 = (TextView)findViewById(R.id.textViewL07C02);
            textl07c03 = (TextView)findViewById(R.id.textViewL07C03);
            textl07c04 = (TextView)findViewById(R.id.textViewL07C04);
            textl07c05 = (TextView)findViewById(R.id.textViewL07C05);
            textl07c06 = (TextView)findViewById(R.id.textViewL07C06);
            textl07c07 = (TextView)findViewById(R.id.textViewL07C07);
            textl07c08 = (TextView)findViewById(R.id.textViewL07C08);
            textl07c09 = (TextView)findViewById(R.id.textViewL07C09);
            textl07c10 = (TextView)findViewById(R.id.textViewL07C10);
            textl08c01 = (TextView)findViewById(R.id.textViewL08C01);
            textl08c02 = (TextView)findViewById(R.id.textViewL08C02);
            textl08c03 = (TextView)findViewById(R.id.textViewL08C03);
            textl08c04 = (TextView)findViewById(R.id.textViewL08C04);
            textl08c05 = (TextView)findViewById(R.id.textViewL08C05);
            textl08c06 = (TextView)findViewById(R.id.textViewL08C06);
            textl08c07 = (TextView)findViewById(R.id.textViewL08C07);
            textl08c08 = (TextView)findViewById(R.id.textViewL08C08);
            textl08c09 = (TextView)findViewById(R.id.textViewL08C09);
            textl08c10 = (TextView)findViewById(R.id.textViewL08C10);
            textl09c01 = (TextView)findViewById(R.id.textViewL09C01);
            textl09c02 = (TextView)findViewById(R.id.textViewL09C02);
            textl09c03 = (TextView)findViewById(R.id.textViewL09C03);
            textl09c04 = (TextView)findViewById(R.id.textViewL09C04);
            textl09c05 = (TextView)findViewById(R.id.textViewL09C05);
            textl09c06 = (TextView)findViewById(R.id.textViewL09C06);
            textl09c07 = (TextView)findViewById(R.id.textViewL09C07);
            textl09c08 = (TextView)findViewById(R.id.textViewL09C08);
            textl09c09 = (TextView)findViewById(R.id.textViewL09C09);
            textl09c10 = (TextView)findViewById(R.id.textViewL09C10);
            textl10c01 = (TextView)findViewById(R.id.textViewL10C01);
            textl10c02 = (TextView)findViewById(R.id.textViewL10C02);
            textl10c03 = (TextView)findViewById(R.id.textViewL10C03);
            textl10c04 = (TextView)findViewById(R.id.textViewL10C04);
            textl10c05 = (TextView)findViewById(R.id.textViewL10C05);
            textl10c06 = (TextView)findViewById(R.id.textViewL10C06);
            textl10c07 = (TextView)findViewById(R.id.textViewL10C07);
            textl10c08 = (TextView)findViewById(R.id.textViewL10C08);
            textl10c09 = (TextView)findViewById(R.id.textViewL10C09);
            textl10c10 = (TextView)findViewById(R.id.textViewL10C10);
            textl11c01 = (TextView)findViewById(R.id.textViewL11C01);
            textl11c02 = (TextView)findViewById(R.id.textViewL11C02);
            textl11c03 = (TextView)findViewById(R.id.textViewL11C03);
            textl11c04 = (TextView)findViewById(R.id.textViewL11C04);
            textl11c05 = (TextView)findViewById(R.id.textViewL11C05);
            textl11c06 = (TextView)findViewById(R.id.textViewL11C06);
            textl11c07 = (TextView)findViewById(R.id.textViewL11C07);
            textl11c08 = (TextView)findViewById(R.id.textViewL11C08);
            textl11c09 = (TextView)findViewById(R.id.textViewL11C09);
            textl11c10 = (TextView)findViewById(R.id.textViewL11C10);
            textl12c01 = (TextView)findViewById(R.id.textViewL12C01);
            textl12c02 = (TextView)findViewById(R.id.textViewL12C02);
            textl12c03 = (TextView)findViewById(R.id.textViewL12C03);
            textl12c04 = (TextView)findViewById(R.id.textViewL12C04);
            textl12c05 = (TextView)findViewById(R.id.textViewL12C05);
            textl12c06 = (TextView)findViewById(R.id.textViewL12C06);
            textl12c07 = (TextView)findViewById(R.id.textViewL12C07);
            textl12c08 = (TextView)findViewById(R.id.textViewL12C08);
            textl12c09 = (TextView)findViewById(R.id.textViewL12C09);
            textl12c10 = (TextView)findViewById(R.id.textViewL12C10);
            textl13c01 = (TextView)findViewById(R.id.textViewL13C01);
            textl13c02 = (TextView)findViewById(R.id.textViewL13C02);
            textl13c03 = (TextView)findViewById(R.id.textViewL13C03);
            textl13c04 = (TextView)findViewById(R.id.textViewL13C04);
            textl13c05 = (TextView)findViewById(R.id.textViewL13C05);
            textl13c06 = (TextView)findViewById(R.id.textViewL13C06);
            textl13c07 = (TextView)findViewById(R.id.textViewL13C07);
            textl13c08 = (TextView)findViewById(R.id.textViewL13C08);
            textl13c09 = (TextView)findViewById(R.id.textViewL13C09);
            textl13c10 = (TextView)findViewById(R.id.textViewL13C10);
            
            // All 130 cells start with black text. SetCouleurCase needs every cell view bound, so
            // this loop must follow the findViewById calls above.
            for(int i=1;i<14;i++) {
            	for(int j=1;j<11;j++) {
            		SetCouleurCase(i,j,Color.BLACK);
            	}
            }
            
            // Letter mode is the starting movement mode, matching the reset done on each grid tap.
            sens_deplacement_auto ="lettre";
            
            
          // A tap anywhere on the clue box closes it.
          boite_definitions.setOnClickListener(new OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				OnClickBoiteDefinitions();			
     			}
     
     		});
       	


    			// Grid touches are handled when the finger lifts. Returning true for every event,
    			// ACTION_DOWN included, is what makes the view receive the later ACTION_UP.
    			grille.setOnTouchListener(new OnTouchListener() {
    		        @Override
    		        public boolean onTouch(View v, MotionEvent event) {
    		            if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		            }
    		            if (event.getAction() == MotionEvent.ACTION_UP) {
    		              OnClickGrille(v, event);
    		            }
    		            return true;
    		        }
    		    });
    			
    			// The keyboard uses the same down-then-up pattern, decoding the key at the lift
    			// position.
    			claviervolant.setOnTouchListener(new OnTouchListener() {
    		        @Override
    		        public boolean onTouch(View v, MotionEvent event) {
    		            if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		            }
    		            if (event.getAction() == MotionEvent.ACTION_UP) {
    		              OnClickClavierVolant(v, event);
    		            }
    		            return true;
    		        }
    		    });

	}
	
	/**
	 * Reads the settings before the first timer, so sons already reflects the file when
	 * InitialisationGrille plays the opening sound. The one-second delay lets the views finish
	 * layout before MiseEnPage reads their sizes.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		LectureParametrecConfig();
		
		if (!grille_initialisee) {
			StartTimer(1000,0);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the last sound player so its native resources do not outlive the screen.
		super.onDestroy();
		if (mPlayer!=null){
			mPlayer.release();
			mPlayer = null;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	
	// Le menu
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the grid menu from resources; returning true lets it show.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_grilles, menu);
		return true;
	}

	// Gestion des clics sur les items du menu
	public boolean onOptionsItemSelected(MenuItem item) {
		// Options, help, more and word list open other screens at any time. Marking errors,
		// erasing errors and showing the solution act on the cells, so they are ignored until
		// grille_initialisee is true.
		switch (item.getItemId()) {
		case R.id.menu_options:
			Intent optionsActivity = new Intent(this, Options.class);
			startActivity(optionsActivity);
			return true;
		case R.id.menu_aide:
			Intent aideactivity = new Intent(this, Aide.class);
			startActivity(aideactivity);
			return true;

		case R.id.menu_plus:
			Intent plusactivity = new Intent(this, Plus.class);
			startActivity(plusactivity);
			return true;
			
		case R.id.menu_marquer_erreurs:
			if (grille_initialisee == true) {
			// Toggles the flag and the item title together, so the title always names the action
			// the next tap will perform.
			if (marquer_case_fausses == false) {
				item.setTitle("Masquer les erreurs");

				marquer_case_fausses = true;
			}
			else {
			item.setTitle("Afficher les erreurs");
			marquer_case_fausses = false;
			}
			
		// Applies the new state at once: red marks on wrong letters, or every cell back to black.
		if (marquer_case_fausses) {
			MarquerCasesFausses();
		}
		else {
			NePlusMarquerCasesFausses();
			}
		}
			return true;
			
		case R.id.menu_effacer_erreurs:
			if (grille_initialisee == true) {
			// Clears wrong letters and saves; it does nothing once the grid is terminee.
			EffacerlesErreurs();
			}
			return true;
			
		case R.id.menu_listemots:
			Intent listemotsactivity = new Intent(this, Listemots.class);
			startActivity(listemotsactivity);
			return true;
			
		case R.id.menu_afficher_solution:	
			if (grille_initialisee == true) {
			// Asks for confirmation because AffichageSolution fills every cell with the answer.
			// The save that follows sets status terminee, after which keyboard taps no longer
			// write.
			new AlertDialog.Builder(this)
			.setTitle("Affichage solution")
			.setMessage("L'affichage de la solution marquera cette grille comme terminée. Vous ne pourrez plus la modifier. Etes-vous sûr de vouloir continuer ?")
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			    // Runs only after the positive answer; the negative button just closes the dialog.
			    public void onClick(DialogInterface dialog, int which) { 
			    	AffichageSolution();
				}
			 })
			 .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) { 
			        // do nothing
			    }
			 })
			    .setIcon(R.drawable.ic_launcher)
			    .show();
			}
			return true;
			
		// Matches the menu resource id itself and consumes the event without acting.
		case R.menu.menu_grilles:
			
			return true;
			
		default:
			// Any other item goes to the Activity's default handling.
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Shows a dialog with a single OK button that only closes it. The call returns at once, before
	 * the user answers, so callers carry on immediately.
	 */
	public void MessageBox(String message,String titre) { 
 
		new AlertDialog.Builder(this)
			.setTitle(titre)
			.setMessage(message)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) { 

			    }
			 })
		.show();  
		}
	
	/**
	 * Sizes and places every cell TextView from the grid image's current size and position, so it
	 * gives a usable layout only after the image has been measured. Cells are a thirteenth of the
	 * height by a tenth of the width, text is half a cell width, and both axes shift by one offset
	 * derived from the width. Example: width 720 and height 936 give 72 by 72 cells, 36 px text
	 * and an offset of -(1020 - 720) / 20 = -15.
	 */
	private void MiseEnPage() {
		float hauteur;
		float largeur;
		float largeur_grille;
		float hauteur_grille;
		float Y_grille;
		float X_grille;

		float taille_texte;
		
		largeur_grille = grille.getWidth();
		hauteur_grille = grille.getHeight();
		Y_grille = grille.getY();
		X_grille = grille.getX();
		 hauteur = hauteur_grille / 13;
		 largeur = largeur_grille / 10;
		 taille_texte =  largeur_grille / 20;
		 // The offset is zero for a 1020 px wide grid and grows more negative as the grid narrows.
		 // It is computed from the width alone and applied to both axes.
		 float decalageY = 0 - (1020 - largeur_grille) / 20;
		 
		 float decalageX = 0 - (1020 - largeur_grille) / 20;
		 
		//********* ligne 01 ************		
        textl01c01.setY(Y_grille + 0 * hauteur + decalageY);
        // Row 1, column 1 sits at the grid's top-left corner plus the offset, and each later
        // column adds one cell width. With the example above, column 3 is at X_grille + 144 - 15.
        textl01c01.setX(X_grille + 0 * largeur + decalageX);
        // Text size is given in raw pixels, so letters scale with the grid image rather than with
        // density or font settings.
        textl01c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        // Sizes are truncated to whole pixels while positions keep the fractional cell size. With
        // a 725 px wide grid each cell is 72 px wide, but cells start 72.5 px apart.
        textl01c01.setHeight((int)hauteur);
        textl01c01.setWidth((int)largeur);
        
		textl01c02.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c02.setX(X_grille + 1 * largeur + decalageX);
        textl01c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c02.setHeight((int)hauteur);
        textl01c02.setWidth((int)largeur);
       
        textl01c03.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c03.setX(X_grille + 2 * largeur + decalageX);
        textl01c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c03.setHeight((int)hauteur);
        textl01c03.setWidth((int)largeur);
      
         textl01c04.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c04.setX(X_grille + 3 * largeur + decalageX);
        textl01c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c04.setHeight((int)hauteur);
        textl01c04.setWidth((int)largeur);
       
         textl01c05.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c05.setX(X_grille + 4 * largeur + decalageX);
        textl01c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c05.setHeight((int)hauteur);
        textl01c05.setWidth((int)largeur);
       
        textl01c06.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c06.setX(X_grille + 5 * largeur + decalageX);
        textl01c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c06.setHeight((int)hauteur);
        textl01c06.setWidth((int)largeur);
      
         textl01c07.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c07.setX(X_grille + 6 * largeur + decalageX);
        textl01c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c07.setHeight((int)hauteur);
        textl01c07.setWidth((int)largeur);
       
         textl01c08.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c08.setX(X_grille + 7 * largeur + decalageX);
        textl01c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c08.setHeight((int)hauteur);
        textl01c08.setWidth((int)largeur);
       
         textl01c09.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c09.setX(X_grille + 8 * largeur + decalageX);
        textl01c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c09.setHeight((int)hauteur);
        textl01c09.setWidth((int)largeur);
      
         textl01c10.setY(Y_grille + 0 * hauteur + decalageY);
        textl01c10.setX(X_grille + 9 * largeur + decalageX);
        textl01c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl01c10.setHeight((int)hauteur);
        textl01c10.setWidth((int)largeur);
        
       //********* ligne 02 ************		
        textl02c01.setY(Y_grille + 1 * hauteur + decalageY);
        // Row 2 starts one cell height lower. Each row block repeats the same five calls with (row
        // - 1) * hauteur; with hauteur 72 and offset -15, row 2 is at Y_grille + 57.
        textl02c01.setX(X_grille + 0 * largeur + decalageX);
        textl02c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c01.setHeight((int)hauteur);
        textl02c01.setWidth((int)largeur);
        
		textl02c02.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c02.setX(X_grille + 1 * largeur + decalageX);
        textl02c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c02.setHeight((int)hauteur);
        textl02c02.setWidth((int)largeur);
       
        textl02c03.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c03.setX(X_grille + 2 * largeur + decalageX);
        textl02c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c03.setHeight((int)hauteur);
        textl02c03.setWidth((int)largeur);
      
         textl02c04.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c04.setX(X_grille + 3 * largeur + decalageX);
        textl02c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c04.setHeight((int)hauteur);
        textl02c04.setWidth((int)largeur);
       
         textl02c05.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c05.setX(X_grille + 4 * largeur + decalageX);
        textl02c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c05.setHeight((int)hauteur);
        textl02c05.setWidth((int)largeur);
       
        textl02c06.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c06.setX(X_grille + 5 * largeur + decalageX);
        textl02c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c06.setHeight((int)hauteur);
        textl02c06.setWidth((int)largeur);
      
         textl02c07.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c07.setX(X_grille + 6 * largeur + decalageX);
        textl02c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c07.setHeight((int)hauteur);
        textl02c07.setWidth((int)largeur);
       
         textl02c08.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c08.setX(X_grille + 7 * largeur + decalageX);
        textl02c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c08.setHeight((int)hauteur);
        textl02c08.setWidth((int)largeur);
       
         textl02c09.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c09.setX(X_grille + 8 * largeur + decalageX);
        textl02c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c09.setHeight((int)hauteur);
        textl02c09.setWidth((int)largeur);
      
         textl02c10.setY(Y_grille + 1 * hauteur + decalageY);
        textl02c10.setX(X_grille + 9 * largeur + decalageX);
        textl02c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl02c10.setHeight((int)hauteur);
        textl02c10.setWidth((int)largeur);
        
       //********* ligne 03 ************		
        textl03c01.setY(Y_grille + 2 * hauteur + decalageY);
        // Row 3 uses 2 * hauteur. Each block's multipliers must match the row and column in the
        // view's name, because GetLigne and GetColone map touches assuming that layout.
        textl03c01.setX(X_grille + 0 * largeur + decalageX);
        textl03c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c01.setHeight((int)hauteur);
        textl03c01.setWidth((int)largeur);
        
		textl03c02.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c02.setX(X_grille + 1 * largeur + decalageX);
        textl03c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c02.setHeight((int)hauteur);
        textl03c02.setWidth((int)largeur);
       
        textl03c03.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c03.setX(X_grille + 2 * largeur + decalageX);
        textl03c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c03.setHeight((int)hauteur);
        textl03c03.setWidth((int)largeur);
      
         textl03c04.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c04.setX(X_grille + 3 * largeur + decalageX);
        textl03c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c04.setHeight((int)hauteur);
        textl03c04.setWidth((int)largeur);
       
         textl03c05.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c05.setX(X_grille + 4 * largeur + decalageX);
        textl03c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c05.setHeight((int)hauteur);
        textl03c05.setWidth((int)largeur);
       
        textl03c06.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c06.setX(X_grille + 5 * largeur + decalageX);
        textl03c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c06.setHeight((int)hauteur);
        textl03c06.setWidth((int)largeur);
      
         textl03c07.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c07.setX(X_grille + 6 * largeur + decalageX);
        textl03c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c07.setHeight((int)hauteur);
        textl03c07.setWidth((int)largeur);
       
         textl03c08.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c08.setX(X_grille + 7 * largeur + decalageX);
        textl03c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c08.setHeight((int)hauteur);
        textl03c08.setWidth((int)largeur);
       
         textl03c09.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c09.setX(X_grille + 8 * largeur + decalageX);
        textl03c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c09.setHeight((int)hauteur);
        textl03c09.setWidth((int)largeur);
      
         textl03c10.setY(Y_grille + 2 * hauteur + decalageY);
        textl03c10.setX(X_grille + 9 * largeur + decalageX);
        textl03c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl03c10.setHeight((int)hauteur);
        textl03c10.setWidth((int)largeur);
        
       //********* ligne 04 ************		
        textl04c01.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c01.setX(X_grille + 0 * largeur + decalageX);
        textl04c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c01.setHeight((int)hauteur);
        textl04c01.setWidth((int)largeur);
        
		textl04c02.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c02.setX(X_grille + 1 * largeur + decalageX);
        textl04c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c02.setHeight((int)hauteur);
        textl04c02.setWidth((int)largeur);
       
        textl04c03.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c03.setX(X_grille + 2 * largeur + decalageX);
        textl04c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c03.setHeight((int)hauteur);
        textl04c03.setWidth((int)largeur);
      
         textl04c04.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c04.setX(X_grille + 3 * largeur + decalageX);
        textl04c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c04.setHeight((int)hauteur);
        textl04c04.setWidth((int)largeur);
       
         textl04c05.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c05.setX(X_grille + 4 * largeur + decalageX);
        textl04c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c05.setHeight((int)hauteur);
        textl04c05.setWidth((int)largeur);
       
        textl04c06.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c06.setX(X_grille + 5 * largeur + decalageX);
        textl04c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c06.setHeight((int)hauteur);
        textl04c06.setWidth((int)largeur);
      
         textl04c07.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c07.setX(X_grille + 6 * largeur + decalageX);
        textl04c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c07.setHeight((int)hauteur);
        textl04c07.setWidth((int)largeur);
       
         textl04c08.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c08.setX(X_grille + 7 * largeur + decalageX);
        textl04c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c08.setHeight((int)hauteur);
        textl04c08.setWidth((int)largeur);
       
         textl04c09.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c09.setX(X_grille + 8 * largeur + decalageX);
        textl04c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c09.setHeight((int)hauteur);
        textl04c09.setWidth((int)largeur);
      
         textl04c10.setY(Y_grille + 3 * hauteur + decalageY);
        textl04c10.setX(X_grille + 9 * largeur + decalageX);
        textl04c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl04c10.setHeight((int)hauteur);
        textl04c10.setWidth((int)largeur);

        
       //********* ligne 05 ************		
        textl05c01.setY(Y_grille + 4 * hauteur + decalageY);
        // Row 5 uses 4 * hauteur; with 72 px rows and offset -15 that is Y_grille + 273.
        textl05c01.setX(X_grille + 0 * largeur + decalageX);
        textl05c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c01.setHeight((int)hauteur);
        textl05c01.setWidth((int)largeur);
        
		textl05c02.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c02.setX(X_grille + 1 * largeur + decalageX);
        textl05c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c02.setHeight((int)hauteur);
        textl05c02.setWidth((int)largeur);
       
        textl05c03.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c03.setX(X_grille + 2 * largeur + decalageX);
        textl05c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c03.setHeight((int)hauteur);
        textl05c03.setWidth((int)largeur);
      
         textl05c04.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c04.setX(X_grille + 3 * largeur + decalageX);
        textl05c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c04.setHeight((int)hauteur);
        textl05c04.setWidth((int)largeur);
       
         textl05c05.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c05.setX(X_grille + 4 * largeur + decalageX);
        textl05c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c05.setHeight((int)hauteur);
        textl05c05.setWidth((int)largeur);
       
        textl05c06.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c06.setX(X_grille + 5 * largeur + decalageX);
        textl05c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c06.setHeight((int)hauteur);
        textl05c06.setWidth((int)largeur);
      
         textl05c07.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c07.setX(X_grille + 6 * largeur + decalageX);
        textl05c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c07.setHeight((int)hauteur);
        textl05c07.setWidth((int)largeur);
       
         textl05c08.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c08.setX(X_grille + 7 * largeur + decalageX);
        textl05c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c08.setHeight((int)hauteur);
        textl05c08.setWidth((int)largeur);
       
         textl05c09.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c09.setX(X_grille + 8 * largeur + decalageX);
        textl05c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c09.setHeight((int)hauteur);
        textl05c09.setWidth((int)largeur);
      
         textl05c10.setY(Y_grille + 4 * hauteur + decalageY);
        textl05c10.setX(X_grille + 9 * largeur + decalageX);
        textl05c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl05c10.setHeight((int)hauteur);
        textl05c10.setWidth((int)largeur);
        
          //********* ligne 06 ************		
        textl06c01.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c01.setX(X_grille + 0 * largeur + decalageX);
        textl06c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c01.setHeight((int)hauteur);
        textl06c01.setWidth((int)largeur);
        
		textl06c02.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c02.setX(X_grille + 1 * largeur + decalageX);
        textl06c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c02.setHeight((int)hauteur);
        textl06c02.setWidth((int)largeur);
       
        textl06c03.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c03.setX(X_grille + 2 * largeur + decalageX);
        textl06c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c03.setHeight((int)hauteur);
        textl06c03.setWidth((int)largeur);
      
         textl06c04.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c04.setX(X_grille + 3 * largeur + decalageX);
        textl06c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c04.setHeight((int)hauteur);
        textl06c04.setWidth((int)largeur);
       
         textl06c05.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c05.setX(X_grille + 4 * largeur + decalageX);
        textl06c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c05.setHeight((int)hauteur);
        textl06c05.setWidth((int)largeur);
       
        textl06c06.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c06.setX(X_grille + 5 * largeur + decalageX);
        textl06c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c06.setHeight((int)hauteur);
        textl06c06.setWidth((int)largeur);
      
         textl06c07.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c07.setX(X_grille + 6 * largeur + decalageX);
        textl06c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c07.setHeight((int)hauteur);
        textl06c07.setWidth((int)largeur);
       
         textl06c08.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c08.setX(X_grille + 7 * largeur + decalageX);
        textl06c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c08.setHeight((int)hauteur);
        textl06c08.setWidth((int)largeur);
       
         textl06c09.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c09.setX(X_grille + 8 * largeur + decalageX);
        textl06c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c09.setHeight((int)hauteur);
        textl06c09.setWidth((int)largeur);
      
         textl06c10.setY(Y_grille + 5 * hauteur + decalageY);
        textl06c10.setX(X_grille + 9 * largeur + decalageX);
        textl06c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl06c10.setHeight((int)hauteur);
        textl06c10.setWidth((int)largeur);
        
             //********* ligne 07 ************		
        textl07c01.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c01.setX(X_grille + 0 * largeur + decalageX);
        textl07c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c01.setHeight((int)hauteur);
        textl07c01.setWidth((int)largeur);
        
		textl07c02.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c02.setX(X_grille + 1 * largeur + decalageX);
        textl07c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c02.setHeight((int)hauteur);
        textl07c02.setWidth((int)largeur);
       
        textl07c03.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c03.setX(X_grille + 2 * largeur + decalageX);
        textl07c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c03.setHeight((int)hauteur);
        textl07c03.setWidth((int)largeur);
      
         textl07c04.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c04.setX(X_grille + 3 * largeur + decalageX);
        textl07c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c04.setHeight((int)hauteur);
        textl07c04.setWidth((int)largeur);
       
         textl07c05.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c05.setX(X_grille + 4 * largeur + decalageX);
        textl07c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c05.setHeight((int)hauteur);
        textl07c05.setWidth((int)largeur);
       
        textl07c06.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c06.setX(X_grille + 5 * largeur + decalageX);
        textl07c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c06.setHeight((int)hauteur);
        textl07c06.setWidth((int)largeur);
      
         textl07c07.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c07.setX(X_grille + 6 * largeur + decalageX);
        textl07c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c07.setHeight((int)hauteur);
        textl07c07.setWidth((int)largeur);
       
         textl07c08.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c08.setX(X_grille + 7 * largeur + decalageX);
        textl07c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c08.setHeight((int)hauteur);
        textl07c08.setWidth((int)largeur);
       
         textl07c09.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c09.setX(X_grille + 8 * largeur + decalageX);
        textl07c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c09.setHeight((int)hauteur);
        textl07c09.setWidth((int)largeur);
      
         textl07c10.setY(Y_grille + 6 * hauteur + decalageY);
        textl07c10.setX(X_grille + 9 * largeur + decalageX);
        textl07c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl07c10.setHeight((int)hauteur);
        textl07c10.setWidth((int)largeur);
        
          //********* ligne 08 ************		
        textl08c01.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c01.setX(X_grille + 0 * largeur + decalageX);
        textl08c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c01.setHeight((int)hauteur);
        textl08c01.setWidth((int)largeur);
        
		textl08c02.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c02.setX(X_grille + 1 * largeur + decalageX);
        textl08c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c02.setHeight((int)hauteur);
        textl08c02.setWidth((int)largeur);
       
        textl08c03.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c03.setX(X_grille + 2 * largeur + decalageX);
        textl08c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c03.setHeight((int)hauteur);
        textl08c03.setWidth((int)largeur);
      
         textl08c04.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c04.setX(X_grille + 3 * largeur + decalageX);
        textl08c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c04.setHeight((int)hauteur);
        textl08c04.setWidth((int)largeur);
       
         textl08c05.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c05.setX(X_grille + 4 * largeur + decalageX);
        textl08c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c05.setHeight((int)hauteur);
        textl08c05.setWidth((int)largeur);
       
        textl08c06.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c06.setX(X_grille + 5 * largeur + decalageX);
        textl08c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c06.setHeight((int)hauteur);
        textl08c06.setWidth((int)largeur);
      
         textl08c07.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c07.setX(X_grille + 6 * largeur + decalageX);
        textl08c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c07.setHeight((int)hauteur);
        textl08c07.setWidth((int)largeur);
       
         textl08c08.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c08.setX(X_grille + 7 * largeur + decalageX);
        textl08c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c08.setHeight((int)hauteur);
        textl08c08.setWidth((int)largeur);
       
         textl08c09.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c09.setX(X_grille + 8 * largeur + decalageX);
        textl08c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c09.setHeight((int)hauteur);
        textl08c09.setWidth((int)largeur);
      
         textl08c10.setY(Y_grille + 7 * hauteur + decalageY);
        textl08c10.setX(X_grille + 9 * largeur + decalageX);
        textl08c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl08c10.setHeight((int)hauteur);
        textl08c10.setWidth((int)largeur);
        
        
          //********* ligne 09 ************		
        textl09c01.setY(Y_grille + 8 * hauteur + decalageY);
        // Row 9: with the same example, Y_grille + 8 * 72 - 15 = Y_grille + 561.
        textl09c01.setX(X_grille + 0 * largeur + decalageX);
        textl09c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c01.setHeight((int)hauteur);
        textl09c01.setWidth((int)largeur);
        
		textl09c02.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c02.setX(X_grille + 1 * largeur + decalageX);
        textl09c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c02.setHeight((int)hauteur);
        textl09c02.setWidth((int)largeur);
       
        textl09c03.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c03.setX(X_grille + 2 * largeur + decalageX);
        textl09c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c03.setHeight((int)hauteur);
        textl09c03.setWidth((int)largeur);
      
         textl09c04.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c04.setX(X_grille + 3 * largeur + decalageX);
        textl09c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c04.setHeight((int)hauteur);
        textl09c04.setWidth((int)largeur);
       
         textl09c05.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c05.setX(X_grille + 4 * largeur + decalageX);
        textl09c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c05.setHeight((int)hauteur);
        textl09c05.setWidth((int)largeur);
       
        textl09c06.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c06.setX(X_grille + 5 * largeur + decalageX);
        textl09c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c06.setHeight((int)hauteur);
        textl09c06.setWidth((int)largeur);
      
         textl09c07.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c07.setX(X_grille + 6 * largeur + decalageX);
        textl09c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c07.setHeight((int)hauteur);
        textl09c07.setWidth((int)largeur);
       
         textl09c08.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c08.setX(X_grille + 7 * largeur + decalageX);
        textl09c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c08.setHeight((int)hauteur);
        textl09c08.setWidth((int)largeur);
       
         textl09c09.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c09.setX(X_grille + 8 * largeur + decalageX);
        textl09c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c09.setHeight((int)hauteur);
        textl09c09.setWidth((int)largeur);
      
         textl09c10.setY(Y_grille + 8 * hauteur + decalageY);
        textl09c10.setX(X_grille + 9 * largeur + decalageX);
        textl09c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl09c10.setHeight((int)hauteur);
        textl09c10.setWidth((int)largeur);
        
        
         //********* ligne 10 ************		
        textl10c01.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c01.setX(X_grille + 0 * largeur + decalageX);
        textl10c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c01.setHeight((int)hauteur);
        textl10c01.setWidth((int)largeur);
        
		textl10c02.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c02.setX(X_grille + 1 * largeur + decalageX);
        textl10c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c02.setHeight((int)hauteur);
        textl10c02.setWidth((int)largeur);
       
        textl10c03.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c03.setX(X_grille + 2 * largeur + decalageX);
        textl10c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c03.setHeight((int)hauteur);
        textl10c03.setWidth((int)largeur);
      
         textl10c04.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c04.setX(X_grille + 3 * largeur + decalageX);
        textl10c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c04.setHeight((int)hauteur);
        textl10c04.setWidth((int)largeur);
       
         textl10c05.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c05.setX(X_grille + 4 * largeur + decalageX);
        textl10c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c05.setHeight((int)hauteur);
        textl10c05.setWidth((int)largeur);
       
        textl10c06.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c06.setX(X_grille + 5 * largeur + decalageX);
        textl10c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c06.setHeight((int)hauteur);
        textl10c06.setWidth((int)largeur);
      
         textl10c07.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c07.setX(X_grille + 6 * largeur + decalageX);
        textl10c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c07.setHeight((int)hauteur);
        textl10c07.setWidth((int)largeur);
       
         textl10c08.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c08.setX(X_grille + 7 * largeur + decalageX);
        textl10c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c08.setHeight((int)hauteur);
        textl10c08.setWidth((int)largeur);
       
         textl10c09.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c09.setX(X_grille + 8 * largeur + decalageX);
        textl10c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c09.setHeight((int)hauteur);
        textl10c09.setWidth((int)largeur);
      
         textl10c10.setY(Y_grille + 9 * hauteur + decalageY);
        textl10c10.setX(X_grille + 9 * largeur + decalageX);
        textl10c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl10c10.setHeight((int)hauteur);
        textl10c10.setWidth((int)largeur);
        
        //********* ligne 11 ************		
        textl11c01.setY(Y_grille + 10 * hauteur + decalageY);
        // Row 11 uses 10 * hauteur, which gives Y_grille + 705 with 72 px rows and offset -15.
        textl11c01.setX(X_grille + 0 * largeur + decalageX);
        textl11c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c01.setHeight((int)hauteur);
        textl11c01.setWidth((int)largeur);
        
		textl11c02.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c02.setX(X_grille + 1 * largeur + decalageX);
        textl11c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c02.setHeight((int)hauteur);
        textl11c02.setWidth((int)largeur);
       
        textl11c03.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c03.setX(X_grille + 2 * largeur + decalageX);
        textl11c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c03.setHeight((int)hauteur);
        textl11c03.setWidth((int)largeur);
      
         textl11c04.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c04.setX(X_grille + 3 * largeur + decalageX);
        textl11c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c04.setHeight((int)hauteur);
        textl11c04.setWidth((int)largeur);
       
         textl11c05.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c05.setX(X_grille + 4 * largeur + decalageX);
        textl11c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c05.setHeight((int)hauteur);
        textl11c05.setWidth((int)largeur);
       
        textl11c06.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c06.setX(X_grille + 5 * largeur + decalageX);
        textl11c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c06.setHeight((int)hauteur);
        textl11c06.setWidth((int)largeur);
      
         textl11c07.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c07.setX(X_grille + 6 * largeur + decalageX);
        textl11c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c07.setHeight((int)hauteur);
        textl11c07.setWidth((int)largeur);
       
         textl11c08.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c08.setX(X_grille + 7 * largeur + decalageX);
        textl11c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c08.setHeight((int)hauteur);
        textl11c08.setWidth((int)largeur);
       
         textl11c09.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c09.setX(X_grille + 8 * largeur + decalageX);
        textl11c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c09.setHeight((int)hauteur);
        textl11c09.setWidth((int)largeur);
      
         textl11c10.setY(Y_grille + 10 * hauteur + decalageY);
        textl11c10.setX(X_grille + 9 * largeur + decalageX);
        textl11c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl11c10.setHeight((int)hauteur);
        textl11c10.setWidth((int)largeur);
        
         //********* ligne 12 ************		
        textl12c01.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c01.setX(X_grille + 0 * largeur + decalageX);
        textl12c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c01.setHeight((int)hauteur);
        textl12c01.setWidth((int)largeur);
        
		textl12c02.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c02.setX(X_grille + 1 * largeur + decalageX);
        textl12c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c02.setHeight((int)hauteur);
        textl12c02.setWidth((int)largeur);
       
        textl12c03.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c03.setX(X_grille + 2 * largeur + decalageX);
        textl12c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c03.setHeight((int)hauteur);
        textl12c03.setWidth((int)largeur);
      
         textl12c04.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c04.setX(X_grille + 3 * largeur + decalageX);
        textl12c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c04.setHeight((int)hauteur);
        textl12c04.setWidth((int)largeur);
       
         textl12c05.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c05.setX(X_grille + 4 * largeur + decalageX);
        textl12c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c05.setHeight((int)hauteur);
        textl12c05.setWidth((int)largeur);
       
        textl12c06.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c06.setX(X_grille + 5 * largeur + decalageX);
        textl12c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c06.setHeight((int)hauteur);
        textl12c06.setWidth((int)largeur);
      
         textl12c07.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c07.setX(X_grille + 6 * largeur + decalageX);
        textl12c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c07.setHeight((int)hauteur);
        textl12c07.setWidth((int)largeur);
       
         textl12c08.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c08.setX(X_grille + 7 * largeur + decalageX);
        textl12c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c08.setHeight((int)hauteur);
        textl12c08.setWidth((int)largeur);
       
         textl12c09.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c09.setX(X_grille + 8 * largeur + decalageX);
        textl12c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c09.setHeight((int)hauteur);
        textl12c09.setWidth((int)largeur);
      
         textl12c10.setY(Y_grille + 11 * hauteur + decalageY);
        textl12c10.setX(X_grille + 9 * largeur + decalageX);
        textl12c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl12c10.setHeight((int)hauteur);
        textl12c10.setWidth((int)largeur);
        
          //********* ligne 13 ************		
        textl13c01.setY(Y_grille + 12 * hauteur + decalageY);
        // Row 13 is the last. With 72 px rows and offset -15, its top is at Y_grille + 849 and its
        // bottom at Y_grille + 921.
        textl13c01.setX(X_grille + 0 * largeur + decalageX);
        textl13c01.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c01.setHeight((int)hauteur);
        textl13c01.setWidth((int)largeur);
        
		textl13c02.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c02.setX(X_grille + 1 * largeur + decalageX);
        textl13c02.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c02.setHeight((int)hauteur);
        textl13c02.setWidth((int)largeur);
       
        textl13c03.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c03.setX(X_grille + 2 * largeur + decalageX);
        textl13c03.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c03.setHeight((int)hauteur);
        textl13c03.setWidth((int)largeur);
      
         textl13c04.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c04.setX(X_grille + 3 * largeur + decalageX);
        textl13c04.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c04.setHeight((int)hauteur);
        textl13c04.setWidth((int)largeur);
       
         textl13c05.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c05.setX(X_grille + 4 * largeur + decalageX);
        textl13c05.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c05.setHeight((int)hauteur);
        textl13c05.setWidth((int)largeur);
       
        textl13c06.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c06.setX(X_grille + 5 * largeur + decalageX);
        textl13c06.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c06.setHeight((int)hauteur);
        textl13c06.setWidth((int)largeur);
      
         textl13c07.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c07.setX(X_grille + 6 * largeur + decalageX);
        textl13c07.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c07.setHeight((int)hauteur);
        textl13c07.setWidth((int)largeur);
       
         textl13c08.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c08.setX(X_grille + 7 * largeur + decalageX);
        textl13c08.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c08.setHeight((int)hauteur);
        textl13c08.setWidth((int)largeur);
       
         textl13c09.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c09.setX(X_grille + 8 * largeur + decalageX);
        textl13c09.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c09.setHeight((int)hauteur);
        textl13c09.setWidth((int)largeur);
      
         textl13c10.setY(Y_grille + 12 * hauteur + decalageY);
        textl13c10.setX(X_grille + 9 * largeur + decalageX);
        textl13c10.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textl13c10.setHeight((int)hauteur);
        textl13c10.setWidth((int)largeur);

        // Clue text uses the same pixel size as the cell letters.
        textview_def_du_haut.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        textview_def_du_bas.setTextSize(TypedValue.COMPLEX_UNIT_PX, taille_texte);
        
        // Both clue lines start a fifteenth of the grid width in from the grid's left edge;
        // SetPositionClavierVolant sets their vertical position later.
        textview_def_du_haut.setX(grille.getX() + grille.getWidth() / 15);
        textview_def_du_bas.setX(grille.getX() + grille.getWidth() / 15);
        
        // The arrow images keep scale 1 on both axes because factor is set to 1 before it is used.
        float factor = metrics.widthPixels / 480f;
        factor = 1;
        flecheH_HD.setScaleX(factor);
        flecheH_D.setScaleX(factor);
        flecheH_B.setScaleX(factor);
        flecheH_DB.setScaleX(factor);
        flecheH_BD.setScaleX(factor);
        flecheB_HD.setScaleX(factor);
        flecheB_D.setScaleX(factor);
        flecheB_B.setScaleX(factor);
        flecheB_DB.setScaleX(factor);
        flecheB_BD.setScaleX(factor);
        
        flecheH_HD.setScaleY(factor);
        flecheH_D.setScaleY(factor);
        flecheH_B.setScaleY(factor);
        flecheH_DB.setScaleY(factor);
        flecheH_BD.setScaleY(factor);
        flecheB_HD.setScaleY(factor);
        flecheB_D.setScaleY(factor);
        flecheB_B.setScaleY(factor);
        flecheB_DB.setScaleY(factor);
        flecheB_BD.setScaleY(factor);
        
        
        // Both arrow sets sit 80% of the way across the clue box; with a 600 px box that is x =
        // 480. Their vertical position follows the clue lines in SetPositionClavierVolant.
        float pos = boite_definitions.getWidth()/10f * 8;
        flecheH_HD.setX(pos );
        flecheH_D.setX(pos );
        flecheH_B.setX(pos );
        flecheH_DB.setX(pos );
        flecheH_BD.setX(pos );
        
        
        flecheB_HD.setX(pos );
        flecheB_D.setX(pos );
        flecheB_B.setX(pos );
        flecheB_DB.setX(pos );
        flecheB_BD.setX(pos );
        

	}
	
	/**
	 * The keyboard's rest position is simply hidden; HideClavier also scrolls the page back to the
	 * top.
	 */
	private void PositionnementClavierRepos() {
		
		HideClavier();
		
	}
	
	/**
	 * Fills the cells in two passes: the solution puts a tab in black cells and a space elsewhere,
	 * then a saved grid of exactly 130 cells, if any, overwrites the letters. Black cells survive
	 * the second pass because EcritureGrille refuses to write into a cell holding a tab.
	 * LectureGrilleUtilisateur also loads status_grille as a side effect.
	 */
	private void ChargementGrille() {
		String grille_memo;
		
		// Removing the '|' separators leaves 130 characters, row after row.
		// EnregistrementGrilleUtilisateur later compares saved grids against this stripped form.
		contenu_grille = contenu_grille.replace("|", "");
		
		// point walks the stripped string, so cell (r, c) takes character (r - 1) * 10 + (c - 1).
		// A string shorter than 130 characters makes charAt throw StringIndexOutOfBoundsException.
		int point = 0;
		// Row 1 of the shown solution is "#T#C#A#T#I": columns 1, 3, 5, 7 and 9 are black, and
		// each has a clue record such as "#1|1".
		table_grille[1][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[1][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 2 starts at index 10; in the shown grid it is the ten letters of TETANISEES, none of
		// them black.
		table_grille[2][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[2][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 3 starts at index 20, and its first character is '#', so (3,1) is black.
		table_grille[3][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[3][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 4 is "TASSEES#ER" from index 30, so (4,8) is black, which matches the record "#4|8".
		table_grille[4][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[4][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 5 reads indices 40 to 49.
		table_grille[5][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[5][10] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[6][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 7 is "#GESIR#NEF" from index 60, with black cells at columns 1 and 7 and a clue
		// record for each.
		table_grille[7][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[7][10] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[8][10] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[9][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 10 is "SEGALA#EST" from index 90, so (10,7) is black.
		table_grille[10][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[10][10] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[11][10] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[12][10] = contenu_grille.charAt(point);
		point += 1;
		// Row 13 reads the last ten characters, indices 120 to 129, and point ends at 130.
		table_grille[13][1] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][2] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][3] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][4] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][5] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][6] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][7] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][8] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][9] = contenu_grille.charAt(point);
		point += 1;
		table_grille[13][10] = contenu_grille.charAt(point);
		point += 1;
		// Cells are initialised column by column. Each '#' in the solution becomes a tab, the
		// marker callers test to recognise a black cell, and every other cell becomes a space, the
		// marker for empty.
		int j = 1;int i=1;
		for(j=1;j<11;j++) {
			for(i=1;i<14;i++) {
				// Tests the solution array filled above, not the cell text.
				if (table_grille[i][j]=='#') {
					EcritureGrille(i,j,"\t");
				}
				else {
					EcritureGrille(i,j," ");
				}
			}
		}
		
		// Also sets status_grille from the grid's .ini file; both values are empty when nothing
		// has been saved.
		grille_memo = LectureGrilleUtilisateur();
		
		// A save is in its written form, with '|' after each row and '#' for black cells. Removing
		// the bars and turning '#' back into tabs gives one character per cell.
		if (grille_memo!="") {
			grille_memo = grille_memo.replace("|", "");
			// Turning '#' back into tabs makes the writes into black cells carry the same marker
			// the first pass placed there, and EcritureGrille ignores those writes anyway.
			grille_memo = grille_memo.replace("#", "\t");
			
			// A saved grid of any other length is reported and ignored, leaving the empty grid
			// from the first pass in place.
			if (grille_memo.length() != 130) {
				MessageBox("Erreur ouverture données utilisateur.","ERREUR");
			}
					
			else {
				
				// Characters are written row by row. After column 10 the column resets to 1 and
				// the row advances, so index 10 goes to (2,1) and index 129 to (13,10).
				int point_colone = 1;
				int point_ligne = 1;
				for(i=0;i<grille_memo.length();i++) {
					// Each character is written as a one-character string, so a saved space leaves
					// the cell empty.
					EcritureGrille(point_ligne,point_colone,String.valueOf(grille_memo.charAt(i)));

					point_colone += 1;
					if (point_colone == 11)
					{
						point_ligne += 1;
						point_colone = 1;
					}
				}
				// Every cell's text goes back to black after the restore.
				for(j=1;j<14;j++) {
					for(i=1;i<11;i++) {
						SetCouleurCase(j,i,Color.BLACK); 
					}
				}
			}
		}
		
	}
	
	/**
	 * Writes the solution letter into every non-black cell and saves. The save then finds the grid
	 * equal to the solution and sets status terminee. Nothing happens when the grid is already
	 * terminee.
	 */
	private void AffichageSolution() {
		if (
		!(status_grille.contentEquals("terminee"))	
		) {
		// Column-outer, row-inner order; any order gives the same result because each cell is
		// written once.
		for(int i=1;i<11;i++) {
			for(int j=1;j<14;j++) {
			    if (table_grille[j][i]== '#')
			    	{}
			    else {
					// The solution character becomes the cell text as a one-character string.
					String tmp = String.valueOf(table_grille[j][i]);
					EcritureGrille(j,i,tmp);
			    }
			}
		}
		// Saving here is what sets terminee, because the cells now equal the solution.
		EnregistrementGrilleUtilisateur();
	   }
	}
	
	/**
	 * Blanks every filled cell whose letter differs from the solution and saves; skipped once the
	 * grid is terminee.
	 */
	private void EffacerlesErreurs() {
		if (
		       !(status_grille.contentEquals("terminee"))
		   ) {
		
		for(int i=1;i<14;i++) {
			for(int j=1;j<11;j++) {
				// A black cell also passes this test because its tab never equals '#'.
				// EcritureGrille ignores writes into black cells, so only wrong letters are
				// cleared.
				if (
				    !LectureGrille(i,j).contentEquals(" ")	
				    &&
				    !LectureGrille(i,j).contentEquals(String.valueOf(table_grille[i][j]))
				    )  //Si c'est une faute, on l'efface
				{
					EcritureGrille(i,j," ");
				} 
			}
		}
		// The save records encours, because after clearing, any cell that was wrong is now empty.
		EnregistrementGrilleUtilisateur();
		}
	}
	
	/**
	 * Serialises the 130 cells row by row with '|' after each row and black-cell tabs turned into
	 * '#'. It writes this to <ref>.txt, compares it with the solution to derive the status, and
	 * writes the status to <ref>.ini. Example: a grid correct everywhere except one empty cell
	 * holds a space there, so the comparison fails and the status is encours.
	 */
	private void EnregistrementGrilleUtilisateur() {
		
		String ligne = "";
		String tmp;
		
		// Row-outer order, the same order ChargementGrille restores in, so a saved file reloads
		// cell for cell.
		for(int i=1;i<14;i++) {
			for(int j=1;j<11;j++) {
				tmp = LectureGrille(i,j);
				ligne = ligne + tmp;
			}
			ligne = ligne + "|";
		}
		
		// Black cells are written with the same '#' symbol the solution string uses, which the
		// comparison below depends on.
		ligne = ligne.replace('\t', '#');
		EcritureFichier(this.ref_grille+".txt",ligne);
		// contenu_grille must already have had its bars removed by ChargementGrille for this
		// comparison to succeed. A full match means every letter is right and no cell is empty.
		if (contenu_grille.contentEquals(ligne.replace("|", "")
			)
			) {
			// terminee blocks later edits through OnClickClavierVolant and through the error and
			// solution actions.
			status_grille = "terminee";
		}
		else {
			status_grille = "encours";
		}
		
		// The status goes in a separate file so LectureGrilleUtilisateur can restore it along with
		// the grid.
		EcritureFichier(this.ref_grille+".ini",status_grille);
	}
	
	/**
	 * Returns the saved grid text and refreshes status_grille as a side effect; a missing file
	 * gives an empty string for either.
	 */
	private String LectureGrilleUtilisateur() {
		String grille;
		grille = LectureFichier(this.ref_grille+".txt");
		status_grille = LectureFichier(this.ref_grille+".ini");
		return grille;
	}
	
	/**
	 * Reloads the volume settings file and derives the clue-box and sound flags from the
	 * substrings "definition=1;" and "sons=1;". A missing or empty file sets both false. It runs
	 * again on every black-cell tap, so a change to the file takes effect at the next tap.
	 */
	private void LectureParametrecConfig() {
		String contenu_config;
		// The settings file belongs to the volume, not to a single grid.
		contenu_config = LectureFichier(this.num_volume+".ini");
		string_de_configuration = contenu_config;
		if (
			contenu_config.contains("definition=1;")
		   )
		{
			affichage_boite_definition = true; 
		}
		else {
	    affichage_boite_definition = false; 
		}
		
		if (
				contenu_config.contains("sons=1;")
			   )
		{
			sons = true;
		}
		else {
			sons = false;
		}
			
	}
	
	// Retourne le nombre d'heures depuis initialisation
	public int GetTempsDepuisInitialisation()
	{
			// Returns whole hours since the value stored in install_<volume>.dat, which is
			// compared with the current hour count since the epoch. Example: a stored 480000 and a
			// current count of 480024 give 24. With no stamp the result is 9999999.
			String time_init;
			int ts_initiale;
			int ts_now;
			int duree;
			
			time_init = LectureFichier("install_"+num_volume+".dat");
			
			// An empty read means the install stamp file is absent or unreadable.
			if (time_init.contentEquals("")) {   //Si pas initialisé alors quelle date ???
				duree = 9999999;   //Bidouille
			}
			else {
				// Non-numeric file content makes the BigInteger constructor throw
				// NumberFormatException, and intValue keeps only the low 32 bits.
				BigInteger big = new BigInteger(time_init);    //<< On recupere la date d'installation
				ts_initiale = big.intValue();   //<< Timestamp initale
			
				// Milliseconds divided by 3600 and then by 1000 give whole hours, the unit
				// compared with the stored stamp.
				Long tsnow = System.currentTimeMillis() / 3600 / 1000;    //<< Timestamp actuelle
				ts_now = tsnow.intValue() ;
			
				// A current hour count below the stored one gives a negative result.
				duree = (ts_now - ts_initiale);
			}
				return duree;
			
	}
	
	/**
	 * Turns a grid tap into a cell, stores it as the input target and moves the keyboard under
	 * that row. For a white cell it then shows the keyboard; for a black cell it hides the
	 * keyboard and opens the clue box.
	 */
	private void OnClickGrille(View v, MotionEvent event) {	
		
		// A tap can arrive before the delayed start-up has laid out and loaded the cells. The tap
		// is then ignored; InitialisationGrille lays the cells out when it runs.
		if (grille_initialisee == false) {
			return;
		}
		
		// Coordinates are relative to the grid view, so GetColone and GetLigne divide them
		// directly by the cell size.
		derniere_colone_cliquee = GetColone(event.getX());
		derniere_ligne_cliquee = GetLigne(event.getY());
		// Reset before the test so a white-cell tap clears the black flag left by an earlier tap.
		derniere_case_cliquee_est_noire = false;
		// A tab as the cell text marks a black cell.
		if (  (LectureGrille(derniere_ligne_cliquee,derniere_colone_cliquee)).contentEquals("\t")
				)
		{
			derniere_case_cliquee_est_noire = true;
		}
		// The keyboard is repositioned for every tap, black cells included, so the clue box, which
		// copies the keyboard's Y, also lands below the tapped row.
		SetPositionClavierVolant(GetLigne(event.getY())); 
		// Each tap returns to letter mode, so a movement mode must be chosen again after choosing
		// a new cell.
		sens_deplacement_auto = "lettre";
		PositionementVoyantClavier();
                
		if (derniere_case_cliquee_est_noire) {
			derniere_case_cliquee_est_noire = true;
			HideClavier();
			// Fills the clue texts and arrows before the box is shown.
			GetDefinition();
			// Reloaded here so the display decision below reads the settings file as it is now.
			LectureParametrecConfig();
			if (affichage_boite_definition) {
				ShowBoiteDefinitions();
			}
		}
		else {
			// A white cell closes any open clue box before showing the keyboard, so only one of
			// the two shows.
			HideBoiteDefinitions();
		   ShowClavier();
		}
	}
	
	/**
	 * Finds this cell's record in definitions_grille by the header "#row|col" and splits it on '|'
	 * into up to seven fields. The fifth field becomes the upper clue and the fourth the lower,
	 * with arrows from the seventh and sixth. Example: "#1|1|2|Pétrifiées|Etudes des
	 * malformations|BD|DB|" shows "Etudes des malformations" above with arrow DB, and "Pétrifiées"
	 * below with arrow BD. Nothing changes when the clue box is disabled.
	 */
	private void GetDefinition() {
		LectureParametrecConfig();
		String entete_def;
		int index1;
		int index2;
		int i;
		int point;
		String def;
		String[] tabledef = new String[7];
		String def_haut;
		String def_bas;
		String fleche_haut;
		String fleche_bas;
		
		if (affichage_boite_definition) {
		// Example: a tap on row 4, column 8 searches for "#4|8".
		entete_def = "#"+String.valueOf(derniere_ligne_cliquee)+"|"+String.valueOf(derniere_colone_cliquee);
		index1 = definitions_grille.indexOf(entete_def);
		// The record ends at the next '#', which starts the following record.
		index2 = definitions_grille.indexOf("#", index1 + 1);
		// The slice starts at the header's own '#', so field 0 holds "#" followed by the row
		// number.
		def = definitions_grille.substring(index1,index2);
		// Hyphens are dropped, turning "Com-pressées" into "Compressées".
		def = def.replace("-","");
		// Fields start empty, so a single-clue record such as "#12|8|1|Unité||D||" leaves the
		// upper text and the upper arrow blank.
		tabledef[0] = "";
		tabledef[1] = "";
		tabledef[2] = "";
		tabledef[3] = "";
		tabledef[4] = "";
		tabledef[5] = "";
		tabledef[6] = "";
		point = 0;
		// Field 1 is the column and field 2 the clue count. Each '|' only moves to the next field,
		// and the record's closing '|' moves past the last one without writing.
		for(i=0;i<def.length();i++) {
			if (def.charAt(i) != '|') {
				tabledef[point] += def.charAt(i);
			}
			else
			{
				point = point + 1;
			}
		}
		// Fields 3 and 4 hold the two clue texts and fields 5 and 6 their arrow codes; the upper
		// line shows the second clue.
		def_haut = tabledef[4];
		def_bas = tabledef[3];
		fleche_haut = tabledef[6];
		fleche_bas = tabledef[5];
		textview_def_du_haut.setText(def_haut);
		textview_def_du_bas.setText(def_bas);
		
		// All ten arrows are hidden first so an arrow from a previously tapped clue cell does not
		// remain.
		if (affichage_boite_definition) {
		flecheH_D.setVisibility(View.INVISIBLE);
		flecheH_B.setVisibility(View.INVISIBLE);
		flecheH_DB.setVisibility(View.INVISIBLE);
		flecheH_BD.setVisibility(View.INVISIBLE);
		flecheH_HD.setVisibility(View.INVISIBLE);
		flecheB_D.setVisibility(View.INVISIBLE);
		flecheB_B.setVisibility(View.INVISIBLE);
		flecheB_DB.setVisibility(View.INVISIBLE);
		flecheB_BD.setVisibility(View.INVISIBLE);
		flecheB_HD.setVisibility(View.INVISIBLE);
			
		// At most one upper arrow becomes visible, the one whose code matches exactly; an empty or
		// unknown code shows none.
		if (fleche_haut.contentEquals("D"))
		{
			flecheH_D.setVisibility(View.VISIBLE);
		}
		
		if (fleche_haut.contentEquals("B"))
		{
			flecheH_B.setVisibility(View.VISIBLE);
		}
		
		if (fleche_haut.contentEquals("DB"))
		{
			flecheH_DB.setVisibility(View.VISIBLE);
		}
		
		if (fleche_haut.contentEquals("BD"))
		{
			flecheH_BD.setVisibility(View.VISIBLE);
		}
		
		if (fleche_haut.contentEquals("HD"))
		{
			flecheH_HD.setVisibility(View.VISIBLE);
		}
		
		// Lower arrows follow the same rule, using the sixth field.
		if (fleche_bas.contentEquals("D"))
		{
			flecheB_D.setVisibility(View.VISIBLE);
		}
		
		if (fleche_bas.contentEquals("B"))
		{
			flecheB_B.setVisibility(View.VISIBLE);
		}
		if (fleche_bas.contentEquals("DB"))
		{
			flecheB_DB.setVisibility(View.VISIBLE);
		}
		
		if (fleche_bas.contentEquals("BD"))
		{
			flecheB_BD.setVisibility(View.VISIBLE);
		}
		
		if (fleche_bas.contentEquals("HD"))
		{
			flecheB_HD.setVisibility(View.VISIBLE);
		}
		
		
		
	}
		
		}
	}
	
	/**
	 * Maps a y position in the grid view to a row counted from 1. The cell height is truncated to
	 * an int first: a 936 px grid gives 72, so y = 150 gives 150 / 72 = 2, which is row 3.
	 * Positions beyond 13 cell heights give rows past 13, for which LectureGrille returns an empty
	 * string.
	 */
	private int GetLigne(float posY) {
		int hauteurligne = grille.getHeight() / 13 ;
		int ret = (int)(posY / hauteurligne) +1 ;
		
		return ret;
	}
	
	/**
	 * Same mapping for columns, using a tenth of the grid width: with a 720 px grid, x = 719 gives
	 * 719 / 72 = 9, which is column 10.
	 */
	private int GetColone(float posX) {
		int largeurcolone = grille.getWidth() / 10 ;
		int ret = (int)(posX / largeurcolone) +1 ;
		
		return ret;
	}
	
	/**
	 * Keyboard rows are a quarter of its height, so a y in the first quarter is row 1, the
	 * mode-selection row.
	 */
	private int GetLigneClavier(float posY) {
		int hauteurligne = claviervolant.getHeight() / 4 ;
		int ret = (int)(posY / hauteurligne) +1 ;
		
		return ret;
	}
	
	/**
	 * Key columns are a tenth of the keyboard width; with a 700 px keyboard, x = 350 falls in
	 * column 6.
	 */
	private int GetColoneClavier(float posX) {
		int largeurcolone = claviervolant.getWidth() / 10 ;
		int ret = (int)(posX / largeurcolone) +1 ;
		
		return ret;
	}
	
	/**
	 * Places the keyboard, clue box, clue lines and arrows for a tap on row ligne. The keyboard
	 * top goes to the middle of row ligne + 2. Example: with 72 px rows and the grid at y 0,
	 * tapping row 3 gives GetPosLigne(4) = 4 * 72 + 36 = 324, halfway into row 5, so row 4 stays
	 * visible.
	 */
	private void SetPositionClavierVolant(int ligne) {
		
		int result = ligne+1;
		
		// The position is capped at row index 13, so taps on rows 12 and 13 place the keyboard at
		// the same height.
		if (result>13) {
			result = 13;
		}
		if (mode_positionnement_clavier == 1) {
		// Taps from row 8 down (result 9 or more) scroll the page to GetPosLigne(5) so the
		// keyboard stays on screen; other taps scroll back to 0.
		if (result >= 9) {
			// The cast truncates the float position; with 72 px rows and the grid at y 100, this
			// scrolls to 100 + 360 + 36 = 496.
			ScrollView((int)GetPosLigne(5));
		}
		else {
			ScrollView(0);
		}
		}
		
		claviervolant.setY(GetPosLigne(result));
		// The clue box takes the keyboard's height slot, which is why a black-cell tap shows its
		// clues just below the tapped row.
		boite_definitions.setY(claviervolant.getY());
		// The upper clue line is centred on the quarter line of the keyboard's height and the
		// lower one on the half line. Integer division applies: a 300 px keyboard and 40 px text
		// give offsets of 75 - 20 = 55 and 150 - 20 = 130.
		textview_def_du_haut.setY(claviervolant.getY() + claviervolant.getHeight() / 4 - textview_def_du_haut.getHeight() / 2);
		textview_def_du_bas.setY(claviervolant.getY() + claviervolant.getHeight() / 4 * 2 - textview_def_du_bas.getHeight() / 2);
		
		// Each arrow set follows the vertical position of its clue line.
		flecheH_B.setY(textview_def_du_haut.getY());
		flecheH_D.setY(textview_def_du_haut.getY());
		flecheH_HD.setY(textview_def_du_haut.getY());
		flecheH_DB.setY(textview_def_du_haut.getY());
		flecheH_BD.setY(textview_def_du_haut.getY());
		
		flecheB_B.setY(textview_def_du_bas.getY());
		flecheB_D.setY(textview_def_du_bas.getY());
		flecheB_HD.setY(textview_def_du_bas.getY());
		flecheB_DB.setY(textview_def_du_bas.getY());
		flecheB_BD.setY(textview_def_du_bas.getY());
		
	   // The tapped row is remembered rather than the capped value, and vertical mode steps down
	   // from it.
	   memo_position_clavier = ligne;
		PositionementVoyantClavier();
	}
	
	/**
	 * Moves the mode marker along the keyboard's first row to the key group of the current mode.
	 * It goes to 37% of the keyboard width for horizontal, 57% for letter and 95% for vertical, a
	 * fifteenth of the keyboard height below its top. Example: a 700 px keyboard puts it at x =
	 * 259, 399 or 665. Any other mode value leaves it where it was.
	 */
	private void PositionementVoyantClavier() {
		
		float hauteur_voyant;
		
		if (sens_deplacement_auto.contentEquals("horizontal")) {
			hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 37 / 100);
		}
		if (sens_deplacement_auto.contentEquals("lettre")) {
			hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 57 / 100);
		}
		if (sens_deplacement_auto.contentEquals("vertical")) {
			hauteur_voyant = claviervolant.getY() + claviervolant.getHeight() / 15;
			voyant_clavier.setY(hauteur_voyant);
			voyant_clavier.setX(claviervolant.getWidth() * 95 / 100);
		}
	}
	
	/**
	 * Returns the y of the middle of row ligne + 1: grid top, plus ligne whole row heights, plus
	 * half a row. Both divisions are on ints, so a 937 px grid gives rows of 72 and a half-row of
	 * 36.
	 */
	private float GetPosLigne(int ligne) {
		float pos;
		
		pos = grille.getY() + (grille.getHeight() / 13 * ligne );
		
		return pos + grille.getHeight() / 26;
	}
	
	/**
	 * Scrolls the page's ScrollView to a vertical offset without horizontal scrolling.
	 */
	private void ScrollView(int y) {		
		ScrollView sc = (ScrollView) findViewById(R.id.scrollView1);
		sc.scrollTo(0, y);
	}
	
	/**
	 * Decodes the key under the finger, writes a letter or a space into the target cell, applies
	 * the movement mode and handles the mode and hide keys. It then always saves the grid and
	 * plays the key sound. A completed grid forces the key to "fleche_bas", so no cell changes
	 * once the status is terminee.
	 */
	private void OnClickClavierVolant(View v, MotionEvent event) {	
		
		// Coordinates are relative to the keyboard view, as they are for the grid handler.
		derniere_colone_clavier_cliquee = GetColoneClavier(event.getX());
		derniere_ligne_clavier_cliquee = GetLigneClavier(event.getY());
		String caractere_clavier;
		
		// A finished grid replaces whatever key was touched with the hide key.
		if (status_grille.contentEquals("terminee")) {
			caractere_clavier = "fleche_bas";
		}
		else{
		caractere_clavier = GetCaracClavier(derniere_ligne_clavier_cliquee,derniere_colone_clavier_cliquee);
		
		}
		
		// Only the 26 letters and the erase key write. Mode keys, the hide key and the empty
		// string returned for positions outside the four rows fall through to the checks below.
		if (   caractere_clavier.contentEquals("A")
			|| caractere_clavier.contentEquals("B")
			|| caractere_clavier.contentEquals("C")
			|| caractere_clavier.contentEquals("D")
			|| caractere_clavier.contentEquals("E")
			|| caractere_clavier.contentEquals("F")
			|| caractere_clavier.contentEquals("G")
			|| caractere_clavier.contentEquals("H")
			|| caractere_clavier.contentEquals("I")
			|| caractere_clavier.contentEquals("J")
			|| caractere_clavier.contentEquals("K")
			|| caractere_clavier.contentEquals("L")
			|| caractere_clavier.contentEquals("M")
			|| caractere_clavier.contentEquals("N")
			|| caractere_clavier.contentEquals("O")
			|| caractere_clavier.contentEquals("P")
			|| caractere_clavier.contentEquals("Q")
			|| caractere_clavier.contentEquals("R")
			|| caractere_clavier.contentEquals("S")
			|| caractere_clavier.contentEquals("T")
			|| caractere_clavier.contentEquals("U")
			|| caractere_clavier.contentEquals("V")
			|| caractere_clavier.contentEquals("W")
			|| caractere_clavier.contentEquals("X")
			|| caractere_clavier.contentEquals("Y")
			|| caractere_clavier.contentEquals("Z")
			|| caractere_clavier.contentEquals("effacer")
				)
		{
			if (caractere_clavier.contentEquals("effacer")) {
				// Erasing writes a space, the same marker ChargementGrille uses for an empty cell.
				caractere_clavier = " ";
			}
			// A black target takes no letter, though the auto-movement below still runs.
			if (derniere_case_cliquee_est_noire == false) {
				EcritureGrille(derniere_ligne_cliquee,derniere_colone_cliquee,caractere_clavier);
			}
			
			//Deplacement auto
			if (sens_deplacement_auto.contentEquals("horizontal")) {
				// Horizontal mode moves the target one column right, and the keyboard stays where
				// it is.
				if (derniere_colone_cliquee<11) {
					derniere_colone_cliquee = derniere_colone_cliquee + 1;
					} 
			}
			// Vertical mode moves the target one row down, and the keyboard moves with it.
			if (sens_deplacement_auto.contentEquals("vertical")) {
				if (derniere_ligne_cliquee<14) {  
				derniere_ligne_cliquee = derniere_ligne_cliquee + 1;    
				}
				// SetPositionClavierVolant stores the new row in memo_position_clavier, so
				// repeated letters keep stepping the keyboard down one row at a time.
				SetPositionClavierVolant(memo_position_clavier + 1);	
			}
		}
		
		// The hide key clears the keep-open flag, so the keyboard closes at the end of this tap.
		if (caractere_clavier.contentEquals("fleche_bas")) {
			
			PositionnementClavierRepos();
			memo_inibition_mascage_auto_clavier = false;
		}
		
		// Choosing a movement mode keeps the keyboard open after each letter, so a word can be
		// typed without tapping each cell.
		if (caractere_clavier.contentEquals("deplacement_horizontal")) {
			sens_deplacement_auto = "horizontal";
			memo_inibition_mascage_auto_clavier = true;
		}
		
		if (caractere_clavier.contentEquals("deplacement_vertical")) {
			sens_deplacement_auto = "vertical";
			memo_inibition_mascage_auto_clavier = true;
		}
		
		// Letter mode lets the keyboard close after the next key.
		if (caractere_clavier.contentEquals("lettre")) {
			sens_deplacement_auto = "lettre";
			memo_inibition_mascage_auto_clavier = false;
		}
		
		// Re-placed on every key so a mode change shows at once.
		PositionementVoyantClavier();
		// Saving on every key, mode keys included, keeps the file and status_grille current; the
		// completion check below depends on that.
		EnregistrementGrilleUtilisateur();
		// The key sound plays for every touch, including mode keys and the hide key.
		playSound(R.raw.bip);
		
		// The grid cannot have been terminee before this tap, since the key would then have been
		// forced to the hide key. This check therefore fires on the tap that completed it.
		if (
				(status_grille.contentEquals("terminee"))
			  &&  !(caractere_clavier.contentEquals("fleche_bas"))
			)
		{
			// The bravo sound cuts off the bip, because playSound stops the previous player first.
			playSound(R.raw.bravo);
			MessageBox("Félicitation vous avez remplit toute la grille.","Bravo");
		}
		
		// Without a movement mode the keyboard hides after each key, so the next cell must be
		// tapped on the grid.
		if (memo_inibition_mascage_auto_clavier == false) {
			PositionnementClavierRepos();
		}
	}
	
	/**
	 * Maps a key row and column to a key name. Row 1 holds the mode keys (columns 1-4 horizontal,
	 * 5-6 letter, 7-10 vertical), and rows 2 to 4 hold the letters in AZERTY order. Row 4 also has
	 * the hide key at columns 1-2 and erase at columns 9-10. Any other position returns the empty
	 * string, which no branch of the caller acts on.
	 */
	private String GetCaracClavier(int ligne,int colone) {
		String ret = "";
		
		if (ligne==1) {
			if (colone==1) {
				ret = "deplacement_horizontal";
			}
			if (colone==2) {
				ret = "deplacement_horizontal";
			}
			if (colone==3) {
				ret = "deplacement_horizontal";
			}
			if (colone==4) {
				ret = "deplacement_horizontal";
			}
			if (colone==5) {
				ret = "lettre";
			}
			if (colone==6) {
				ret = "lettre";
			}
			if (colone==7) {
				ret = "deplacement_vertical";
			}
			if (colone==8) {
				ret = "deplacement_vertical";
			}
			if (colone==9) {
				ret = "deplacement_vertical";
			}
			if (colone==10) {
				ret = "deplacement_vertical";
			}
		}
		
		// Row 2: A Z E R T Y U I O P.
		if (ligne==2) {
			if (colone==1) {
				ret = "A";
			}
			if (colone==2) {
				ret = "Z";
			}
			if (colone==3) {
				ret = "E";
			}
			if (colone==4) {
				ret = "R";
			}
			if (colone==5) {
				ret = "T";
			}
			if (colone==6) {
				ret = "Y";
			}
			if (colone==7) {
				ret = "U";
			}
			if (colone==8) {
				ret = "I";
			}
			if (colone==9) {
				ret = "O";
			}
			if (colone==10) {
				ret = "P";
			}
		}
		
		// Row 3: Q S D F G H J K L M.
		if (ligne==3) {
			if (colone==1) {
				ret = "Q";
			}
			if (colone==2) {
				ret = "S";
			}
			if (colone==3) {
				ret = "D";
			}
			if (colone==4) {
				ret = "F";
			}
			if (colone==5) {
				ret = "G";
			}
			if (colone==6) {
				ret = "H";
			}
			if (colone==7) {
				ret = "J";
			}
			if (colone==8) {
				ret = "K";
			}
			if (colone==9) {
				ret = "L";
			}
			if (colone==10) {
				ret = "M";
			}
		}
		
		// Row 4 gives two columns to each wide key on either side of the six letters W X C V B N.
		if (ligne==4) {
			if (colone==1) {
				ret = "fleche_bas";
			}
			else if (colone==2) {
				ret = "fleche_bas";  //fleche
			}
			else if (colone==3) {
				ret = "W";
			}
			else if (colone==4) {
				ret = "X";
			}
			else if (colone==5) {
				ret = "C";
			}
			else if (colone==6) {
				ret = "V";
			}
			else if (colone==7) {
				ret = "B";
			}
			else if (colone==8) {
				ret = "N";
			}
			else if (colone==9) {
				ret = "effacer";
			}
			else if (colone==10) {
				ret = "effacer";  //croix
			}
		}
		return ret;
	}
	
	
	/**
	 * Returns the text of cell (ligne, colone), counted from 1: a letter, a space for empty or a
	 * tab for black. Any coordinate outside rows 1 to 13 and columns 1 to 10 returns the empty
	 * string.
	 */
	private String LectureGrille(int ligne, int colone) {
		String ret = "";
		
		// Columns 1 to 9 return as soon as the row matches. Column 10 uses an else-if chain and
		// reaches the final return instead, with the same result.
		if (colone==1) {
			if (ligne==1) {
				ret = textl01c01.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c01.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c01.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c01.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c01.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c01.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c01.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c01.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c01.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c01.getText().toString();
				return ret;
			} 
			if (ligne==11) {
				ret = textl11c01.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c01.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c01.getText().toString();
			return ret;
			}
		}
		
		// Column 2 reads the c02 views of rows 1 to 13, and columns 3 to 9 repeat the pattern with
		// their own views.
		if (colone==2) {
			if (ligne==1) {
				ret = textl01c02.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c02.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c02.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c02.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c02.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c02.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c02.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c02.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c02.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c02.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c02.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c02.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c02.getText().toString();
			return ret;
			}
		}
		
		if (colone==3) {
			if (ligne==1) {
				ret = textl01c03.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c03.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c03.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c03.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c03.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c03.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c03.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c03.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c03.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c03.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c03.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c03.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c03.getText().toString();
			return ret;
			}
		}
		
		if (colone==4) {
			if (ligne==1) {
				ret = textl01c04.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c04.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c04.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c04.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c04.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c04.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c04.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c04.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c04.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c04.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c04.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c04.getText().toString();
				return ret;
			}
			if (ligne==13) {
				ret = textl13c04.getText().toString();
				return ret;
			}
		}
		
		if (colone==5) {
			if (ligne==1) {
				ret = textl01c05.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c05.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c05.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c05.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c05.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c05.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c05.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c05.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c05.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c05.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c05.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c05.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c05.getText().toString();
			return ret;
			}
		}
		
		if (colone==6) {
			if (ligne==1) {
				ret = textl01c06.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c06.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c06.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c06.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c06.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c06.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c06.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c06.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c06.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c06.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c06.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c06.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c06.getText().toString();
			return ret;
			}
		}
		
		if (colone==7) {
			if (ligne==1) {
				ret = textl01c07.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c07.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c07.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c07.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c07.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c07.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c07.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c07.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c07.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c07.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c07.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c07.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c07.getText().toString();
			return ret;
			}
		}
		
		if (colone==8) {
			if (ligne==1) {
				ret = textl01c08.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c08.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c08.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c08.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c08.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c08.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c08.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c08.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c08.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c08.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c08.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c08.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c08.getText().toString();
			return ret;
			}
		}
		
		if (colone==9) {
			if (ligne==1) {
				ret = textl01c09.getText().toString();
				return ret;
			}
			if (ligne==2) {
				ret = textl02c09.getText().toString();
				return ret;
			}
			if (ligne==3) {
				ret = textl03c09.getText().toString();
				return ret;
			}
			if (ligne==4) {
				ret = textl04c09.getText().toString();
				return ret;
			}
			if (ligne==5) {
				ret = textl05c09.getText().toString();
				return ret;
			}
			if (ligne==6) {
				ret = textl06c09.getText().toString();
				return ret;
			}
			if (ligne==7) {
				ret = textl07c09.getText().toString();
				return ret;
			}
			if (ligne==8) {
				ret = textl08c09.getText().toString();
				return ret;
			}
			if (ligne==9) {
				ret = textl09c09.getText().toString();
				return ret;
			}
			if (ligne==10) {
				ret = textl10c09.getText().toString();
				return ret;
			}
			if (ligne==11) {
				ret = textl11c09.getText().toString();
				return ret;
			}
			if (ligne==12) {
				ret = textl12c09.getText().toString();
				return ret;
			}
			if (ligne==13) {
			ret = textl13c09.getText().toString();
			return ret;
			}
		}
		
		// The last column's views are the c10 ones; a row outside 1 to 13 leaves ret empty.
		if (colone==10) {
			if (ligne==1) {
				ret = textl01c10.getText().toString();
			}
			else if (ligne==2) {
				ret = textl02c10.getText().toString();
			}
			else if (ligne==3) {
				ret = textl03c10.getText().toString();
			}
			else if (ligne==4) {
				ret = textl04c10.getText().toString();
			}
			else if (ligne==5) {
				ret = textl05c10.getText().toString();
			}
			else if (ligne==6) {
				ret = textl06c10.getText().toString();
			}
			else if (ligne==7) {
				ret = textl07c10.getText().toString();
			}
			else if (ligne==8) {
				ret = textl08c10.getText().toString();
			}
			else if (ligne==9) {
				ret = textl09c10.getText().toString();
			}
			else if (ligne==10) {
				ret = textl10c10.getText().toString();
			}
			else if (ligne==11) {
				ret = textl11c10.getText().toString();
			}
			else if (ligne==12) {
				ret = textl12c10.getText().toString();
			}
			else if (ligne==13) {
			ret = textl13c10.getText().toString();
			}
		}
		
		// Reached for column 10 and for out-of-range coordinates.
		return ret;
	}
	
	/**
	 * Writes text into one cell unless that cell already holds a tab, then re-marks wrong cells if
	 * marking is on. Black cells are recognised by their current text, so ChargementGrille must
	 * write the tabs first. Once a cell holds a tab, no later write, whether a letter, a space or
	 * another tab, can change it.
	 */
	private void EcritureGrille(int ligne, int colone, String lettre) {
		
		if (!LectureGrille(ligne, colone).contentEquals("\t")) {  //Une tabulation marque une case noire
	
			// Each column block tests every row, so exactly one assignment runs for a valid
			// coordinate and none for an invalid one.
			if (colone == 1) {
				if (ligne == 1) {
					textl01c01.setText(lettre);
				}
				if (ligne == 2) {
					textl02c01.setText(lettre);
				}
				if (ligne == 3) {
					textl03c01.setText(lettre);
				}
				if (ligne == 4) {
					textl04c01.setText(lettre);
				}
				if (ligne == 5) {
					textl05c01.setText(lettre);
				}
				if (ligne == 6) {
					textl06c01.setText(lettre);
				}
				if (ligne == 7) {
					textl07c01.setText(lettre);
				}
				if (ligne == 8) {
					textl08c01.setText(lettre);
				}
				if (ligne == 9) {
					textl09c01.setText(lettre);
				}
				if (ligne == 10) {
					textl10c01.setText(lettre);
				}
				if (ligne == 11) {
					textl11c01.setText(lettre);
				}
				if (ligne == 12) {
					textl12c01.setText(lettre);
				}
				if (ligne == 13) {
					textl13c01.setText(lettre);
				}
			}
			
			if (colone == 2) {
				if (ligne == 1) {
					textl01c02.setText(lettre);
				}
				if (ligne == 2) {
					textl02c02.setText(lettre);
				}
				if (ligne == 3) {
					textl03c02.setText(lettre);
				}
				if (ligne == 4) {
					textl04c02.setText(lettre);
				}
				if (ligne == 5) {
					textl05c02.setText(lettre);
				}
				if (ligne == 6) {
					textl06c02.setText(lettre);
				}
				if (ligne == 7) {
					textl07c02.setText(lettre);
				}
				if (ligne == 8) {
					textl08c02.setText(lettre);
				}
				if (ligne == 9) {
					textl09c02.setText(lettre);
				}
				if (ligne == 10) {
					textl10c02.setText(lettre);
				}
				if (ligne == 11) {
					textl11c02.setText(lettre);
				}
				if (ligne == 12) {
					textl12c02.setText(lettre);
				}
				if (ligne == 13) {
					textl13c02.setText(lettre);
				}
			}
			
			if (colone == 3) {
				if (ligne == 1) {
					textl01c03.setText(lettre);
				}
				if (ligne == 2) {
					textl02c03.setText(lettre);
				}
				if (ligne == 3) {
					textl03c03.setText(lettre);
				}
				if (ligne == 4) {
					textl04c03.setText(lettre);
				}
				if (ligne == 5) {
					textl05c03.setText(lettre);
				}
				if (ligne == 6) {
					textl06c03.setText(lettre);
				}
				if (ligne == 7) {
					textl07c03.setText(lettre);
				}
				if (ligne == 8) {
					textl08c03.setText(lettre);
				}
				if (ligne == 9) {
					textl09c03.setText(lettre);
				}
				if (ligne == 10) {
					textl10c03.setText(lettre);
				}
				if (ligne == 11) {
					textl11c03.setText(lettre);
				}
				if (ligne == 12) {
					textl12c03.setText(lettre);
				}
				if (ligne == 13) {
					textl13c03.setText(lettre);
				}
			}     
			
			if (colone == 4) {
				if (ligne == 1) {
					textl01c04.setText(lettre);
				}
				if (ligne == 2) {
					textl02c04.setText(lettre);
				}
				if (ligne == 3) {
					textl03c04.setText(lettre);
				}
				if (ligne == 4) {
					textl04c04.setText(lettre);
				}
				if (ligne == 5) {
					textl05c04.setText(lettre);
				}
				if (ligne == 6) {
					textl06c04.setText(lettre);
				}
				if (ligne == 7) {
					textl07c04.setText(lettre);
				}
				if (ligne == 8) {
					textl08c04.setText(lettre);
				}
				if (ligne == 9) {
					textl09c04.setText(lettre);
				}
				if (ligne == 10) {
					textl10c04.setText(lettre);
				}
				if (ligne == 11) {
					textl11c04.setText(lettre);
				}
				if (ligne == 12) {
					textl12c04.setText(lettre);
				}
				if (ligne == 13) {
					textl13c04.setText(lettre);
				}
			}
			if (colone == 5) {
				if (ligne == 1) {
					textl01c05.setText(lettre);
				}
				if (ligne == 2) {
					textl02c05.setText(lettre);
				}
				if (ligne == 3) {
					textl03c05.setText(lettre);
				}
				if (ligne == 4) {
					textl04c05.setText(lettre);
				}
				if (ligne == 5) {
					textl05c05.setText(lettre);
				}
				if (ligne == 6) {
					textl06c05.setText(lettre);
				}
				if (ligne == 7) {
					textl07c05.setText(lettre);
				}
				if (ligne == 8) {
					textl08c05.setText(lettre);
				}
				if (ligne == 9) {
					textl09c05.setText(lettre);
				}
				if (ligne == 10) {
					textl10c05.setText(lettre);
				}
				if (ligne == 11) {
					textl11c05.setText(lettre);
				}
				if (ligne == 12) {
					textl12c05.setText(lettre);
				}
				if (ligne == 13) {
					textl13c05.setText(lettre);
				}
			}
			
			if (colone == 6) {
				if (ligne == 1) {
					textl01c06.setText(lettre);
				}
				if (ligne == 2) {
					textl02c06.setText(lettre);
				}
				if (ligne == 3) {
					textl03c06.setText(lettre);
				}
				if (ligne == 4) {
					textl04c06.setText(lettre);
				}
				if (ligne == 5) {
					textl05c06.setText(lettre);
				}
				if (ligne == 6) {
					textl06c06.setText(lettre);
				}
				if (ligne == 7) {
					textl07c06.setText(lettre);
				}
				if (ligne == 8) {
					textl08c06.setText(lettre);
				}
				if (ligne == 9) {
					textl09c06.setText(lettre);
				}
				if (ligne == 10) {
					textl10c06.setText(lettre);
				}
				if (ligne == 11) {
					textl11c06.setText(lettre);
				}
				if (ligne == 12) {
					textl12c06.setText(lettre);
				}
				if (ligne == 13) {
					textl13c06.setText(lettre);
				}
			}
			
			if (colone == 7) {
				if (ligne == 1) {
					textl01c07.setText(lettre);
				}
				if (ligne == 2) {
					textl02c07.setText(lettre);
				}
				if (ligne == 3) {
					textl03c07.setText(lettre);
				}
				if (ligne == 4) {
					textl04c07.setText(lettre);
				}
				if (ligne == 5) {
					textl05c07.setText(lettre);
				}
				if (ligne == 6) {
					textl06c07.setText(lettre);
				}
				if (ligne == 7) {
					textl07c07.setText(lettre);
				}
				if (ligne == 8) {
					textl08c07.setText(lettre);
				}
				if (ligne == 9) {
					textl09c07.setText(lettre);
				}
				if (ligne == 10) {
					textl10c07.setText(lettre);
				}
				if (ligne == 11) {
					textl11c07.setText(lettre);
				}
				if (ligne == 12) {
					textl12c07.setText(lettre);
				}
				if (ligne == 13) {
					textl13c07.setText(lettre);
				}
			}
			
			if (colone == 8) {
				if (ligne == 1) {
					textl01c08.setText(lettre);
				}
				if (ligne == 2) {
					textl02c08.setText(lettre);
				}
				if (ligne == 3) {
					textl03c08.setText(lettre);
				}
				if (ligne == 4) {
					textl04c08.setText(lettre);
				}
				if (ligne == 5) {
					textl05c08.setText(lettre);
				}
				if (ligne == 6) {
					textl06c08.setText(lettre);
				}
				if (ligne == 7) {
					textl07c08.setText(lettre);
				}
				if (ligne == 8) {
					textl08c08.setText(lettre);
				}
				if (ligne == 9) {
					textl09c08.setText(lettre);
				}
				if (ligne == 10) {
					textl10c08.setText(lettre);
				}
				if (ligne == 11) {
					textl11c08.setText(lettre);
				}
				if (ligne == 12) {
					textl12c08.setText(lettre);
				}
				if (ligne == 13) {
					textl13c08.setText(lettre);
				}
			}
			
			if (colone == 9) {
				if (ligne == 1) {
					textl01c09.setText(lettre);
				}
				if (ligne == 2) {
					textl02c09.setText(lettre);
				}
				if (ligne == 3) {
					textl03c09.setText(lettre);
				}
				if (ligne == 4) {
					textl04c09.setText(lettre);
				}
				if (ligne == 5) {
					textl05c09.setText(lettre);
				}
				if (ligne == 6) {
					textl06c09.setText(lettre);
				}
				if (ligne == 7) {
					textl07c09.setText(lettre);
				}
				if (ligne == 8) {
					textl08c09.setText(lettre);
				}
				if (ligne == 9) {
					textl09c09.setText(lettre);
				}
				if (ligne == 10) {
					textl10c09.setText(lettre);
				}
				if (ligne == 11) {
					textl11c09.setText(lettre);
				}
				if (ligne == 12) {
					textl12c09.setText(lettre);
				}
				if (ligne == 13) {
					textl13c09.setText(lettre);
				}
			}
			
			// Column 10, like the others, uses separate if tests; only the matching row assigns.
			if (colone == 10) {
				if (ligne == 1) {
					textl01c10.setText(lettre);
				}
				if (ligne == 2) {
					textl02c10.setText(lettre);
				}
				if (ligne == 3) {
					textl03c10.setText(lettre);
				}
				if (ligne == 4) {
					textl04c10.setText(lettre);
				}
				if (ligne == 5) {
					textl05c10.setText(lettre);
				}
				if (ligne == 6) {
					textl06c10.setText(lettre);
				}
				if (ligne == 7) {
					textl07c10.setText(lettre);
				}
				if (ligne == 8) {
					textl08c10.setText(lettre);
				}
				if (ligne == 9) {
					textl09c10.setText(lettre);
				}
				if (ligne == 10) {
					textl10c10.setText(lettre);
				}
				if (ligne == 11) {
					textl11c10.setText(lettre);
				}
				if (ligne == 12) {
					textl12c10.setText(lettre);
				}
				if (ligne == 13) {
					textl13c10.setText(lettre);
				}
			}
			
			// A full MarquerCasesFausses pass after each write keeps the red marks in step with
			// the new letter.
			if (marquer_case_fausses == true) {
		        MarquerCasesFausses();
					}
		}
	}
	/**
	 * Hides the keyboard and its mode marker and scrolls back to the top, but only while the
	 * keyboard is showing.
	 */
	private void HideClavier() {
		if (clavier_visible == true) {
			claviervolant.setVisibility(View.INVISIBLE);
			voyant_clavier.setVisibility(View.INVISIBLE);
			clavier_visible = false;
			ScrollView(0);
		}
	}
	
	/**
	 * Shows the keyboard and marker without moving them; OnClickGrille has already positioned
	 * both.
	 */
	private void ShowClavier() {
		if (clavier_visible == false) {
			claviervolant.setVisibility(View.VISIBLE);
			voyant_clavier.setVisibility(View.VISIBLE);
			clavier_visible = true;
		}
	}
	
	/**
	 * Hides the box, both clue lines and all ten arrows, then scrolls back to the top. It is
	 * skipped when the box is already hidden.
	 */
	private void HideBoiteDefinitions() {
		if (boite_definitions_visible) {
			flecheH_D.setVisibility(View.INVISIBLE);
			flecheH_B.setVisibility(View.INVISIBLE);
			flecheH_DB.setVisibility(View.INVISIBLE);
			flecheH_BD.setVisibility(View.INVISIBLE);
			flecheH_HD.setVisibility(View.INVISIBLE);
			flecheB_D.setVisibility(View.INVISIBLE);
			flecheB_B.setVisibility(View.INVISIBLE);
			flecheB_DB.setVisibility(View.INVISIBLE);
			flecheB_BD.setVisibility(View.INVISIBLE);
			flecheB_HD.setVisibility(View.INVISIBLE);
            
			boite_definitions.setVisibility(View.INVISIBLE);
            textview_def_du_haut.setVisibility(View.INVISIBLE);
            textview_def_du_bas.setVisibility(View.INVISIBLE);
            boite_definitions_visible = false;
			ScrollView(0);
		}
	}
	
	/**
	 * Shows the box and both clue lines; GetDefinition has already set which arrows are visible.
	 */
	private void ShowBoiteDefinitions() {
		if (boite_definitions_visible == false) {
			boite_definitions.setVisibility(View.VISIBLE);
            textview_def_du_haut.setVisibility(View.VISIBLE);
            textview_def_du_bas.setVisibility(View.VISIBLE);
            boite_definitions_visible = true;
		}
	}
	
	/**
	 * Besides tapping a white cell, tapping the box itself is what closes it.
	 */
	private void OnClickBoiteDefinitions() {	
		HideBoiteDefinitions();
		}
	
	/**
	 * Colours each cell red when it holds text that differs from the solution character, and black
	 * otherwise; empty cells stay black. It does nothing once the grid is terminee, leaving the
	 * colours as they were.
	 */
	private void MarquerCasesFausses() {
		
		if (
			       !(status_grille.contentEquals("terminee"))
			   ) {
		
		for(int i=1;i<14;i++) {
			for(int j=1;j<11;j++) {
				if (LectureGrille(i,j).contentEquals(" "))   //Ne pas marquer les cases vides
				{
					SetCouleurCase(i,j,Color.BLACK);
				}
				else {
				if (
						!LectureGrille(i,j).contentEquals(String.valueOf(table_grille[i][j]))
						)
				{
					SetCouleurCase(i,j,Color.RED); 
				}
				else {
					SetCouleurCase(i,j,Color.BLACK); 
				}
			    }
			}
		}
		}
    }
	
	/**
	 * Returns every cell to black unless the grid is terminee, in which case the colours stay
	 * unchanged.
	 */
	private void NePlusMarquerCasesFausses() {
		if (
	       !(status_grille.contentEquals("terminee"))
	   ) {
		for(int i=1;i<14;i++) {
			for(int j=1;j<11;j++) {
				SetCouleurCase(i,j,Color.BLACK); }
		}
	   }
    }
	
	/**
	 * Sets the text colour of one cell; coordinates outside the grid change nothing.
	 */
	private void SetCouleurCase(int ligne,int colone,int couleur) {
		// Column blocks mirror EcritureGrille, and each test compares the row exactly, so one call
		// changes at most one view.
		if (colone == 1) {
			if (ligne == 1) {
				textl01c01.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c01.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c01.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c01.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c01.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c01.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c01.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c01.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c01.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c01.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c01.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c01.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c01.setTextColor(couleur);
			}
		}
		
		if (colone == 2) {
			if (ligne == 1) {
				textl01c02.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c02.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c02.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c02.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c02.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c02.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c02.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c02.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c02.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c02.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c02.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c02.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c02.setTextColor(couleur);
			}
		}
		
		if (colone == 3) {
			if (ligne == 1) {
				textl01c03.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c03.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c03.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c03.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c03.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c03.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c03.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c03.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c03.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c03.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c03.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c03.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c03.setTextColor(couleur);
			}
		}     
		
		if (colone == 4) {
			if (ligne == 1) {
				textl01c04.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c04.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c04.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c04.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c04.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c04.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c04.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c04.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c04.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c04.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c04.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c04.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c04.setTextColor(couleur);
			}
		}
		if (colone == 5) {
			if (ligne == 1) {
				textl01c05.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c05.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c05.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c05.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c05.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c05.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c05.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c05.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c05.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c05.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c05.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c05.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c05.setTextColor(couleur);
			}
		}
		
		if (colone == 6) {
			if (ligne == 1) {
				textl01c06.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c06.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c06.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c06.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c06.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c06.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c06.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c06.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c06.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c06.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c06.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c06.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c06.setTextColor(couleur);
			}
		}
		
		if (colone == 7) {
			if (ligne == 1) {
				textl01c07.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c07.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c07.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c07.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c07.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c07.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c07.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c07.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c07.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c07.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c07.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c07.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c07.setTextColor(couleur);
			}
		}
		
		if (colone == 8) {
			if (ligne == 1) {
				textl01c08.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c08.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c08.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c08.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c08.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c08.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c08.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c08.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c08.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c08.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c08.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c08.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c08.setTextColor(couleur);
			}
		}
		
		if (colone == 9) {
			if (ligne == 1) {
				textl01c09.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c09.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c09.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c09.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c09.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c09.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c09.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c09.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c09.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c09.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c09.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c09.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c09.setTextColor(couleur);
			}
		}
		
		if (colone == 10) {
			if (ligne == 1) {
				textl01c10.setTextColor(couleur);
			}
			if (ligne == 2) {
				textl02c10.setTextColor(couleur);
			}
			if (ligne == 3) {
				textl03c10.setTextColor(couleur);
			}
			if (ligne == 4) {
				textl04c10.setTextColor(couleur);
			}
			if (ligne == 5) {
				textl05c10.setTextColor(couleur);
			}
			if (ligne == 6) {
				textl06c10.setTextColor(couleur);
			}
			if (ligne == 7) {
				textl07c10.setTextColor(couleur);
			}
			if (ligne == 8) {
				textl08c10.setTextColor(couleur);
			}
			if (ligne == 9) {
				textl09c10.setTextColor(couleur);
			}
			if (ligne == 10) {
				textl10c10.setTextColor(couleur);
			}
			if (ligne == 11) {
				textl11c10.setTextColor(couleur);
			}
			if (ligne == 12) {
				textl12c10.setTextColor(couleur);
			}
			if (ligne == 13) {
				textl13c10.setTextColor(couleur);
			}
		}
	}
	
	/**
	 * Sets the solution, clue records, save-file base name and grid image for a known grid number.
	 * Only "1" is defined, so any other number leaves the strings empty. It always returns true.
	 */
	private boolean InstallGrille(String numero_grille) {	//Condition d'installation des differentes grilles	
		
		// contentEquals needs the exact text "1", so "01" or " 1" would not match.
		if (numero_grille.contentEquals("1")) {
			// With the fields as declared this gives "12054_1", the base of the .txt and .ini save
			// files.
			this.ref_grille = this.num_volume+"_"+this.num_grille; 
			// Thirteen rows of ten characters, each followed by '|', with '#' for black cells.
			this.contenu_grille = "#T#C#A#T#I|TETANISEES|#RESINIERE|TASSEES#ER|#T#ERSES#E|ROREA#SES#|#GESIR#NEF|TED#SIRENE|#NIL#CAVES|SEGALA#EST|#SECONDS#O|VERA#AU#MN|#SAINTETES|";
			// Clue records in the form '#row|col|count|lower clue|upper clue|lower arrow|upper
			// arrow|'. The string ends with a lone '#' so the last record also has a following '#'
			// to stop at.
			this.definitions_grille = "#1|1|2|Pétrifiées|Etudes des malformations|BD|DB|#3|1|2|Com-pressées|Gem-meuse|BD|D|#1|3|2|Possessif|Brisées|B|DB|#1|5|2|Réfuterais|Parties du corps|B|DB|#1|7|2|Situées|Support|B|DB|#1|9|2|Période|Rivière|B|DB|#4|8|2|Moutardes|Métal|B|D|#12|8|1|Unité||D||#12|5|1|Article contracté||D||#5|9|1|Plantes||B||#7|7|2|Divinité|Ancien navire|B|D|#6|6|2|Moquât|Possessif|B|D|#6|10|1|Bordures||B||#11|9|1|Pronom personnel||B||#9|1|2|Région française|Fleuve|BD|D|#5|3|2|Ecrira|Anneaux|B|D|#5|1|1|Araignée||BD||#7|1|2|Prénom|Etre allongé|BD|D|#11|1|2|Prénom|Assistants|BD|D|#10|7|2|Redevable|Existe|B|D|#13|1|1|Béatitudes||D||#9|5|2|Saint évêque|Débarras|B|D|#8|4|2|Tressai|Etre surnatuel|B|D|#";
			// Grid background drawn under the cell TextViews.
			grille.setImageResource(R.drawable.grille1);	
		}
		return true; 
	}
	
	/**
	 * Fetches one URL off the UI thread and logs the reply. The result is "NO_CONNECT" when the
	 * request throws an IOException.
	 */
	private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
        	// Default reply for a failed fetch; the caught exception is not logged.
        	String ret = "NO_CONNECT";
			try {
				// Only the first URL passed to execute is fetched.
				ret =  loadFromNetwork(urls[0]);
			} catch (IOException e) {
			}
			return ret;     
        }
        
        
        /**
         * Runs on the UI thread with the reply text, which is only logged under the tag held in
         * TAG.
         */
        @Override
        protected void onPostExecute(String result) {
        	Log.i(TAG, result);
        }
    }
	
	/**
	 * Opens the URL, reads at most max_size_download characters and closes the stream.
	 * retour_DownloadTask is set to "NO_CONNECT" in the finally block and then replaced by the
	 * reply. It keeps "NO_CONNECT" only when an exception skips that last assignment.
	 */
	private String loadFromNetwork(String urlString) throws IOException {
        InputStream stream = null;
        String str ="";

        try {
        	stream = downloadUrl(urlString);
        	str =  readIt(stream, max_size_download);
        } 
        finally {
            // The stream stays null when opening the connection failed; otherwise it is closed
            // whether or not reading succeeded.
            if (stream != null) {
                stream.close();
            } 
            retour_DownloadTask = "NO_CONNECT";
        }
        retour_DownloadTask = str;
        return str;

    }
    
    // Given a string representation of a URL, sets up a connection and gets an input stream.
    private InputStream downloadUrl(String urlString) throws IOException {
        // Opens an HTTP GET with a 15 s connect timeout and a 10 s read timeout. getInputStream
        // throws an IOException when the connection fails or the server answers with an HTTP error
        // status.
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // Starts the query
        conn.connect();
        InputStream stream = conn.getInputStream();
        return stream;
    }
    
 // Reads an InputStream and converts it to a String.
    private String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {       
          Reader reader = null;
          
          // Decodes the reply as UTF-8 and reads until the buffer is full or the reply ends.
          reader = new InputStreamReader(stream, "UTF-8");		        
          // The buffer holds exactly len characters, so the result never exceeds len; a
          // 120-character reply yields a 120-character string.
          char[] buffer = new char[len];
          int lu = 0;
          int n;
          // read may return fewer characters than asked, so the loop keeps filling the rest of the
          // buffer until it is full or the stream ends.
          while (lu < len && (n = reader.read(buffer, lu, len - lu)) != -1) {lu += n;}
          
          return new String(buffer, 0, lu);     
      }
	
	//Ecriture d'un fichier
	private void EcritureFichier(String nomFichier, String monText) {
		// Writes monText as the whole content of nomFichier in the app's private "ToutMesFichiers"
		// directory. Errors are printed and swallowed, so the caller is not told when a save
		// fails.
		BufferedWriter writer = null;
		try {
			// getDir creates the directory if it does not exist, and MODE_PRIVATE keeps it to this
			// app.
			File dir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
			File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
			newfile.createNewFile();

			// A FileOutputStream opened without append truncates the file first, so each call
			// replaces the previous content. The writer uses the platform default charset.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile)));

			writer.write(monText);

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (null != writer) {
				try {
					writer.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	//Lecture d'un fichier
	private String LectureFichier(String nomFichier) {
		// Returns the file's lines joined without separators, or the empty string when the file is
		// missing or cannot be read. Callers treat empty as nothing stored.
		File dir = getDir("ToutMesFichiers", Context.MODE_PRIVATE);
		File newfile = new File(dir.getAbsolutePath() + File.separator + nomFichier);
		String monText = "";

		BufferedReader input = null;
		try {
			input = new BufferedReader(new InputStreamReader(new FileInputStream(newfile)));

			StringBuffer buffer = new StringBuffer();
			String ligne;

			// readLine drops line terminators, so a file holding two lines "a" and "b" comes back
			// as "ab".
			while ((ligne = input.readLine()) != null) {
				buffer.append(ligne);
			}
			monText = buffer.toString();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (null != input) {
				try {
					input.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return monText;
	}
	
	/**
	 * Plays a raw resource once when sound is enabled, stopping and releasing any sound still
	 * playing first, so at most one player is held at a time.
	 */
	private void playSound(int id)
	{
		if (sons) {
		if (mPlayer!=null){        	    
    	    mPlayer.stop();
    	    mPlayer.release();
    	    mPlayer = null;
        }
		// MediaPlayer.create returns an already prepared player, so start can follow directly.
		mPlayer = MediaPlayer.create(this, id);
		mPlayer.start();
		}
	}
	
	//TIMER
	public void StartTimer(long time_initial, long time_repet) {
		// Schedules OnTimer on a new Timer thread after time_initial milliseconds. With time_repet
		// 0 it runs once and then cancels that Timer; otherwise it repeats every time_repet
		// milliseconds. The callback runs off the UI thread, which is why OnTimer posts to a
		// Handler.
		Timer myTimer = new Timer();
		if (time_repet == 0) { //Simple Chronomètre
		myTimer.schedule(new TimerTask() {
			public void run() {
				OnTimer();
				// Cancelling after the single run ends the Timer's background thread.
				myTimer.cancel();
			}
		}, time_initial);
		}
		else
		{
			myTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	OnTimer();
			    }

			},time_initial, time_repet);
		}

	}
	/**
	 * Created with the Activity on the UI thread, so runnables posted to it run on that thread.
	 */
	final Handler handler1 = new Handler();
	/**
	 * Moves the first start-up step onto the UI thread, where views may be changed.
	 */
	private void OnTimer() {
		//On utilise un Handler pour acceder au thread de l'UI et pouvoir le modifier
		handler1.post(new Runnable() {
		    public void run() {
		    	InitialisationGrille();
		    }
		});
	}
	
	
	/**
	 * First start-up step, run one second after onPostCreate. It plays the opening sound, lays out
	 * the cells now that the grid image has a size, hides the keyboard and schedules the second
	 * step 500 ms later. The guard turns a call after loading into a no-op.
	 */
	private void InitialisationGrille() {
		if (grille_initialisee == false) {
		playSound(R.raw.ouvrir);
		MiseEnPage();
		PositionnementClavierRepos();
		StartTimer2(500,0);
		}
	}
	
	
	//TIMER2
		public void StartTimer2(long time_initial, long time_repet) {
			// Same scheduling as StartTimer, leading to OnTimer2.
			Timer myTimer = new Timer();
			if (time_repet == 0) { //Simple Chronomètre
			myTimer.schedule(new TimerTask() {
				public void run() {
					OnTimer2();
					myTimer.cancel();
				}
			}, time_initial);
			}
			else
			{
				myTimer.schedule(new TimerTask() {
				    @Override
				    public void run() {
				    	OnTimer2();
				    }

				},time_initial, time_repet);
			}

		}
		final Handler handler2 = new Handler();
		/**
		 * Posts the second start-up step to the UI thread and then schedules the status request
		 * one second later.
		 */
		private void OnTimer2() {
			//On utilise un Handler pour acceder au thread de l'UI et pouvoir le modifier
			handler1.post(new Runnable() {
			    public void run() {
			    	InitialisationGrille2();
			    	StartTimerStats(1000,0);
			    }
			});
		}
		
		
		/**
		 * Second start-up step. It fills the cells from the solution and any save, and marks the
		 * grid loaded so taps and menu actions take effect. It then shows the grid number as the
		 * title and reports a grid that was already finished.
		 */
		private void InitialisationGrille2() {
			ChargementGrille();
			// Set only after ChargementGrille, because before that the cells hold no markers and
			// contenu_grille still has its separators.
			grille_initialisee = true;
			setTitle("Grille N°"+this.num_grille);
			
			// status_grille was just loaded from the .ini file during ChargementGrille.
			if (
					(status_grille.contentEquals("terminee"))
				)
			{
				MessageBox("Cette grille est terminée.","Grille pleine");
			}
			
		}
		
		
		//TIMERSTAT
				public void StartTimerStats(long time_initial, long time_repet) {
					// Same scheduling pattern, leading to OnTimerStart.
					Timer myTimer = new Timer();
					if (time_repet == 0) { //Simple Chronomètre
					myTimer.schedule(new TimerTask() {
						public void run() {
							OnTimerStart();
							myTimer.cancel();
						}
					}, time_initial);
					}
					else
					{
						myTimer.schedule(new TimerTask() {
						    @Override
						    public void run() {
						    	OnTimerStart();
						    }

						},time_initial, time_repet);
					}

				}
				final Handler handlerstats = new Handler();
				/**
				 * Posts EnvoiStats to the UI thread, where AsyncTask.execute is meant to be
				 * called.
				 */
				private void OnTimerStart() {
					//On utilise un Handler pour acceder au thread de l'UI et pouvoir le modifier
					handlerstats.post(new Runnable() {
					    public void run() {
					    	EnvoiStats();
					    	}
					});
				}
				
				/**
				 * Sends the volume, grid number and progress state as a GET query through
				 * DownloadTask. Example: volume 12054, grid 1 and no save give
				 * "Apli=12054_GrilleNo:1_etat:vide".
				 */
				public void EnvoiStats() {
					String parametre;
					String status_de_la_grille;
					status_de_la_grille = status_grille;
					// An empty status means nothing has been saved yet and is reported as "vide".
					if (status_de_la_grille.contentEquals(""))
					{
					status_de_la_grille = "vide";
					}
					parametre = "Apli="+this.num_volume+"_GrilleNo:"+this.num_grille+"_etat:"+status_de_la_grille;
					// Slashes become '|', " - " and " :" lose their spaces, and the remaining
					// spaces become underscores, so the value holds no spaces or slashes.
					parametre = parametre.replace("/", "|");
				    parametre = parametre.replace(" - ", "-");
				    parametre = parametre.replace(" :", ":");
				    parametre = parametre.replace(" ", "_");
					// Cleared before each request; loadFromNetwork then fills it with the reply or
					// "NO_CONNECT".
					retour_DownloadTask = ""; //Raz
					new DownloadTask().execute("http://stats.example/stats/stats2010_hor_java.php"+"?"+parametre);
					
				}
				
				/**
				 * Last reply text or "NO_CONNECT", written from DownloadTask's background thread.
				 */
				public String retour_DownloadTask = "";
				/**
				 * Log tag for replies to the status request.
				 */
				public static final String TAG = "Network Connect";
				/**
				 * Upper bound on the characters kept from a reply. readIt returns at most
				 * this many.
				 */
				public int max_size_download = 500;
	
}
