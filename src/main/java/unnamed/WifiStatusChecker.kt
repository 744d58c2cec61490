/*
 * Asks the system services afresh on each call and keeps no state. A missing Wi-Fi NetworkInfo
 * counts as not connected, because the == true comparison turns null into false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/**
 * Tells whether the Wi-Fi network is connected and whether Wi-Fi is switched on.
 */
@Suppress("DEPRECATION")
class WifiStatusChecker(private val context: Context) {

	fun isWifiConnected(): Boolean {
		val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
	}

	fun isWifiEnabled(): Boolean {
		return (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
	}
}
