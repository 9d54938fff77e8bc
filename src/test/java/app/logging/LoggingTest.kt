/*
 * Tests the logging pieces: the console appender's start, stop and replay of recent events, the
 * recency cutoff, level colors, the unnamed-matcher check, and the thread factory's naming and
 * daemon flag.
 */
package app.logging

import app.core.LogContext
import app.logging.color.LevelColorConverter
import app.logging.console.ConsoleAppender
import app.logging.console.LogEvent
import app.threading.NamedThreadFactory
import logging.MatcherBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class LoggingTest {
    /**
     * Redirects System.out to a buffer while block runs, and restores it in finally even if block
     * throws. Line separators become \n so the expectations hold on any platform.
     */
    private fun printed(block: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true))
        try { block() } finally { System.setOut(out) }
        return buffer.toString().replace(System.lineSeparator(), "\n")
    }

    @Test
    fun consoleAppenderPrintsOnlyWhileStartedAndReplaysRecentEvents() {
        val now = System.currentTimeMillis()
        val appender = ConsoleAppender()
        appender.context = LogContext().apply {
            // Only the event stamped now falls inside the recency window; the one 5 seconds old
            // must not be replayed by start.
            eventQueue.add(LogEvent(20000, "recent", now))
            eventQueue.add(LogEvent(20000, "old", now - 5_000))
        }
        // Before start nothing prints, and at start only the queued recent event appears, not this
        // one.
        assertEquals("", printed { appender.append(LogEvent(30000, "dropped", now)) })
        assertEquals("recent\n", printed { appender.start() })
        assertTrue(appender.isRunning)
        assertEquals("kept\n", printed { appender.append(LogEvent(30000, "kept", now)) })
        appender.stop()
        assertEquals("", printed { appender.append(LogEvent(30000, "late", now)) })
        // without a context there is nothing to replay
        assertEquals("", printed { ConsoleAppender().start() })
    }

    @Test
    fun recentMeansUnder300Milliseconds() {
        val appender = ConsoleAppender()
        // The first argument minus the second must be under 300. A gap of 299 passes, 300 fails,
        // and a negative gap of -1000 passes.
        assertTrue(appender.isRecent(1000, 701))
        assertFalse(appender.isRecent(1000, 700))
        assertTrue(appender.isRecent(1000, 2000))
    }

    @Test
    fun levelColorsFollowTheRecordLevelOrTheSelector() {
        val converter = LevelColorConverter()
        assertEquals(listOf("34", "31", "1;31", "39", "39"),
            listOf(20000, 30000, 40000, 10000, 50000).map { converter.convert(LogEvent(it, "", 0)) })
        // With a null event the selector alone picks the color: 1 to 7 each give a different code,
        // while 8 and -1 both give 37.
        assertEquals(listOf("30", "1;34", "1;32", "1;31", "1;33", "1;30", "35", "37", "37"),
            listOf(1, 2, 3, 4, 5, 6, 7, 8, -1).map { converter.level = it; converter.convert(null) })
    }

    @Test
    fun unnamedMatcherRefusesToStart() {
        val matcher = MatcherBase()
        matcher.start()
        assertFalse(matcher.isRunning)
        assertEquals(listOf("All Matcher objects must be named"), matcher.errors)
    }

    @Test
    fun threadsShareTheFactoryNameAndDaemonFlag() {
        val thread = NamedThreadFactory("worker", true).newThread {}
        assertEquals("worker", thread.name)
        assertTrue(thread.isDaemon)
        assertFalse(NamedThreadFactory("worker", false).newThread {}.isDaemon)
    }
}
