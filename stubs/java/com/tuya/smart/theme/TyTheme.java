// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.theme;

/** Theme values: spacings P1..P6 in dp and the B3 colour palette. */
public final class TyTheme {
    public static final TyTheme INSTANCE = new TyTheme();
    private static final Palette B3 = new Palette(0xFF22242C, 0xFF5C5E66, 0xFF9FA0A6);

    public static float getDimen(String key) {
        switch (key) {
            case "P1": return 4f;
            case "P2": return 8f;
            case "P3": return 12f;
            case "P4": return 16f;
            case "P5": return 20f;
            case "P6": return 24f;
            default: return 0f;
        }
    }

    public Palette B3() {
        return B3;
    }

    public static class Palette {
        private final int n1;
        private final int n2;
        private final int n3;

        Palette(int n1, int n2, int n3) {
            this.n1 = n1;
            this.n2 = n2;
            this.n3 = n3;
        }

        public int getN1() { return n1; }
        public int getN2() { return n2; }
        public int getN3() { return n3; }
    }
}
