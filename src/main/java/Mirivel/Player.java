/*
 * Holds one run's player state: symbol, column, lives, score, level and a countdown of tracks to
 * the next level. Rajahaldaja's constructor calls määraRajahaldaja, which must happen before
 * scoring or levelling up, since both reach the track list through it.
 */
package Mirivel;

import Mirivel.rajad.util.Rada;

public class Player {

    private String mängijaPlokk;
    private Rajahaldaja rajahaldaja;

    private int asukohtReal;
    private int maxAsukohtReal;
    /**
     * Screen row of the player, counted from 1; Printija places it on row index 4.
     */
    private int asukohtAknas = 5;
    private int elud = 10;
    private int punktid = 0;
    private int level = 1;
    private int raduJärgmiseLevelini;


    public Player(){

        String [] mängijaPlokid = {"V", "v", "|"};
        mängijaPlokk = mängijaPlokid[Game.random.nextInt(mängijaPlokid.length)];
        // The starting column is 3 to 22, and the countdown starts at 5 or 6.
        asukohtReal = (int) (Math.random()*20 + 3);
        raduJärgmiseLevelini = (int) (Math.random()*2 + 5);
    }


    public void määraRajahaldaja(Rajahaldaja rajahaldaja) {
        this.rajahaldaja = rajahaldaja;
        maxAsukohtReal = rajahaldaja.getLaius()-1;
    }

    public String getMängijaPlokk() {
        return mängijaPlokk;
    }

    public int getAsukohtAknas() {
        return asukohtAknas;
    }

    public int getAsukohtReal() {
        return asukohtReal;
    }

    public void liigutaAsukohtaReal(int i) {
        asukohtReal = asukohtReal + i;
    }

    public int getMaxAsukohtReal() {
        return maxAsukohtReal;
    }

    public int getElud(){
        return elud;
    }

    /**
     * At zero lives the symbol becomes "x", and lisaElu and lisaPunkte then do nothing, so the run
     * stays over until a restart.
     */
    public void kaotaElu(){
        elud--;
        if(elud<=0) {
            mängijaPlokk = "x";
        }
    }
    public void lisaElu(){
        if(elud>0)
            elud++;
    }

    public int getPunktid(){
        return punktid;
    }

    public void lisaPunkte(){
        if(elud>0) {
            int read = 0;

            for (Rada rada : rajahaldaja.getValmisRajad()) {
                read += rada.getRidadeArv();
                // Runs every frame. The first track whose cumulative row count reaches row
                // asukohtAknas (5), the one under the player, adds its worth times level.
                if (read >= asukohtAknas) {
                    punktid += rada.getPunkteVäärt()*level;
                    break;
                }
            }
        }
    }

    /**
     * Called once per added track. When the count reaches zero it requests a Level track and
     * redraws a count of 5 or 6.
     */
    public void vähendaRaduJärgmiseLevelini() {
        raduJärgmiseLevelini--;
        if(raduJärgmiseLevelini<=0){
            rajahaldaja.lisaUusLevel();
            raduJärgmiseLevelini = (int) (Math.random()*2 + 5);

        }
    }

    public int getLevel() {
        return level;
    }
    /**
     * Increments the level as a side effect. Level.genereeriRada calls it once per Level track.
     */
    public int getNextLevel() {
        return ++level;
    }

}
