/*
 * Stand-in for the outside console-input utility that the game reads its keys through; no registry
 * serves it. Only the member the game calls, with the terminal work handed on to JLine: raw mode on
 * first use (a dumb terminal when standard input is not a terminal), restored when the program exits.
 */
package Mirivel;

import org.jline.terminal.Terminal;
import org.jline.terminal.TerminalBuilder;
import org.jline.utils.NonBlockingReader;

import java.io.IOException;

public class RawConsoleInput {
    private static final int ESC = 27;
    private static final int NO_KEY = -2;
    /** Arrow keys arrive as ESC [ A..D or ESC O A..D and are returned as 0xE000 plus the PC scan code. */
    private static final String ARROWS = "ABCD";
    private static final int[] SCAN_CODES = {72, 80, 77, 75};
    private static final long SEQUENCE_WAIT = 20;

    private static NonBlockingReader reader;

    /**
     * @param wait true to block until a key comes
     * @return the key's code, -2 when no key is waiting, -1 at end of input
     */
    public static synchronized int read(boolean wait) throws IOException {
        if (reader == null) {
            Terminal terminal = TerminalBuilder.builder().system(true).dumb(true).build();
            terminal.enterRawMode();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    terminal.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }));
            reader = terminal.reader();
        }
        int key = wait ? reader.read() : reader.read(1L);
        if (key != ESC) {
            return key;
        }
        int next = reader.peek(SEQUENCE_WAIT);
        if (next != '[' && next != 'O') {
            return ESC;
        }
        reader.read();
        int arrow = ARROWS.indexOf(reader.read(SEQUENCE_WAIT));
        return arrow < 0 ? NO_KEY : 0xE000 + SCAN_CODES[arrow];
    }
}
