/*
 * Reads keys on its own thread while the game runs. ESC ends the game loop, space flags a restart,
 * and right/d or left/a move the current player one column, kept between 0 and its maximum.
 */
package Mirivel;

import java.io.IOException;

public class Liikumiskuulaja implements Runnable {
    private static final int ESC = 27;
    private static final int LEFT = 57419;

    private static final int RIGHT = 57421;
    private static final int A = 97;
    private static final int D = 100;
    private static final int SPACE = 32;

    private Player mängija;

    /**
     * Game.alusta calls this on every restart, so key presses reach the new player.
     */
    public void setMängija(Player mängija) {
        this.mängija = mängija;
    }

    @Override
    public void run() {

        while (Game.töötab) {
            // A failed read or sleep is printed, and the loop goes on with the next key.
            try {
                switch (RawConsoleInput.read(false)) {
                    case ESC:
                        Game.töötab = false;
                        break;

                    case SPACE:
                        Game.algab = true;
                        break;

                    case RIGHT:
                    case D:
                        if (mängija.getAsukohtReal() < mängija.getMaxAsukohtReal())
                            mängija.liigutaAsukohtaReal(1);
                        break;

                    case LEFT:
                    case A:
                        if (mängija.getAsukohtReal() > 0)
                            mängija.liigutaAsukohtaReal(-1);
                        break;

                }
                Thread.sleep(2);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
