/*
 * Turns the track rows into one text frame per tick and places the player on its row with a
 * collision check. It appends a side panel of score, lives and keys, clears the console through a
 * shell command, prints, then advances the tracks.
 */
package Mirivel;

import Mirivel.rajad.util.Rada;

import java.io.IOException;
import java.util.ArrayList;

public class Printija {
    private boolean isWindows;
    private Rajahaldaja rajahaldaja;
    private Player mängija;

    public Printija(Rajahaldaja rajahaldaja, Player mängija){
        this.rajahaldaja = rajahaldaja;
        this.mängija = mängija;
        if(System.getProperty("os.name").toLowerCase().contains("windows")){
            isWindows=true;
        }
    }

    /**
     * The frame is built before clearing. A life lost at row 4 is therefore already shown by the
     * lives line appended to that same row, while score and track removal in järgmineKaader only
     * affect the next frame.
     */
    public void tegutse() throws IOException, InterruptedException {
        StringBuilder kaader = looKaader();
        puhasta();
        prindiKaader(kaader);
        järgmineKaader();
    }

    private StringBuilder looKaader() {
        ArrayList<String> kaadriRead = rajahaldaja.hangiRead();
        StringBuilder kaader = new StringBuilder();

        for(int i=0; i<kaadriRead.size(); i++) {
            StringBuilder hetkerida = new StringBuilder(kaadriRead.get(i));
            // asukohtAknas 5 maps to index 4; a frame with fewer than 5 rows shows no player and
            // checks no collision.
            if(i==mängija.getAsukohtAknas()-1) {
                asetaMängija(hetkerida);
            }
            kaader.append(hetkerida);
            kaader.append(prindiRistkülik(i));
            kaader.append("\n");
        }
        return kaader;
    }

    private void prindiKaader(StringBuilder kaader) {
        System.out.print(kaader);
    }

    /**
     * Every row gets a 15-space margin. Rows 2, 5, 7 and 12 are borders, 3 and 4 show score and
     * lives, and 8 to 11 list the keys; rows 14 to 19 hold a game-over box only once lives reach
     * zero.
     */
    private String prindiRistkülik(int i) {
        String sone = Rada.kordaSõnet(" ", 15); // vasakpoolne tühik
        switch (i) {
            case 2:
            case 5:
            case 7:
            case 12:
                sone += Rada.kordaSõnet("#", 23);
                break;
            case 3:
                sone += lisaSone("Punktid: " + mängija.getPunktid());
                break;
            case 4:
                sone += lisaSone("Elud: "+mängija.getElud());
                break;
            case 8:
                sone += lisaSone("Liigub - ");
                break;
            case 9:
                sone += lisaSone("left/right, a/d");
                break;
            case 10:
                sone += lisaSone("Välju - esc");
                break;
            case 11:
                sone += lisaSone("Algus - space");
                break;
            default:
                if(mängija.getElud()<=0){
                    switch(i){
                        case 14:
                        case 19:
                            sone += Rada.kordaSõnet("#", 23);
                            break;
                        case 15:
                            sone += lisaSone("Elud otsas!");
                            break;
                        case 16:
                            sone += lisaSone(" ");
                            break;
                        case 17:
                            sone += lisaSone("Jätkamiseks");
                            break;
                        case 18:
                            sone += lisaSone("vajuta tühikut!");
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        return sone;
    }

    /**
     * Builds a panel line of spaces, replaces the first two and last two characters with "##", and
     * writes the text from index 5, so "Elud: 10" fills indexes 5 to 12.
     */
    private static String lisaSone(String tekst) {
        StringBuilder lisatavSone = new StringBuilder(Rada.kordaSõnet(" ", 23));
        lisatavSone.replace(0,2,"##").replace(lisatavSone.length()-2, lisatavSone.length(), "##");
        lisatavSone.replace(5, tekst.length()+5, tekst);
        return lisatavSone.toString();
    }

    private void asetaMängija(StringBuilder hetkerida) {
        // Any non-space under the player costs one life for each frame it stays there, and none
        // are lost after death. The symbol then overwrites that cell.
        if(mängija.getElud()>0 && hetkerida.charAt(mängija.getAsukohtReal()) != ' ') mängija.kaotaElu();
        hetkerida.replace(mängija.getAsukohtReal(), mängija.getAsukohtReal()+1, mängija.getMängijaPlokk());
    }

    public void järgmineKaader() { // see toimub pärast printimist
        mängija.lisaPunkte();
        // After scoring, calls kustutaEsimeneRida on the front track; when it returns false, that
        // track is removed from the list.
        if(!rajahaldaja.getValmisRajad().get(0).kustutaEsimeneRida())
            rajahaldaja.getValmisRajad().remove(0);
    }
    /**
     * The OS is checked once in the constructor. waitFor blocks until the clear finishes, so the
     * print that follows is not wiped.
     */
    private void puhasta() throws IOException, InterruptedException
    {
        if(isWindows)
        {
            new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
        }
        else
            new ProcessBuilder("clear").inheritIO().start().waitFor();
    }

}
