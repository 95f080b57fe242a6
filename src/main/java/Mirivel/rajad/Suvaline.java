/*
 * A random-walk track worth 9: up to kõrgus*6 tries, each moving the gap one column right or left
 * with even odds. A try at a limit (right at laius-tühimik, left at 1) adds no row, so the track's
 * length varies.
 */
package Mirivel.rajad;

import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class Suvaline extends Rada {

    public Suvaline(Rajahaldaja rajahaldaja) {
        super(rajahaldaja);
        punkteVäärt = 9;
    }

    @Override
    public void genereeriRada(){

        int asukoht = eelmineTühiAsukoht();

        for (int i=0; i<kõrgus*6; i++) {
            int tyyp = (int) (Math.random()*2);
            StringBuilder rida = new StringBuilder(kordaSõnet(plokk, laius));

            if (tyyp==0 && asukoht!=laius-tühimik) {
                rida.replace(asukoht, asukoht+tühimik, kordaSõnet(" ", tühimik));
                read.add(rida.toString());
                asukoht++;
            }
            if (tyyp==1 && asukoht!=1) {
                rida.replace(asukoht-1, asukoht+tühimik-1, kordaSõnet(" ", tühimik));
                read.add(rida.toString());
                asukoht--;
            }
        }


    }
}
