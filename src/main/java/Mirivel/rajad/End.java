/*
 * The final track after level 99: kõrgus rows made entirely of the block symbol, so every frame
 * spent there costs a life.
 */
package Mirivel.rajad;

import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class End extends Rada {

    public End(Rajahaldaja rajahaldaja) {
        super(rajahaldaja);
    }

    @Override
    public void genereeriRada(){

        for(int ii=0; ii<kõrgus; ii++) {
            read.add(kordaSõnet(plokk, laius));
        }

    }

}
