/*
 * Runs a console game: it builds a player, track manager and printer, then starts a key-listener
 * thread. Each tick it extends the track, draws a frame, rebuilds everything if a restart was
 * flagged, and sleeps.
 */
package Mirivel;

import java.io.IOException;
import java.util.Random;

public class Game {

	public static Random random = new Random();
	public static boolean töötab = true;
	public static boolean algab = true;
	private static int magamisAeg = 70;
	private static Rajahaldaja rajahaldaja;
	private static Printija printija;
	private static Liikumiskuulaja liikumiskuulaja = new Liikumiskuulaja();

	public static void main(String[] args) throws IOException, InterruptedException {

		alusta();

		new Thread(liikumiskuulaja).start();

				while (töötab) {

					rajahaldaja.tegutse();
					printija.tegutse();
					alusta();

					Thread.sleep(magamisAeg);
				}

		System.exit(0);
	}

	/**
	 * Each Level track cuts the tick delay by 5 ms down to a floor of 20, so starting from 70 it
	 * takes ten calls. The field is static and alusta does not reset it, so a restart keeps the
	 * shorter delay.
	 */
	public static void vähendaMagamisAega(){
		if(magamisAeg>20){ // piirang
			magamisAeg-=5;
		}

	}
	public static void alusta(){
		if(algab) {
			Player mängija = new Player();
			rajahaldaja = new Rajahaldaja(mängija);
			printija = new Printija(rajahaldaja, mängija);
			liikumiskuulaja.setMängija(mängija);
			algab = false;
		}
	}
}
