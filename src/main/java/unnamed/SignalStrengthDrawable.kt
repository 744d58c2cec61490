/*
 * Draws a signal-strength icon from a normalized point list chosen by theme: the whole shape is
 * painted in a translucent copy of the foreground colour, then painted again in full colour,
 * clipped to a width matching the 0–100 level. Bounds or padding changes fit shapeRect to the
 * aspect ratio and centre it, then rebuild path and clipRect. Level changes rebuild only clipRect.
 * Theme changes reload the points and rebuild both. Path and clip both depend on shapeRect, so
 * shapeRect must be updated before either is rebuilt.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.aldator.newwifiroutermanager.routerlogin.R
import unnamed.SignalStrength.Theme
import unnamed.SignalStrength.Theme.ROUNDED
import unnamed.SignalStrength.Theme.SHARP

class SignalStrengthDrawable(private val context: Context, private var theme: Theme) : Drawable(), SignalStrength {

	private val intrinsicSize: Int = context.resources.getDimensionPixelSize(R.dimen.signal_strength_intrinsic_size)
	/**
	 * Width divided by height, as updateBounds uses it to derive one side from the other.
	 */
	private val aspectRatio: Float = context.resources.getFraction(R.fraction.signal_strength_aspect_ratio, 1, 1)
	private val padding = Rect()

	private var shapePoints: FloatArray = loadShapePoints(theme)
	private val shapeRect = Rect()
	private val path = Path()
	private val clipRect = RectF()
	/**
	 * Always kept within 0..100 by setSignalLevel.
	 */
	private var level: Int = 0

	private val fillPaint: Paint

	init {
		fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
		fillPaint.style = Paint.Style.FILL
		fillPaint.color = context.attrColor(android.R.attr.colorForeground)
	}

	private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
		// Background is the foreground colour at 30% opacity, so the unfilled part of the shape
		// stays visible.
		color = fillPaint.color.opacity(0.3F)
	}

	var foregroundColor: Int
		get() {
			return fillPaint.color
		}
		set(value) {
			// Both paints change together so that the background stays a faded copy of the fill.
			if (foregroundColor != value) {
				fillPaint.color = value
				backgroundPaint.color = value.opacity(0.3F)
				invalidateSelf()
			}
		}

	private fun loadShapePoints(theme: Theme): FloatArray {
		return if (theme == SHARP) {
			ShapeLoader.loadFloatArray(context, R.array.signal_strength_sharp_shape_points)
		} else {
			ShapeLoader.loadFloatArray(context, R.array.signal_strength_rounded_shape_points)
		}
	}

	override fun getSignalLevel(): Int {
		return level
	}

	override fun setSignalLevel(level: Int) {
		// For example, 150 becomes 100 and -5 becomes 0; an unchanged clamped value skips the
		// redraw.
		val finalLevel = level.coerceIn(0, 100)
		if (this.level != finalLevel) {
			this.level = finalLevel
			updateClipRect()
			invalidateSelf()
		}
	}

	override fun getTheme(): Theme {
		return theme
	}

	override fun setTheme(theme: Theme) {
		if (this.theme != theme) {
			this.theme = theme
			// Points must be reloaded before updatePath, which reads them; the clip also depends
			// on theme because of the rounded left inset.
			shapePoints = loadShapePoints(theme)
			updatePath()
			updateClipRect()
			invalidateSelf()
		}
	}

	fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
		padding.set(left, top, right, bottom)
		updateBounds()
	}

	private fun updateBounds() {
		val bounds = bounds

		// Empty bounds would make the ratio below divide by zero, so the shape keeps its previous
		// rectangle.
		if (bounds.isEmpty) {
			return
		}

		val availableWidth = bounds.width() - padding.left - padding.right
		val availableHeight = bounds.height() - padding.top - padding.bottom

		// For example, 200x100 available space with aspectRatio 1.0 gives a ratio of 2 > 1, so
		// height limits the shape to 100x100, offset 50 from the left.
		if ((availableWidth.toFloat() / availableHeight.toFloat()) > aspectRatio) {
			shapeRect.set(0, 0, (availableHeight * aspectRatio).toInt(), availableHeight)
		} else {
			shapeRect.set(0, 0, availableWidth, (availableWidth / aspectRatio).toInt())
		}

		shapeRect.offset(
				padding.left + (availableWidth - shapeRect.width()) / 2,
				padding.top + (availableHeight - shapeRect.height()) / 2)

		updatePath()
		updateClipRect()
	}

	override fun getIntrinsicHeight(): Int {
		val height = if (aspectRatio < 1) intrinsicSize else (intrinsicSize / aspectRatio).toInt()
		return height + padding.top + padding.bottom
	}

	override fun getIntrinsicWidth(): Int {
		val width = if (aspectRatio < 1) (intrinsicSize * aspectRatio).toInt() else intrinsicSize
		return width + padding.left + padding.right
	}

	override fun getPadding(padding: Rect): Boolean {
		// All-zero padding defers to the base Drawable; otherwise the stored padding is reported.
		if (this.padding.left == 0 && this.padding.top == 0 && this.padding.right == 0 && this.padding.bottom == 0) {
			return super.getPadding(padding)
		} else {
			padding.set(this.padding)
			return true
		}
	}

	private fun updatePath() {
		path.reset()
		path.moveTo(scaleX(shapePoints[0]), scaleY(shapePoints[1]))
		// Shape points are fractions of shapeRect: the first pair starts the path; sharp shapes
		// then use plain pairs, rounded shapes use groups of eight floats.
		if (theme != SHARP) {
			// Each rounded segment is a line point followed by three cubic control points
			var i = 2
			while (i < shapePoints.size) {
				path.lineTo(scaleX(shapePoints[i]), scaleY(shapePoints[i + 1]))
				path.cubicTo(
						scaleX(shapePoints[i + 2]), scaleY(shapePoints[i + 3]),
						scaleX(shapePoints[i + 4]), scaleY(shapePoints[i + 5]),
						scaleX(shapePoints[i + 6]), scaleY(shapePoints[i + 7]))
				i += 8
			}
		} else {
			var i = 2
			while (i < shapePoints.size) {
				path.lineTo(scaleX(shapePoints[i]), scaleY(shapePoints[i + 1]))
				i += 2
			}
		}
		path.close()
	}

	private fun updateClipRect() {
		clipRect.set(shapeRect)
		if (theme == ROUNDED) {
			// The rounded fill starts 7% in, and the level then scales the remaining width: width
			// 100 at x 0 with level 50 gives left 7 and right 100 - 0.5*93 = 53.5.
			clipRect.left += 0.07f * clipRect.width()
		}
		clipRect.right -= (1.0f - (level / 100f)) * clipRect.width()
	}

	private fun scaleX(x: Float): Float {
		return shapeRect.left + (x * shapeRect.width())
	}

	private fun scaleY(y: Float): Float {
		return shapeRect.top + (y * shapeRect.height())
	}

	override fun draw(canvas: Canvas) {
		// The background path is drawn unclipped; only the fill is limited to clipRect.
		canvas.drawPath(path, backgroundPaint)

		val count = canvas.save()

		try {
			canvas.clipRect(clipRect)
			canvas.drawPath(path, fillPaint)
		} finally {
			// Restoring in finally removes the clip even if drawing throws.
			canvas.restoreToCount(count)
		}
	}

	override fun setAlpha(alpha: Int) {}

	override fun onBoundsChange(bounds: Rect) {
		updateBounds()
	}

	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		// The same filter goes to both paints so that the faded background and the fill stay
		// matched.
		backgroundPaint.colorFilter = colorFilter
		fillPaint.colorFilter = colorFilter
	}
}
