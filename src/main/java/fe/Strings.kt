package fe

fun String.h2(): Boolean = isBlank()
