package unnamed

/**
 * A router's default login: its brand, model, IP address and password.
 */
class RouterEntry(val brand: String, val model: String, val ipAddress: String, val password: String)
