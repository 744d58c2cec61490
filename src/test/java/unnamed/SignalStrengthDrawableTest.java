/*
 * Draws a SignalStrengthDrawable into a 320 × 120 bitmap using native graphics, so that real
 * pixels can be read. It checks level clamping, the fit inside the padding, the split between the
 * filled and background parts, and the ROUNDED shape. Each check reads one pixel's alpha: 255 is
 * the black foreground, 77 is the background at 0.3 opacity (255 × 0.3 = 76.5, rounded), and 0 is
 * outside the shape.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignalStrengthDrawableTest {

    private static Bitmap draw(SignalStrengthDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void clampsFitsTrimsAndReshapesByTheme() {
        SignalStrengthDrawable drawable = new SignalStrengthDrawable(RuntimeEnvironment.getApplication(), SignalStrength.Theme.SHARP);
        drawable.setForegroundColor(Color.BLACK);
        // The level is clamped into 0 to 100, so 150 reads back as 100 and −5 as 0.
        drawable.setSignalLevel(150);
        assertEquals(100, drawable.getSignalLevel());
        drawable.setSignalLevel(-5);
        assertEquals(0, drawable.getSignalLevel());

        // 300 x 100 inside the padding fits a 150 x 100 wedge (aspect ratio 1.5) at x 85 to 235.
        drawable.setPadding(10, 10, 10, 10);
        drawable.setBounds(0, 0, 320, 120);
        drawable.setSignalLevel(100);
        Bitmap full = draw(drawable);
        // The wedge spans y 10 to 110, so y 105 lies near its bottom. x 230 is inside it, while x
        // 80 and x 240 fall just outside its ends at 85 and 235.
        assertEquals(255, Color.alpha(full.getPixel(230, 105)));
        assertEquals(0, Color.alpha(full.getPixel(80, 105)));
        assertEquals(0, Color.alpha(full.getPixel(240, 105)));
        // Near the left end the wedge is still low, so a pixel near the top at x 90 is empty.
        assertEquals(0, Color.alpha(full.getPixel(90, 20)));

        // Level 50 fills up to x 160; the rest shows the background at 0.3 opacity.
        drawable.setSignalLevel(50);
        Bitmap half = draw(drawable);
        // Half of the 150-pixel width puts the fill edge at 85 + 75 = 160, so x 155 is filled and
        // x 165 is background.
        assertEquals(255, Color.alpha(half.getPixel(155, 105)));
        assertEquals(77, Color.alpha(half.getPixel(165, 105)));

        // ROUNDED rounds the corners and starts the fill 7 % in, at x 95.5.
        drawable.setTheme(SignalStrength.Theme.ROUNDED);
        drawable.setSignalLevel(100);
        Bitmap rounded = draw(drawable);
        // The rounded corner leaves the bottom-right pixel at x 234 empty.
        assertEquals(0, Color.alpha(rounded.getPixel(234, 109)));
        // At x 94, left of the fill start at 85 + 0.07 × 150 = 95.5, the shape shows background
        // even at level 100, while x 100 is filled.
        assertEquals(77, Color.alpha(rounded.getPixel(94, 108)));
        assertEquals(255, Color.alpha(rounded.getPixel(100, 108)));
    }
}
