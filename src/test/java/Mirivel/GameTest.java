/*
 * Each test starts Mirivel.Game in its own JVM, types keys into its standard input and reads its
 * standard output back one frame at a time. käivita and lõpeta bracket every test, so no test sees
 * another's score, lives or marker position. vajuta sends keys, kaader reads one frame, and
 * ootaKaadrit skips frames until a condition holds, since a key's effect may show up a few frames
 * later. mängijaVeerg finds the marker in a frame, and the tests compare that column with the
 * walls and with the panel text.
 */
package Mirivel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs Mirivel.Game as a player does: keys are written to its standard input, and the frames it prints
 * are read back, 24 lines each with the marker and "Elud" on the fifth.
 */
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class GameTest {
    private Process mäng;
    private BufferedReader väljund;

    @BeforeEach
    void käivita() throws IOException {
        // The child runs on the same Java installation and class path as the tests, so
        // Mirivel.Game and its libraries resolve there as they do here.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Mirivel.Game");
        // A dumb terminal: clear prints nothing, so the output holds only frames.
        pb.environment().put("TERM", "dumb");
        // Sending the game's error output to the test's own keeps it visible and keeps an unread
        // pipe from filling up.
        mäng = pb.redirectError(ProcessBuilder.Redirect.INHERIT).start();
        väljund = new BufferedReader(new InputStreamReader(mäng.getInputStream()));
    }

    @AfterEach
    void lõpeta() {
        // The game only stops on ESC, so without this kill the process would outlive every test
        // but escLõpetabMängu.
        mäng.destroyForcibly();
    }

    private void vajuta(String klahvid) throws IOException {
        mäng.getOutputStream().write(klahvid.getBytes());
        // Without the flush the keys can sit in the pipe buffer and never reach the game.
        mäng.getOutputStream().flush();
    }

    private List<String> kaader() throws IOException {
        List<String> read = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String rida = väljund.readLine();
            // A null line means the game closed its output, and that fails the test as a message
            // rather than as a short frame.
            assertNotNull(rida, "the game stopped drawing");
            read.add(rida);
        }
        return read;
    }

    private List<String> ootaKaadrit(Predicate<List<String>> tingimus) throws IOException {
        // Up to 200 frames are read and thrown away while the condition fails, and then the test
        // fails.
        for (int i = 0; i < 200; i++) {
            List<String> kaader = kaader();
            if (tingimus.test(kaader)) {
                return kaader;
            }
        }
        return fail("no frame came as expected");
    }

    private static int mängijaVeerg(List<String> kaader) {
        // Only columns 0 to 32 of the fifth row are searched, so panel text further right is never
        // taken for the marker; -1 means no marker was found.
        String rida = kaader.get(4);
        for (int i = 0; i < 33; i++) {
            if ("Vv|x".indexOf(rida.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private void ootaVeergu(int veerg) throws IOException {
        ootaKaadrit(k -> mängijaVeerg(k) == veerg);
    }

    @Test
    void joonistabŠahtiMängijaJaPaneeli() throws IOException {
        List<String> kaader = kaader();
        // The opening track: walls at columns 0 and 32, open between them.
        for (int i = 0; i < 24; i++) {
            String šaht = kaader.get(i).substring(0, 33);
            assertNotEquals(' ', šaht.charAt(0));
            assertNotEquals(' ', šaht.charAt(32));
            if (i != 4) {
                assertEquals(" ".repeat(31), šaht.substring(1, 32));
            }
        }
        assertTrue(mängijaVeerg(kaader) >= 3);
        assertTrue(kaader.get(3).contains("Punktid: 0 "));
        assertTrue(kaader.get(4).contains("Elud: 10 "));
        assertTrue(kaader.get(9).contains("left/right, a/d"));
        assertTrue(kaader.get(11).contains("Algus - space"));
        // One more frame, with no key pressed, raises the score from 0 to 5.
        assertTrue(kaader().get(3).contains("Punktid: 5 "));
    }

    @Test
    void klahvidLiigutavadVeeruKaupaŠahtiPiires() throws IOException {
        int veerg = mängijaVeerg(kaader());
        vajuta("d");
        ootaVeergu(veerg + 1);
        vajuta("\033[D");
        ootaVeergu(veerg);
        vajuta("\033[C");
        ootaVeergu(veerg + 1);
        vajuta("a");
        ootaVeergu(veerg);
        // Forty presses go past the 33 track columns, so the marker must stop at the wall column 0
        // and then at 32, not wrap or vanish.
        vajuta("a".repeat(40));
        ootaVeergu(0);
        vajuta("d".repeat(40));
        ootaVeergu(32);
        // A frame after that still has the marker at 32, so the pushing stopped there.
        assertEquals(32, mängijaVeerg(kaader()));
    }

    @Test
    void plokkVõtabElusidKuniMängOnLäbi() throws IOException {
        // A space under the marker costs nothing.
        assertTrue(kaader().get(4).contains("Elud: 10 "));
        // Column 0 is a wall in every track.
        vajuta("a".repeat(40));
        List<String> kaader = ootaKaadrit(k -> k.get(4).contains("Elud: 0 "));
        // The marker shows as 'x' at column 0 while it sits on the wall.
        assertEquals('x', kaader.get(4).charAt(0));
        assertTrue(kaader.get(15).contains("Elud otsas!"));
        assertTrue(kaader.get(14).contains("#######"));
        List<String> järgmine = kaader();
        // After the game is over, the next frame keeps the same score and zero lives, so the score
        // has stopped counting.
        assertEquals(kaader.get(3), järgmine.get(3));
        assertTrue(järgmine.get(4).contains("Elud: 0 "));
    }

    @Test
    void tühikAlustabUuesti() throws IOException {
        vajuta("a".repeat(40));
        ootaKaadrit(k -> k.get(4).contains("Elud: 0 "));
        vajuta(" ");
        List<String> kaader = ootaKaadrit(k -> k.get(3).contains("Punktid: 0 "));
        assertTrue(kaader.get(4).contains("Elud: 10 "));
        // After the restart the marker is not drawn as 'x', and the bottom row of the track is
        // open again.
        assertNotEquals('x', kaader.get(4).charAt(mängijaVeerg(kaader)));
        assertEquals(" ".repeat(31), kaader.get(23).substring(1, 32));
    }

    @Test
    void escLõpetabMängu() throws Exception {
        kaader();
        vajuta("\033");
        // Reading to end of stream makes sure the game has closed its output before its exit code
        // is checked.
        while (väljund.readLine() != null) {
            // The game draws until it sees ESC.
        }
        assertEquals(0, mäng.waitFor());
    }
}
