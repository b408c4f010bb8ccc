package unnamed

/** Answer of reportIp/report: the address the server saw. */
data class ReportIpModel(val address: String = "")
