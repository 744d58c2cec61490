/*
 * Implemented by SignalStrengthView, which passes each getter and setter straight to its drawable.
 */
package unnamed;

/**
 * A Wi-Fi signal gauge: a level from 0 to 100 drawn in one of two shapes.
 */
public interface SignalStrength {

    int getSignalLevel();

    void setSignalLevel(int level);

    Theme getTheme();

    void setTheme(Theme theme);

    enum Theme { ROUNDED, SHARP }
}
