/*
 * Only the layout-id overload of setContentView sets titleText, so reading the lateinit titleText
 * before that call throws. The layout must hold both toolbar and toolbar_title, or the !! throws.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.aldator.newwifiroutermanager.routerlogin.R

/**
 * Base of screens with a title bar: once the layout is set, its toolbar is the action bar and
 * titleText is the title text view inside that toolbar.
 */
open class TitledActivity : AppCompatActivity() {

	lateinit var titleText: TextView

	override fun setContentView(layoutResID: Int) {
		super.setContentView(layoutResID)
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		// Hides the action bar's own title so that only titleText shows one.
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		titleText = findViewById<TextView>(R.id.toolbar_title)!!
	}
}
