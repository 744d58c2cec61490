/*
 * Backs a RecyclerView of router logins from two lists. routers stays the full list, and shown is
 * the list the rows read, so getItemCount and onBindViewHolder both go through shown. Each filter
 * call rebuilds shown from routers and then redraws every row. A new search can therefore widen
 * the list as well as narrow it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldator.newwifiroutermanager.routerlogin.R

/**
 * Lists routers, a row each with brand, model, IP address and password. filter narrows the list
 * by brand and model at once.
 */
class RouterListAdapter(private val context: Context?, private val routers: ArrayList<RouterEntry>) :
	RecyclerView.Adapter<RouterListAdapter.Holder>() {

	/**
	 * This is the full list itself until the first filter call, so every router shows at start.
	 */
	private var shown: List<RouterEntry> = routers

	class Holder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The !! makes holder creation fail if router_item lacks any of the four ids.
		 */
		val brand: TextView = view.findViewById<TextView>(R.id.router_brand)!!
		val model: TextView = view.findViewById<TextView>(R.id.router_model)!!
		val ipAddress: TextView = view.findViewById<TextView>(R.id.router_ip)!!
		val password: TextView = view.findViewById<TextView>(R.id.router_password)!!
	}

	/**
	 * Shows the routers whose brand contains first and whose model contains second, ignoring
	 * case; an empty text matches every router.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun filter(first: String, second: String) {
		shown = routers.filter { it.brand.contains(first, true) && it.model.contains(second, true) }
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		// The activity may hand in no context; the parent always has one.
		val inflater = LayoutInflater.from(context ?: parent.context)
		return Holder(inflater.inflate(R.layout.router_item, parent, false))
	}

	override fun onBindViewHolder(holder: Holder, position: Int) {
		// position counts within shown, not routers, so the same position names a different router
		// after each filter.
		val router = shown[position]
		holder.brand.text = router.brand
		holder.model.text = router.model
		holder.ipAddress.text = router.ipAddress
		holder.password.text = router.password
	}

	override fun getItemCount(): Int {
		return shown.size
	}
}
