/*
 * The tests join a Player, a Rajahaldaja and a Printija as Game.main does and step them frame by
 * frame, checking the game's state and the finished track list instead of drawn text. JUnit makes
 * a new instance for each test, so each test starts from a new player and a new track list.
 */
package Mirivel;

import Mirivel.rajad.End;
import Mirivel.rajad.Level;
import Mirivel.rajad.Siinus;
import Mirivel.rajad.Sirge;
import Mirivel.rajad.Suvaline;
import Mirivel.rajad.util.Rada;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Drives the game's classes frame by frame as Game.main joins them, without drawing.
 */
class RajahaldajaTest {
    private final Player mängija = new Player();
    private final Rajahaldaja rajahaldaja = new Rajahaldaja(mängija);
    private final Printija printija = new Printija(rajahaldaja, mängija);

    /**
     * One frame is a tegutse step and then a draw, in that order.
     */
    private void kaader() {
        rajahaldaja.tegutse();
        printija.järgmineKaader();
    }

    private Rada viimaneRada() {
        ArrayList<Rada> rajad = rajahaldaja.getValmisRajad();
        // This assumes the list is never empty, so there is always a track to compare against.
        return rajad.get(rajad.size() - 1);
    }

    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void uuedRajadJätkavadEelmiseRajaTühimikku() {
        int kontrollitud = 0;
        ArrayList<Rada> rajad = rajahaldaja.getValmisRajad();
        // Track lengths are random, so the frames run until 20 new tracks have been checked.
        while (kontrollitud < 20) {
            int enne = rajad.size();
            Rada eelmine = viimaneRada();
            // indexOf(' ') gives the first open column of the previous track's last row: for a
            // last row with walls in columns 0 to 4, that is 5, and the new track's first row must
            // then have a space at 5, so the open path carries on between tracks.
            String viimaneRida = eelmine.getRead().get(eelmine.getRidadeArv() - 1);
            rajahaldaja.tegutse();
            // The list grows only when this tegutse step appended a track, and the new track sits
            // at the old size.
            if (rajad.size() > enne) {
                Rada uus = rajad.get(enne);
                assertTrue(uus instanceof Sirge || uus instanceof Siinus || uus instanceof Suvaline);
                assertEquals(' ', uus.getRead().get(0).charAt(viimaneRida.indexOf(' ')), uus.getClass().getSimpleName());
                uus.getRead().forEach(rida -> assertEquals(33, rida.length()));
                kontrollitud++;
            }
            printija.järgmineKaader();
        }
    }

    @Test
    void punktidJaEludKasvavadKuniMängijaElab() {
        kaader();
        // Only the opening track, worth 5, at level 1.
        assertEquals(5, mängija.getPunktid());
        while (rajahaldaja.getValmisRajad().size() < 2) {
            kaader();
        }
        // Once the second track is in, lives are 11, one more than the 10 the game starts with.
        assertEquals(11, mängija.getElud());

        // Eleven losses take lives to 0; the loop then runs frames until another track is
        // finished, and neither score nor lives may change.
        for (int i = 0; i < 11; i++) {
            mängija.kaotaElu();
        }
        int punktid = mängija.getPunktid();
        Rada viimane = viimaneRada();
        while (viimaneRada() == viimane) {
            kaader();
        }
        assertEquals(punktid, mängija.getPunktid());
        assertEquals(0, mängija.getElud());
    }

    @Test
    void levelKitsendabTühimikkuJaNäitabNumbrit() throws Exception {
        while (mängija.getLevel() < 2) {
            kaader();
        }
        assertEquals(7, rajahaldaja.getTühimik());
        Rada level = rajahaldaja.getValmisRajad().stream().filter(r -> r instanceof Level).findFirst().orElseThrow();
        List<String> numbrid = new ArrayList<>();
        for (String rida : level.getRead()) {
            // Only the text rows have a block at column 2 beside a space at column 1.
            if (rida.charAt(1) == ' ' && rida.charAt(2) != ' ') {
                // Each non-space becomes '#', and columns 24 onward hold the level number, so the
                // check does not depend on which characters draw it.
                numbrid.add(rida.replaceAll("[^ ]", "#").substring(24));
            }
        }
        assertEquals(List.of("### ### #", "# #   # #", "# # ### #", "# # #   #", "### ### #"), numbrid);

        // Twelve more levels narrow the gap from 7 to 5, and Game's private static magamisAeg is
        // read through reflection, with a null target because the field is static.
        for (int i = 0; i < 12; i++) {
            rajahaldaja.lisaUusLevel();
        }
        assertEquals(5, rajahaldaja.getTühimik());
        Field magamisAeg = Game.class.getDeclaredField("magamisAeg");
        magamisAeg.setAccessible(true);
        assertEquals(20, magamisAeg.getInt(null));
    }

    @Test
    void pärastLevelit99TulevadAinultEndRajad() {
        while (mängija.getLevel() < 99) {
            rajahaldaja.lisaUusLevel();
        }
        rajahaldaja.lisaUusLevel();
        assertEquals(100, mängija.getLevel());
        assertTrue(viimaneRada() instanceof Level);

        Rada viimane = viimaneRada();
        // The counter moves only when a new track appears; each of the three must be an End track
        // whose 33 rows have no space at all.
        for (int lisatud = 0; lisatud < 3; ) {
            kaader();
            if (viimaneRada() != viimane) {
                viimane = viimaneRada();
                assertTrue(viimane instanceof End);
                viimane.getRead().forEach(rida -> assertEquals(33, rida.replace(" ", "").length()));
                lisatud++;
            }
        }
        assertEquals(100, mängija.getLevel());
    }
}
