package netinfo

/** How a network state chip looks: its text colour, its background and its label. */
class NetworkStateInfo(val textColor: Int, val backgroundRes: Int, val label: String)
