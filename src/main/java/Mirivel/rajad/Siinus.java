/*
 * A track worth 12 that moves the gap right one column every two rows, starting from its previous
 * place, until it starts at laius-tühimik-2 (23 with width 33 and gap 8). It then moves back left
 * down to column 2.
 */
package Mirivel.rajad;

import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class Siinus extends Rada {

    public Siinus(Rajahaldaja rajahaldaja) {

        super(rajahaldaja);
        punkteVäärt = 12;
    }

    @Override
    public void genereeriRada(){
        int asukoht = eelmineTühiAsukoht();

        for(int i=asukoht; i<laius-(tühimik+1); i++){
           lisaRead(i);
        }
        for(int i=laius-(tühimik+1); i>1; i--){
            lisaRead(i);
        }
    }

    private void lisaRead(int i){
        StringBuilder rida = new StringBuilder(kordaSõnet(plokk, laius));
        rida.replace(i, i+tühimik, kordaSõnet(" ", tühimik));
        // 2x sama rida
        read.add(rida.toString());
        read.add(rida.toString());
    }
}
