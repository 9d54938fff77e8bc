package qd

import kotlin.coroutines.Continuation

/** The first commit's name for a coroutine continuation. */
interface c_2<in T> : Continuation<T>
