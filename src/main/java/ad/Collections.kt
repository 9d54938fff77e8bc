package ad

fun <T> Q0(element: T): List<T> = listOf(element)

fun <T> Array<out T>.R0(): List<T> = toList()

fun String?.d0(): String = orEmpty()
