/*
 * A straight track worth 6: kõrgus rows, each all blocks except a gap of tühimik spaces at the
 * column that eelmineTühiAsukoht returns.
 */
package Mirivel.rajad;

import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class Sirge extends Rada {

    public Sirge(Rajahaldaja rajahaldaja) {
        super(rajahaldaja);
        punkteVäärt = 6;
    }

    @Override
    public void genereeriRada(){

        int asukoht = eelmineTühiAsukoht();

        for(int i=0; i<kõrgus; i++) {

            StringBuilder rida = new StringBuilder(kordaSõnet(plokk, laius));
            read.add(rida.replace(asukoht, asukoht+tühimik, kordaSõnet(" ", tühimik)).toString());
        }
    }
}
