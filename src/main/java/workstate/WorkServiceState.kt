/*
 * Models scheduled background work by its delay in seconds. Logout fixes its delay at 300, which
 * delay() returns.
 */
package workstate

/** Background work the app schedules. */
sealed class WorkServiceState {
    /** Work that runs [delay] seconds after it is started, once a network is connected. */
    open class Connected(private val seconds: Int) : WorkServiceState() {
        fun delay(): Int = seconds
    }

    /** The automatic logout, five minutes after the user last touched the app. */
    class Logout : Connected(300)
}
