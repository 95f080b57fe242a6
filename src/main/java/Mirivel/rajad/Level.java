/*
 * Marks a level change, worth 7 points. Creating it narrows the shared gap and shortens the tick
 * delay. Generating it opens the corridor with koonusL, then adds 5 empty rows, five rows spelling
 * "LEVEL" and the two-digit number in block characters, 5 more empty rows and koonusK, and it
 * raises the player's level.
 */
package Mirivel.rajad;

import Mirivel.Game;
import Mirivel.Rajahaldaja;
import Mirivel.rajad.util.Rada;

public class Level extends Rada {

    public Level(Rajahaldaja rajahaldaja) {
        super(rajahaldaja);
        punkteVäärt = 7;
        this.rajahaldaja.vähendaTühimikku();
        Game.vähendaMagamisAega();
    }

    /**
     * Splits a two-digit number into tens and units: 37 gives {3, 7}. Only two digits are drawn, so
     * genereeriRada passes the level's last two digits and level 100 shows as 00.
     */
    public static int[] level(int level){
        int[] result = new int[2];
        int kümme = level / 10;
        int üks = (level - (kümme*10));
        result[0] = kümme;
        result[1] = üks;
        return result;
    }

    /**
     * Starts from the previous gap and widens it one column per row by moving its left edge
     * leftward while the right edge stays put. If the gap already touches the right wall, it only
     * shifts left. Every row ends in a block, and the loop stops once the width reaches laius-1 or
     * after 100 passes.
     */
    public void koonusL() {
        int asukoht = eelmineTühiAsukoht();
        int muutuvTühimik = tühimik;

        for(int i=0; i<100; i++) {
            StringBuilder rida = new StringBuilder(kordaSõnet(plokk, laius));
            if(muutuvTühimik==laius-1) { // end case
                break;
            } else if (asukoht>1 && asukoht!=laius-muutuvTühimik-1) {
                rida.replace(asukoht, asukoht+muutuvTühimik, kordaSõnet(" ", muutuvTühimik));
                rida.replace(rida.length()-1, rida.length(), plokk);
                read.add(rida.toString());
                asukoht--;
                muutuvTühimik++;
            }
            else {
                if (asukoht>1){
                    rida.replace(asukoht-1, asukoht+muutuvTühimik-1, kordaSõnet(" ", muutuvTühimik));
                    rida.replace(rida.length()-1, rida.length(), plokk);
                    read.add(rida.toString());
                    asukoht--;
                }
                if (asukoht==1){
                    asukoht++;
                    muutuvTühimik++;
                }
            }
        }
    }

    @Override
    public void genereeriRada() {

        // Koonusl
        koonusL();

        String C = plokk;
        int levelNr = rajahaldaja.getMängija().getNextLevel();
        int[] levelAr = level(levelNr % 100);

        int [] üks = { 1, 1, 1, 1, 1 };
        int [] kaks = { 3, 1, 3, 2, 3 };
        int [] kolm = { 3, 1, 3, 1, 3 };
        int [] neli = { 4, 4, 3, 1, 1 };
        int [] viis = { 3, 2, 3, 1, 3 };
        int [] kuus = { 3, 2, 3, 4, 3 };
        int [] seitse ={ 3, 1, 1, 1, 1 };
        int [] kaheksa ={ 3, 4, 3, 4, 3 };
        int [] üheksa = { 3, 4, 3, 1, 3 };
        int [] nul = { 3, 4, 4, 4, 3 };

        // Each digit is five rows chosen from numbrid: 1 "  C", 2 "C  ", 3 "CCC", 4 "C C", so 7
        // gives "CCC" and then four "  C". Every text row is 24 characters of LEVEL plus
        // 3+1+3+1+1, exactly 33 wide.
        int [][] numatyyp ={ nul, üks, kaks, kolm, neli, viis, kuus, seitse, kaheksa, üheksa };
        String [] numbrid = {"", "  "+C, C+"  ", C+C+C, C+" "+C };

        String [] levelSt = {
                         C+" "+C+"   "+C+C+C+" "+C+"   "+C+" "+C+C+C+" "+C+"   ",
                         C+" "+C+"   "+C+"   "+C+"   "+C+" "+C+"   "+C+"   ",
                         C+" "+C+"   "+C+C+"   "+C+" "+C+"  "+C+C+"  "+C+"   ",
                         C+" "+C+"   "+C+"    "+C+" "+C+"  "+C+"   "+C+"   ",
                         C+" "+C+C+C+" "+C+C+C+"   "+C+"   "+C+C+C+" "+C+C+C+" "
        };


        for (int ii=0; ii<5; ii++)     // üleval
            read.add(plokk + kordaSõnet(" ", laius-2) + plokk);

        for (int ii=0; ii<5; ii++) // leveli kiri ja number
            read.add(levelSt[ii] + numbrid[numatyyp[levelAr[0]][ii]] + " " +
                                   numbrid[numatyyp[levelAr[1]][ii]] + " " + C);

        for (int ii=0; ii<5; ii++)  // all
            read.add(plokk + kordaSõnet(" ", laius-2) + plokk);


        // Koonusk
        koonusK();
    }
}
