// Stand-in for Firebase Remote Config (the app's name for it is ca.e_2), a Google service not available here.
package ca;

/** The remotely set configuration values; this stand-in holds none, so every value keeps its default. */
public class e_2 {
}
