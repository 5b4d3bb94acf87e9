/*
 * Checks that isEnumName and enumByName match constants only by exact, case-sensitive name, and
 * that enumByName throws NoSuchElementException for unknown names.
 */
package com.cyratro.sdk.util.enums

import org.junit.Assert.*
import org.junit.Test

class EnumLookupTest {
    enum class Mode { AUTOMATIC, MANUAL }

    @Test
    fun findsConstantsByExactName() {
        assertTrue(isEnumName<Mode>("MANUAL"))
        assertEquals(Mode.MANUAL, enumByName<Mode>("MANUAL"))
        assertFalse(isEnumName<Mode>("manual"))
        assertFalse(isEnumName<Mode>("NONE"))
        assertThrows(NoSuchElementException::class.java) { enumByName<Mode>("NONE") }
    }
}
