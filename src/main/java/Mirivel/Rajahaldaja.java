/*
 * Keeps the ordered list of tracks that form the course, plus the shape they share: block symbol,
 * width 33, visible height 24 and gap width. Each tick it tops the list up with random tracks, and
 * it hands Printija the first 24 rows. The constructor links itself into the player, which reads
 * the width, and seeds the list with Algus.
 */
package Mirivel;

import Mirivel.rajad.Algus;
import Mirivel.rajad.End;
import Mirivel.rajad.Level;
import Mirivel.rajad.Siinus;
import Mirivel.rajad.Sirge;
import Mirivel.rajad.Suvaline;
import Mirivel.rajad.util.Rada;
import Mirivel.rajad.util.Rajatype;

import java.util.ArrayList;

public class Rajahaldaja {
    private final String [] plokid = {"#", "_", "-", "■", "~", "^"};
    private String plokk;
    private Player mängija;
    private final int kõrgus = 24;
    private final int laius = 33;
    private int tühimik = 8;

    private ArrayList<Rada> valmisRajad = new ArrayList<>();

    public Rajahaldaja(Player mängija){
        plokk = plokid[Game.random.nextInt(plokid.length)];
        this.mängija = mängija;
        this.mängija.määraRajahaldaja(this);
        valmisRajad.add(new Algus(this));
    }

    public String getPlokk() {
        return plokk;
    }

    public Player getMängija(){
        return mängija;
    }

    public int getKõrgus() {
        return kõrgus;
    }

    public int getLaius() {
        return laius;
    }

    public int getTühimik() {
        return tühimik;
    }

    public void vähendaTühimikku() {
        // The gap shrinks by one per Level track, from 8 down to no less than 5.
        if(tühimik>5){   // min cap for code
            tühimik--;
        }
    }

    public ArrayList<Rada> getValmisRajad(){
        return valmisRajad;
    }

    public void lisaUusLevel(){
        if(mängija.getLevel()<100){     // cap for code
            plokk = plokid[Game.random.nextInt(plokid.length)];
            valmisRajad.add(new Level(this));
        }
    }

    public void tegutse(){
        // Keeps at least 30 rows buffered. Each added track also gives one life and counts toward
        // the next level, whose Level track is appended after the random one.
        if(radadeReadeArv() < kõrgus+6){
            lisaRada(Rajatype.suvalineRada());
            mängija.lisaElu();
            mängija.vähendaRaduJärgmiseLevelini();
        }
    }

    private void lisaRada(Rajatype rajatype) {

        // From level 100 on, every new track is End.
        if(mängija.getLevel()>99) valmisRajad.add(new End(this));
        else {
            switch (rajatype) {
                case SIINUS:
                    valmisRajad.add(new Siinus(this));
                    break;
                case SIRGE:
                    valmisRajad.add(new Sirge(this));
                    break;
                case SUVALINE:
                    valmisRajad.add(new Suvaline(this));
                    break;
            }
        }
    }

    private int radadeReadeArv() {
        int read=0;
        for(Rada rada : valmisRajad){
            read+=rada.getRidadeArv();
        }
        return read;
    }

    public ArrayList<String> hangiRead() {
        ArrayList<String> read = new ArrayList<>();

        for(Rada rada : valmisRajad){
            ArrayList<String> radaRead = rada.getRead();
            for(int i=0; i<radaRead.size(); i++){   // radade read üheks listiks
                // Stops at 24 rows in total; later tracks are still walked but add nothing.
                if(read.size()<kõrgus){
                    read.add(radaRead.get(i));
                }else {
                    break;
                }
            }
        }
        return read;
    }
}
