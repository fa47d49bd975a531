// Stand-in for Calligraphy's font configuration, which no registry here serves. It sets no font.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {

    public static void initDefault(CalligraphyConfig config) {
    }

    /**
     * No font setters, unlike Calligraphy's builder.
     */
    public static class Builder {

        public CalligraphyConfig build() {
            return new CalligraphyConfig();
        }
    }
}
