/*
 * Lists the three track types and picks one uniformly at random through the shared Game.random
 * generator.
 */
package Mirivel.rajad.util;

import Mirivel.Game;

import java.util.Arrays;
import java.util.List;

/**
 * Enum raja tüüpide kohta
 */
public enum Rajatype {
    SIINUS,
    SIRGE,
    SUVALINE;

    /**
     * Cached once, since each values() call returns a fresh array copy.
     */
    private static final List<Rajatype> rajatüübid = Arrays.asList(values());

    /**
     * @return juhuslikult valitud rajatüüp
     */
    public static Rajatype suvalineRada() {
        return rajatüübid.get(Game.random.nextInt(rajatüübid.size()));
    }
}
