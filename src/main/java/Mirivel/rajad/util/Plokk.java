package Mirivel.rajad.util;

/**
 * Rada's constructor calls genereeriRada, so implementations fill their rows during construction.
 */
public interface Plokk {

    /*
    Rakendab liigitulevad klassid ridade genereerimise tagamiseks
     */
    void genereeriRada();
}
