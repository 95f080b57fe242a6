/*
 * The opening track, worth 5 points: a corridor as tall as the screen with a block at each edge
 * and spaces between, followed by koonusK.
 */
package Mirivel.rajad;

import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class Algus extends Rada {

    public Algus(Rajahaldaja rajahaldaja) {
        super(rajahaldaja);
        punkteVäärt = 5;
    }

    @Override
    public void genereeriRada() {

        kõrgus = rajahaldaja.getKõrgus();

        for (int i = 0; i < kõrgus; i++) {

            read.add(plokk + kordaSõnet(" ", laius-2) + plokk);
        }

        koonusK();

    }
}
