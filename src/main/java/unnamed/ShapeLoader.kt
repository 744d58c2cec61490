/*
 * Copies each entry of a resource array into a FloatArray of the same length, with 0 where an
 * entry is undefined, and recycles the TypedArray even if reading throws.
 */
package unnamed

import android.content.Context
import androidx.annotation.ArrayRes

/**
 * Reads shape points, stored as an array of floats in resources.
 */
object ShapeLoader {

	@JvmStatic
	fun loadFloatArray(context: Context, @ArrayRes id: Int): FloatArray {
		val array = context.resources.obtainTypedArray(id)
		try {
			return FloatArray(array.length()) { array.getFloat(it, 0f) }
		} finally {
			array.recycle()
		}
	}
}
