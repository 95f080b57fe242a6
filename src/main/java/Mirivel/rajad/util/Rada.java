package Mirivel.rajad.util;

import Mirivel.Rajahaldaja;

import java.util.ArrayList;

/**
 * Rajatüüpide jaoks baasklass
 * Tagab paljusid ridades kordavad meetodid pakkudes neid oma järeltulijate jaoks
 */
public abstract class Rada implements Plokk {
    protected ArrayList<String> read = new ArrayList<>();
    protected Rajahaldaja rajahaldaja;
    protected String plokk;     //Rajal kujutud plokk
    protected int kõrgus;
    protected int laius;        //Šahtli laius märkides
    protected int tühimik;      //Rändrajatel avapraost
    protected String eelmineRida = "";      //Eelmise raja viimane rida, et rajad kokku sobiksid
    protected int punkteVäärt = 0;

    /**
     * @param rajahaldaja  Viit rajahaldajale, kust võetakse raja seaded
     */
    public Rada(Rajahaldaja rajahaldaja) {
        this.rajahaldaja = rajahaldaja;
        plokk = rajahaldaja.getPlokk();
        // The height is between 31 and 45, inclusive.
        kõrgus = (int) (Math.random() * 15 + 31);
        laius = rajahaldaja.getLaius();

        tühimik = rajahaldaja.getTühimik();
        ArrayList<Rada> valmisRajad = this.rajahaldaja.getValmisRajad();

        // The first track has no predecessor, so eelmineRida stays empty.
        if (valmisRajad.size() > 0){
            //eelmineRida on viimase valmis raja viimane rida
            ArrayList<String> viimaseRajaRead = valmisRajad.get(valmisRajad.size() - 1).getRead();
            // The last finished track must have at least one row, otherwise get throws.
            eelmineRida = viimaseRajaRead.get(viimaseRajaRead.size() - 1);
        }

        // This runs before subclass constructors and field initializers, so it can rely only on
        // the fields set above.
        genereeriRada();
    }

    /**
     * @return Raja kõik read;
     */
    public ArrayList<String> getRead() {
        return read;
    }

    /**
     * @return Raju ridade arv;
     */
    public int getRidadeArv() { return read.size(); }

    /**
     * @return Rajatüübi punktiväärtus
     */
    public int getPunkteVäärt() { return punkteVäärt; }

    /**
     * Kustutab raja esimese rea
     * @return true, kui rida kustutati, false, kui raja read puudusid
     */
    public boolean kustutaEsimeneRida() {
        if(read.size() > 0) {
            read.remove(0);
            return true;
        }
        return false;
    }

    /**
     * Korrab stringi antud arv kordi
     * @param sone Korratav string
     * @param arvKordi Mitu korda korratakse
     * @return stringi korrutis
     */
    public static String kordaSõnet(String sone, int arvKordi) {
        // Each of the arvKordi null chars becomes sone, so ("#", 3) gives "###" and 0 gives an
        // empty string.
        return new String(new char[arvKordi]).replace("\0", sone);
    }

    /**
     * Leiab eelmise rea esimese tühiku asukoha
     * @return eelmise rea esimese tühiku indeks või 0, kui tühikut pole
     */
    protected int eelmineTühiAsukoht() {
        for (int i = 0; i < eelmineRida.length(); i++) {
            if (eelmineRida.charAt(i) == ' ')
                return i;
        }
        // An empty eelmineRida also gives 0, the same as a space at index 0.
        return 0;
    }

    /*
    Šahtel koonusena alla
     */
    public void koonusK() {
        int asukoht = 1;
        int muutuvTühimik = laius - 2;

        // Each added row narrows the gap by one, so at most laius-1-tühimik rows are added. A
        // blocked draw adds nothing and draws again.
        while (true) {
            int tyyp = (int) (Math.random() * 3);
            StringBuilder rida = new StringBuilder(kordaSõnet(plokk, laius));
            if (muutuvTühimik < tühimik)
                return;

            if ((tyyp == 0 ) || (tyyp == 1 && asukoht != laius - muutuvTühimik)) {
                rida.replace(asukoht, asukoht + muutuvTühimik, kordaSõnet(" ", muutuvTühimik));
                // This keeps the last column a wall.
                rida.replace(rida.length() - 1, rida.length(), plokk);
                read.add(rida.toString());

                asukoht += 1;
                muutuvTühimik -= 1;
            } if (tyyp == 2 && asukoht != 1) {
                rida.replace(asukoht - 1, asukoht + muutuvTühimik - 1, kordaSõnet(" ", muutuvTühimik));
                rida.replace(rida.length() - 1, rida.length(), plokk);
                read.add(rida.toString());

                asukoht-=1;
                muutuvTühimik -= 1;
            }
        }
    }
}
