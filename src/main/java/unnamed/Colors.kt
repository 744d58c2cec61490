/*
 * Two helpers on packed ARGB ints. attrColor reads one theme attribute through a TypedArray, which
 * the finally block recycles even if getColor throws. opacity keeps the RGB bits and replaces only
 * the alpha byte.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes

/**
 * The theme's colour for a colour attribute, black where the theme sets none.
 */
fun Context.attrColor(@AttrRes attr: Int): Int {
	val array = obtainStyledAttributes(intArrayOf(attr))
	try {
		return array.getColor(0, Color.BLACK)
	} finally {
		array.recycle()
	}
}

/**
 * This colour with its alpha scaled by fraction, so 0.3 of opaque gives alpha 77.
 */
fun Int.opacity(fraction: Float): Int {
	return (this and 0x00FFFFFF) or (Math.round(Color.alpha(this) * fraction) shl 24)
}
