/*
 * Keeps no level or theme of its own: every SignalStrength call reads or writes the drawable,
 * which starts SHARP. onSizeChanged hands the drawable the current padding and the full view
 * bounds, and onDraw only draws the drawable.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Shows a SignalStrengthDrawable over the whole view, its shape kept inside the view's padding.
 */
class SignalStrengthView(context: Context, attrs: AttributeSet?) : View(context, attrs), SignalStrength {

	private val drawable = SignalStrengthDrawable(context, SignalStrength.Theme.SHARP)

	init {
		// This callback, together with verifyDrawable accepting this drawable, lets a redraw that
		// the drawable requests reach this view.
		drawable.callback = this
	}

	override fun getSignalLevel(): Int {
		return drawable.getSignalLevel()
	}

	override fun setSignalLevel(level: Int) {
		drawable.setSignalLevel(level)
	}

	override fun getTheme(): SignalStrength.Theme {
		return drawable.getTheme()
	}

	override fun setTheme(theme: SignalStrength.Theme) {
		drawable.setTheme(theme)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		drawable.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
		drawable.setBounds(0, 0, w, h)
	}

	override fun onDraw(canvas: Canvas) {
		drawable.draw(canvas)
	}

	override fun verifyDrawable(who: Drawable): Boolean {
		return who === drawable || super.verifyDrawable(who)
	}
}
